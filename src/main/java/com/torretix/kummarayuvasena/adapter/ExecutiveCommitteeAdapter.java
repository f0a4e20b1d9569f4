/*
 * Adapter that lists committee members with designation, phone number, name and a photo loaded by
 * Picasso. Tapping the number tries to place a call straight away. If starting the call throws,
 * the adapter asks the hosting activity for CALL_PHONE with request code 8, so the context must be
 * an Activity, and that activity receives the permission result. Nothing here repeats the call
 * after the grant, so the user has to tap again.
 */
package com.torretix.kummarayuvasena.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.torretix.kummarayuvasena.R;
import com.torretix.kummarayuvasena.model.ExecutiveCommitteePojo;

import java.util.ArrayList;

public class ExecutiveCommitteeAdapter extends RecyclerView.Adapter<ExecutiveCommitteeAdapter.MyHlder> {

    Context context;
    ArrayList<ExecutiveCommitteePojo> executiveCommitteePojoArrayList;

    public ExecutiveCommitteeAdapter(Context c, ArrayList<ExecutiveCommitteePojo> executiveCommitteePojoArrayList) {
        this.context = c;
        this.executiveCommitteePojoArrayList=executiveCommitteePojoArrayList;
    }

    @Override
    public MyHlder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so RecyclerView attaches the row
        // itself.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.single_executive_committee,parent,false);
        return new MyHlder(v);
    }

    @Override
    public void onBindViewHolder(MyHlder holder, int position) {

        // Final so the click listener can read this member's number. The listener is replaced on
        // every bind, so a recycled row calls the member it now shows.
        final ExecutiveCommitteePojo executiveCommitteePojo=executiveCommitteePojoArrayList.get(position);

        holder.txtDesignation.setText(executiveCommitteePojo.getDesignation());
        holder.txtMobileNo.setText(executiveCommitteePojo.getPhNo());
        holder.txtName.setText(executiveCommitteePojo.getName());
        Picasso.with(context).load(executiveCommitteePojo.getImage()).placeholder(R.drawable.loader_small).into(holder.iv_single_executive);
        holder.txtMobileNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // ACTION_CALL dials without showing the dialer and needs CALL_PHONE. Without
                    // that permission, startActivity throws a SecurityException, which the catch
                    // below handles.
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    // The stored number is used as is after "tel:". For example, "12345" becomes
                    // the URI tel:12345.
                    callIntent.setData(Uri.parse("tel:"+executiveCommitteePojo.getPhNo()));
                    context.startActivity(callIntent);
                } catch (Exception e) {
                    // Calling failed, most likely for lack of the call permission: ask for it
                    if (ActivityCompat.checkSelfPermission(context,Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // The cast throws if the adapter was built with a non-Activity context.
                        // Code 8 identifies this request in the activity's
                        // onRequestPermissionsResult.
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE},8);

                    }

                }



            }
        });

    }

    @Override
    public int getItemCount() {
        return executiveCommitteePojoArrayList.size();
    }

    public class MyHlder extends RecyclerView.ViewHolder{
        TextView txtEmail,txtDesignation,txtMobileNo,txtName;
        ImageView iv_single_executive;
        public MyHlder(View itemView) {
            super(itemView);
            txtMobileNo=(TextView)itemView.findViewById(R.id.txtMobileNo);
            txtName=(TextView)itemView.findViewById(R.id.txtName);
            txtDesignation=(TextView)itemView.findViewById(R.id.txtDesignation);
            iv_single_executive=(ImageView) itemView.findViewById(R.id.iv_single_executive);
        }
    }
}
