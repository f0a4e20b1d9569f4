/*
 * Detail screen for one advertisement, built entirely from the Intent extras title, image, desc
 * and from_date. initUI sets up the toolbar with a back arrow, loads the image through Picasso
 * with a placeholder and fills the text views; nothing is fetched from the server here.
 */
package com.torretix.kummarayuvasena.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.torretix.kummarayuvasena.R;

public class SingleAdvertisementProgram extends AppCompatActivity{
    ImageView mIvAdvertisement;
    TextView mTxtAdTitle;
    TextView mTxtAdDate;

    private Toolbar toolbar;

    private TextView mTxtToolbar;

    TextView mTxtAdTime, mTxtAdDesc;
    String mTitle,mFromDate,mImage,mDesc;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_advertisement_program);
        initUI();
    }

    private void initUI() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mTxtToolbar = (TextView) findViewById(R.id.text_toolbar);
        mTxtToolbar.setText(R.string.advertisement);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        Intent intent=getIntent();
        mTitle=intent.getStringExtra("title");
        mImage=intent.getStringExtra("image");
        mDesc=intent.getStringExtra("desc");
        mFromDate=intent.getStringExtra("from_date");
        mIvAdvertisement= (ImageView) findViewById(R.id.iv_advertisement);
        mTxtAdDesc= (TextView) findViewById(R.id.txt_ad_desc);
        mTxtAdDate= (TextView) findViewById(R.id.txt_ad_date);
        mTxtAdTime= (TextView) findViewById(R.id.txt_ad_time);
        mTxtAdTitle= (TextView) findViewById(R.id.txt_ad_title);
        // from_date is expected to hold a date and a time separated by a space: the first token
        // goes to the date view and the second to the time view, so "D T" shows "D" and "T", and
        // any further tokens are ignored.
        String[] parts=mFromDate.split(" ");
        String date = parts[0];
        String time = parts[1];
        // Picasso loads asynchronously, showing loader_small until the download finishes and then
        // binding the result to mIvAdvertisement.
        Picasso.with(this)
                .load(mImage)
                .placeholder(R.drawable.loader_small)
                .into(mIvAdvertisement);
        mTxtAdTitle.setText(mTitle);
        mTxtAdDate.setText(date);
        mTxtAdTime.setText(time);
        mTxtAdDesc.setText(mDesc);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, treating all selections as handled; only the home arrow
        // closes the screen.
        return true;
    }
}
