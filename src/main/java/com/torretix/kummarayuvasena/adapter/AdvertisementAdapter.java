/*
 * Adapter that shows each advertisement as a row with title, description and an image loaded by
 * Picasso. Tapping a row opens SingleAdvertisementProgram with that item's fields as extras. The
 * list is held by reference, so getItemCount always reads its current size, and changes made by
 * the owner show once the adapter is notified.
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
import com.torretix.kummarayuvasena.activities.SingleAdvertisementProgram;
import com.torretix.kummarayuvasena.model.AdvertisementPojo;

import java.util.ArrayList;

public class AdvertisementAdapter extends RecyclerView.Adapter<AdvertisementAdapter.MyHlder> {

    Context context;
    ArrayList<AdvertisementPojo> advertisementPojoArrayList;

    public AdvertisementAdapter(Context c, ArrayList<AdvertisementPojo> advertisementPojoArrayList) {
        this.context = c;
        this.advertisementPojoArrayList = advertisementPojoArrayList;
    }

    @Override
    public MyHlder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row takes layout params from the parent, while RecyclerView
        // itself attaches the view.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_advertisment, parent, false);
        return new MyHlder(v);
    }

    @Override
    public void onBindViewHolder(MyHlder holder, int position) {
        // Final so the click listener can capture it. The listener is set again on every bind, so
        // a recycled row opens the item it currently shows.
        final AdvertisementPojo advertisementPojo = advertisementPojoArrayList.get(position);
        holder.mTxtName.setText(advertisementPojo.getTitle());
        holder.mTxtDescription.setText(advertisementPojo.getDescription());
        // The placeholder is shown until the download finishes. Calling into() on a reused
        // ImageView cancels that view's earlier Picasso request, so a stale image does not land in
        // a recycled row.
        Picasso.with(context).load(advertisementPojo.getAdvertisement()).placeholder(R.drawable.loader_small).into(holder.mIvSingleUpc);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(context, SingleAdvertisementProgram.class);
                // Each value is sent as a string, and a null becomes "null". The "image" key
                // carries the advertisement field and "from_date" carries the added-on date, so
                // the receiving screen must read these key names.
                i.putExtra("title", "" + advertisementPojo.getTitle());
                i.putExtra("image", "" + advertisementPojo.getAdvertisement());
                i.putExtra("desc", "" + advertisementPojo.getDescription());
                i.putExtra("from_date", "" + advertisementPojo.getAdded_on());
                // Starting an activity this way needs an Activity context; from a non-Activity
                // context Android requires FLAG_ACTIVITY_NEW_TASK.
                context.startActivity(i);

            }
        });

    }

    @Override
    public int getItemCount() {
        return advertisementPojoArrayList.size();
    }

    public class MyHlder extends RecyclerView.ViewHolder {
        ImageView mIvSingleUpc;
        TextView mTxtName, mTxtDescription;

        public MyHlder(View itemView) {
            super(itemView);
            mIvSingleUpc = (ImageView) itemView.findViewById(R.id.iv_single_upc);
            mTxtName = (TextView) itemView.findViewById(R.id.txtName);
            mTxtDescription = (TextView) itemView.findViewById(R.id.txtDescription);

        }
    }
}
