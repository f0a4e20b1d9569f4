/*
 * Feeds a ViewPager one ImageView per gallery photo. A page is built when the pager asks for it
 * and removed when the pager drops it. Each page hands the photo's image value to Picasso, which
 * shows a small loader until the picture arrives. The page count is the list's size.
 */
package com.torretix.kummarayuvasena.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.torretix.kummarayuvasena.R;
import com.torretix.kummarayuvasena.model.GalleryImagesPojo;

import java.util.ArrayList;

/**
 * Pager with one full-screen page per gallery photo.
 */
public class ImagesPagerAdapter extends PagerAdapter {
    private Context context;
    ArrayList<GalleryImagesPojo> galleryImagesPojoArrayList;

    public ImagesPagerAdapter(Context context, ArrayList<GalleryImagesPojo> galleryImagesPojoArrayList) {
        this.context = context;
        this.galleryImagesPojoArrayList = galleryImagesPojoArrayList;
    }

    @Override
    public int getCount() {
        return galleryImagesPojoArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page's key, so a view matches a key
        // only when they are the same object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        Picasso.with(context).load(galleryImagesPojoArrayList.get(position).getImage()).placeholder(R.drawable.loader_small).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
