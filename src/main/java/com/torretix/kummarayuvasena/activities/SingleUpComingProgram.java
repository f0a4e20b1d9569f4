/*
 * Swipeable detail view of upcoming programs that opens at the program the user picked. The list
 * comes from UpcomingPrograms.getUpcomingProgramsArrayList() rather than the Intent, so only the
 * position extra is passed in. CustomPagerAdapter inflates single_detail_upcomingprograms for each
 * page.
 */
package com.torretix.kummarayuvasena.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.torretix.kummarayuvasena.R;
import com.torretix.kummarayuvasena.adapter.CustomPagerAdapter;
import com.torretix.kummarayuvasena.model.UpcomingProgramsPojo;

import java.util.ArrayList;

public class SingleUpComingProgram extends AppCompatActivity {

    ViewPager viewpager;
    Toolbar toolbar;
    TextView mTxtToolbar;
    int mPosition;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_up_coming_program);
        initUI();
    }

    private void initUI() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mTxtToolbar = (TextView) findViewById(R.id.text_toolbar);
        mTxtToolbar.setText(R.string.UpcomingPrograms);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        viewpager= (ViewPager) findViewById(R.id.viewpager);
        // Defaults to 0, the first page, when the extra is missing; it indexes the list returned
        // by UpcomingPrograms, so it only matches the tapped item if that list is unchanged.
        mPosition=getIntent().getIntExtra("position",0);
        ArrayList<UpcomingProgramsPojo> upcomingProgramsArrayList=UpcomingPrograms.getUpcomingProgramsArrayList();
        CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter(this, upcomingProgramsArrayList, R.layout.single_detail_upcomingprograms,"Upcoming");

        viewpager.setAdapter(customPagerAdapter);
        // Must follow setAdapter, since a ViewPager without an adapter has no pages to move to.
        viewpager.setCurrentItem(mPosition);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }
}
