/*
 * PagerAdapter that builds one page per upcoming program from a layout the caller chooses, filling
 * the image, title, from and to dates and description. instantiateItem inflates the page, adds it
 * to the container and returns the view itself as the page key. That is why isViewFromObject
 * compares by identity and destroyItem casts the key back to a View to remove it.
 */
package com.torretix.kummarayuvasena.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.torretix.kummarayuvasena.R;
import com.torretix.kummarayuvasena.model.UpcomingProgramsPojo;

import java.util.ArrayList;

public class CustomPagerAdapter extends PagerAdapter {
    private LayoutInflater layoutInflater;
    private Context context;
    ArrayList<UpcomingProgramsPojo> upcomingProgramsArrayList;
    String mFrom;
    /**
     * Layout resource for every page. It must contain all five view ids looked up in
     * instantiateItem, otherwise findViewById returns null and the setText or into call throws.
     */
    int layout;


    public CustomPagerAdapter(Context context, ArrayList<UpcomingProgramsPojo> upcomingProgramsArrayList, int layout, String mFrom) {
        this.context = context;
        this.upcomingProgramsArrayList = upcomingProgramsArrayList;
        this.mFrom = mFrom;
        this.layout=layout;
        // Obtained once from the context and reused for every page.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Read from the shared list on each call. If the list changes, the pager only sees it
        // after notifyDataSetChanged.
        return upcomingProgramsArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Not attached here, because the view is added to the container explicitly below;
        // attaching twice would throw.
        View view = layoutInflater.inflate(layout, container, false);



        ImageView mIvUpcomingProgrm = (ImageView) view.findViewById(R.id.iv_upcoming_progrm);
        TextView mTxtUpDesc = (TextView) view.findViewById(R.id.txt_up_desc);
        TextView mTxtUpDate = (TextView) view.findViewById(R.id.txt_up_fromdate);
        TextView mTxtUpTitle = (TextView) view.findViewById(R.id.txt_up_title);
        TextView mTxtToDate = (TextView) view.findViewById(R.id.txt_up_todate);
        Picasso.with(context).load(upcomingProgramsArrayList.get(position).getImage()).placeholder(R.drawable.loader_small).into(mIvUpcomingProgrm);
        mTxtUpTitle.setText(upcomingProgramsArrayList.get(position).getTitle());
        mTxtUpDate.setText(upcomingProgramsArrayList.get(position).getFrom_date());
        mTxtToDate.setText(upcomingProgramsArrayList.get(position).getTo_date());
        mTxtUpDesc.setText(upcomingProgramsArrayList.get(position).getDescription());

        // The page must be added to the container before it is returned, otherwise the pager has
        // nothing to show for this position.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

}
