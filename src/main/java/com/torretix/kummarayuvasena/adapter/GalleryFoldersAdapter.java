/*
 * Adapter that shows each gallery folder with its title and a cover image loaded by Picasso, and
 * opens SingleGalleryActivity for the folder tapped. Each tap passes the folder's id and title as
 * string extras "galleryId" and "galleryName". The list is held by reference, so getItemCount
 * reads its size live.
 */
package com.torretix.kummarayuvasena.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.torretix.kummarayuvasena.R;
import com.torretix.kummarayuvasena.activities.SingleGalleryActivity;
import com.torretix.kummarayuvasena.model.GalleryFoldersPojo;

import java.util.ArrayList;

public class GalleryFoldersAdapter extends RecyclerView.Adapter<GalleryFoldersAdapter.MyHoldr> {

    Context context;
    ArrayList<GalleryFoldersPojo> galleryFoldersPojoArrayList;

    public GalleryFoldersAdapter(Context c, ArrayList<GalleryFoldersPojo> galleryFoldersPojoArrayList) {
        this.context=c;
        this.galleryFoldersPojoArrayList=galleryFoldersPojoArrayList;
    }

    @Override
    public MyHoldr onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the row itself while keeping the
        // parent's layout params.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.single_gallery_folders,parent,false);
        return new MyHoldr(v);
    }

    @Override
    public void onBindViewHolder(MyHoldr holder, int position) {
        // Final so the click listener opens this folder. The listener is set again on every bind,
        // which keeps recycled rows pointing at their current folder.
        final GalleryFoldersPojo galleryFoldersPojo=galleryFoldersPojoArrayList.get(position);
        holder.mTxtGalleryTitle.setText(galleryFoldersPojo.getTitle());
        // The placeholder shows while loading, and a rebind cancels the earlier request on the
        // same ImageView.
        Picasso.with(context).load(galleryFoldersPojo.getImage()).placeholder(R.drawable.loader_small).into(holder.mIvGallery);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(context, SingleGalleryActivity.class);
                // The id is sent as a string whatever its type, so a numeric id 7 travels as "7"
                // and must be read back with getStringExtra.
                i.putExtra("galleryId",""+galleryFoldersPojo.getId());
                i.putExtra("galleryName",""+galleryFoldersPojo.getTitle());
                context.startActivity(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return galleryFoldersPojoArrayList.size();
    }

    public class MyHoldr extends RecyclerView.ViewHolder{
        TextView mTxtGalleryTitle;
        ImageView mIvGallery;
        public MyHoldr(View itemView) {
            super(itemView);
            mTxtGalleryTitle=(TextView)itemView.findViewById(R.id.txt_gallery_title);
            mIvGallery=(ImageView)itemView.findViewById(R.id.iv_gallery);
        }
    }
}
