/*
 * Shows one album, named and identified by intent extras, as a toolbar with the name over two
 * pager tabs. The album id goes into shared preferences before any layout or fragment exists, so
 * the photo and video fragments find it when they start their loads. The toolbar's home arrow
 * closes the screen.
 */
package com.torretix.kummarayuvasena.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.torretix.kummarayuvasena.BaseActivity;
import com.torretix.kummarayuvasena.R;
import com.torretix.kummarayuvasena.fragments.GalleryPhotosFragment;
import com.torretix.kummarayuvasena.fragments.GalleryVideosFragment;
import com.torretix.kummarayuvasena.utilities.Constants;

/**
 * One album: its photos and videos as two tabs. The album id is stored under GALLERY_ID, where
 * both fragments read it, before they load.
 */
public class SingleGalleryActivity extends BaseActivity {

    Toolbar toolbar;
    TextView mTxtToolbar;
    TabLayout tabLayout;
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // commit() returns only once the write is done, so the value is in place before the pager
        // creates fragments below. A missing "galleryId" extra stores null, which removes the key.
        getSharedPreferences(Constants.APP_PREF, Context.MODE_PRIVATE).edit()
                .putString(Constants.GALLERY_ID, getIntent().getStringExtra("galleryId")).commit();
        setContentView(R.layout.activity_single_gallery);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mTxtToolbar = (TextView) findViewById(R.id.text_toolbar);
        mTxtToolbar.setText(getIntent().getStringExtra("galleryName"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        viewpager = (ViewPager) findViewById(R.id.viewpager);
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is photos and every other position, in practice only 1, is videos.
                // getPageTitle uses the same split, so each title matches its content.
                return position == 0 ? new GalleryPhotosFragment() : new GalleryVideosFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Photos" : "Videos";
            }
        });
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The tabs take their labels from getPageTitle and switch pages together with the pager.
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Every item counts as handled and the superclass is never asked; only home closes the
        // screen.
        return true;
    }
}
