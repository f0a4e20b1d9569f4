/*
 * Shows gallery images one per page in a ViewPager, opening at the index passed in the intent's
 * "position" extra. The image list comes from the static
 * GalleryPhotosFragment.getmGalleryImagesPojoArrayList, so that list must already be filled before
 * this activity starts.
 */
package com.torretix.kummarayuvasena.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.torretix.kummarayuvasena.R;
import com.torretix.kummarayuvasena.adapter.ImagesPagerAdapter;
import com.torretix.kummarayuvasena.fragments.GalleryPhotosFragment;
import com.torretix.kummarayuvasena.model.GalleryImagesPojo;

import java.util.ArrayList;

public class FullImageDisplayActivity extends AppCompatActivity {

    ViewPager viewpager;
    int mPosition;
    private TextView mTxtToolbar;
    private Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image_display);

        initUI();
    }

    private void initUI() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mTxtToolbar = (TextView) findViewById(R.id.text_toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);




        viewpager = (ViewPager)findViewById(R.id.viewpager);

        // The index defaults to 0 when the extra is absent, so the pager opens on the first image.
        mPosition = getIntent().getIntExtra("position",0);

        ArrayList<GalleryImagesPojo> galleryImagesPojoArrayList = GalleryPhotosFragment.getmGalleryImagesPojoArrayList();
        ImagesPagerAdapter imagesPagerAdapter = new ImagesPagerAdapter(FullImageDisplayActivity.this, galleryImagesPojoArrayList);
        viewpager.setAdapter(imagesPagerAdapter);
        // The current item is set after the adapter, since the pager has no pages to move to
        // before then.
        viewpager.setCurrentItem(mPosition);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true; only the toolbar's up arrow finishes the activity.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }
}
