/*
 * Binds a list of gallery video records to grid cells, each showing a Picasso-loaded thumbnail and
 * a title, and opens VideosFullActivity with that video's details when a cell is tapped. The
 * constructor keeps the caller's list by reference, so getItemCount and binding always read its
 * current contents.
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
import com.torretix.kummarayuvasena.activities.VideosFullActivity;
import com.torretix.kummarayuvasena.model.GalleryVideoPojo;

import java.util.ArrayList;

public class GalleryVideosAdapter extends RecyclerView.Adapter<GalleryVideosAdapter.MyHoldr>
{
     Context context;
     ArrayList<GalleryVideoPojo> galleryVideoPojoArrayList;

    public GalleryVideosAdapter(Context context, ArrayList<GalleryVideoPojo> galleryVideoPojoArrayList) {
        this.context = context;
        this.galleryVideoPojoArrayList = galleryVideoPojoArrayList;
    }

    @Override
    public MyHoldr onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context; attachToRoot is false because RecyclerView
        // attaches the row itself.
        View v= LayoutInflater.from(context).inflate(R.layout.single_video_layout,parent,false);


        return new MyHoldr(v);
    }

    @Override
    public void onBindViewHolder(MyHoldr holder, int position) {

        // Declared final so the click listener created below can capture the record bound at this
        // position.
        final GalleryVideoPojo galleryVideoPojo=galleryVideoPojoArrayList.get(position);

        // The small loader drawable stays visible until Picasso finishes fetching the thumbnail
        // URL.
        Picasso.with(context).load(galleryVideoPojo.getThumbnail()).placeholder(R.drawable.loader_small).into(holder.mIvVideotumbnail);
      holder.mTxtVideotitle.setText(galleryVideoPojo.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(context, VideosFullActivity.class);
                // Prefixing with "" converts each value to a String, so a null getter result
                // arrives as the text "null" rather than a missing extra.
                intent.putExtra("url",""+galleryVideoPojo.getUrl());
                intent.putExtra("title",""+galleryVideoPojo.getTitle());
                intent.putExtra("date",""+galleryVideoPojo.getCreated_on());
                intent.putExtra("description",""+galleryVideoPojo.getDescription());


                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {

        return galleryVideoPojoArrayList.size();
    }

    /**
     * Looks up the title and thumbnail views once per inflated row so that each rebind only sets
     * their content.
     */
    public class MyHoldr extends RecyclerView.ViewHolder{

        TextView mTxtVideotitle;
        ImageView mIvVideotumbnail;
        public MyHoldr(View itemView) {
            super(itemView);
            mTxtVideotitle=(TextView)itemView.findViewById(R.id.txt_single_videotitle);
            mIvVideotumbnail=(ImageView)itemView.findViewById(R.id.iv_single_videtumbnail);
        }
    }
}
