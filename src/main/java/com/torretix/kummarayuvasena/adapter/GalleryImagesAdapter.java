/*
 * Adapter that shows each gallery image as a Picasso-loaded thumbnail and opens
 * FullImageDisplayActivity when one is tapped. Only the tapped row's index goes into the Intent,
 * not the image or the list, so the receiving screen must get the same list, in the same order, by
 * some other route to find the picture.
 */
package com.torretix.kummarayuvasena.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.torretix.kummarayuvasena.R;
import com.torretix.kummarayuvasena.activities.FullImageDisplayActivity;
import com.torretix.kummarayuvasena.model.GalleryImagesPojo;

import java.util.ArrayList;

public class GalleryImagesAdapter extends RecyclerView.Adapter<GalleryImagesAdapter.MyHldr> {

    Context context;
    ArrayList<GalleryImagesPojo> galleryImagesPojoArrayList;

    public GalleryImagesAdapter(Context c, ArrayList<GalleryImagesPojo> galleryImagesPojoArrayList) {
        this.context=c;
        this.galleryImagesPojoArrayList=galleryImagesPojoArrayList;
    }

    @Override
    public MyHldr onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the adapter's own context for inflating, while the parent still supplies layout
        // params because attachToRoot is false.
        View v= LayoutInflater.from(context).inflate(R.layout.single_image_layout,parent,false);
        return new MyHldr(v);
    }

    @Override
    public void onBindViewHolder(MyHldr holder, final int position) {
        final GalleryImagesPojo galleryImagesPojo=galleryImagesPojoArrayList.get(position);
        Picasso.with(context).load(galleryImagesPojo.getImage()).placeholder(R.drawable.loader_small).into(holder.mIvSingleGalleryImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(context, FullImageDisplayActivity.class);
                // The index is sent as an int extra; for example, tapping the third thumbnail
                // sends 2.
                i.putExtra("position",position);
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return galleryImagesPojoArrayList.size();
    }

    public class MyHldr extends RecyclerView.ViewHolder{
        ImageView mIvSingleGalleryImage;
        public MyHldr(View itemView) {
            super(itemView);
            mIvSingleGalleryImage=(ImageView)itemView.findViewById(R.id.iv_single_galleryimage);
        }
    }
}
