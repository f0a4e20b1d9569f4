/*
 * Shows upcoming program records as rows with title, description, start date and an image loaded
 * by Picasso. Tapping a row opens SingleUpComingProgram and passes only that row's index, not the
 * record's fields, so the opened screen gets an int and nothing else from this list.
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
import com.torretix.kummarayuvasena.activities.SingleUpComingProgram;
import com.torretix.kummarayuvasena.model.UpcomingProgramsPojo;

import java.util.ArrayList;

public class UpcomingProgramsAdapter extends RecyclerView.Adapter<UpcomingProgramsAdapter.MyHolder> {
    Context context;
    ArrayList<UpcomingProgramsPojo> upcomingProgramsPojoArrayList;

    public UpcomingProgramsAdapter(Context context, ArrayList<UpcomingProgramsPojo> upcomingProgramsPojoArrayList) {

        this.context = context;
        this.upcomingProgramsPojoArrayList = upcomingProgramsPojoArrayList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the parent's context; attachToRoot is false because RecyclerView adds the
        // row.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_upcoming_programs, parent, false);

        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        // Throws if position is outside the list, so the list must not shrink without the adapter
        // being told.
        final UpcomingProgramsPojo upcomingProgramsPojo = upcomingProgramsPojoArrayList.get(position);
        holder.mTxtName.setText(upcomingProgramsPojo.getTitle());
        holder.mTxtDescription.setText(upcomingProgramsPojo.getDescription());
        holder.mTxtDate.setText(upcomingProgramsPojo.getFrom_date());
        /*Load image from url*/
        Picasso.with(context).load(upcomingProgramsPojo.getImage()).placeholder(R.drawable.loader_small).into(holder.mIvSingleUpc);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, SingleUpComingProgram.class);
                // Sent under the key "position" as the int captured when this row was bound.
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {

        return upcomingProgramsPojoArrayList.size();
    }

    /**
     * Caches the four row views found once at inflation so binding only fills them.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView mTxtName;
        TextView mTxtDate;
        TextView mTxtDescription;
        ImageView mIvSingleUpc;

        public MyHolder(View itemView) {
            super(itemView);
            mIvSingleUpc = (ImageView) itemView.findViewById(R.id.iv_single_upc);
            mTxtName = (TextView) itemView.findViewById(R.id.txtName);
            mTxtDate = (TextView) itemView.findViewById(R.id.txtDate);
            mTxtDescription = (TextView) itemView.findViewById(R.id.txtDescription);

        }
    }
}
