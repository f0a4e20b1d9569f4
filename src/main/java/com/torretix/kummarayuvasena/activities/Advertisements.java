/*
 * Loads the advertisement list from the server and shows it in a RecyclerView. initViews sets up
 * the toolbar and list, then sends one "getAdvertisements" request. SuccessResponse turns each
 * entry of the reply's "list" into an AdvertisementPojo in advertisementPojoArrayList and attaches
 * a new AdvertisementAdapter over that list. ErrorResponse shows a message in mTxtNoResult.
 * Neither callback checks the request code, and the request runs once per onCreate.
 */
package com.torretix.kummarayuvasena.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.torretix.kummarayuvasena.BaseActivity;
import com.torretix.kummarayuvasena.R;
import com.torretix.kummarayuvasena.adapter.AdvertisementAdapter;
import com.torretix.kummarayuvasena.interfaces.IParseListener;
import com.torretix.kummarayuvasena.model.AdvertisementPojo;
import com.torretix.kummarayuvasena.utilities.Constants;
import com.torretix.kummarayuvasena.utilities.ServerResponse;
import com.torretix.kummarayuvasena.utilities.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * show all the advertisements
 */

public class Advertisements extends BaseActivity implements IParseListener {

    Toolbar toolbar;
    TextView mTxtToolbar, mTxtNoResult;
    RecyclerView recyclerView;
    LinearLayoutManager lLmanager;

    AdvertisementAdapter advertisementAdapter;
    /**
     * The same list object is reused across responses: it is cleared at the start of each parse
     * and handed to a fresh adapter.
     */
    ArrayList<AdvertisementPojo> advertisementPojoArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisements);
        initViews();
    }

    /*toolbar options*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true; only the toolbar's up arrow finishes the activity.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    // init the view and show toolbar and call webservice
    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mTxtToolbar = (TextView) findViewById(R.id.text_toolbar);
        mTxtToolbar.setText(R.string.advertisement);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mTxtNoResult = (TextView) findViewById(R.id.txt_noresult);
        // setHasFixedSize lets RecyclerView skip measuring itself again when items change, since
        // its size does not depend on its contents.
        recyclerView.setHasFixedSize(true);

        lLmanager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lLmanager);
        recyclerView.setVisibility(View.VISIBLE);

        // The request is sent only after the RecyclerView has its layout manager, so the adapter
        // set in SuccessResponse can lay out at once.
        callWebService();
    }

    //Api Call Advertisements
    private void callWebService() {
        if (Utility.isNetworkAvailable(Advertisements.this)) {
            JSONObject jsonObject = new JSONObject();
            try {
                showLoadingDialog("Loading...", false);
                jsonObject.put("action", "getAdvertisements");

                ServerResponse serverResponse = new ServerResponse();
                // The request code 13 is passed through, but neither callback reads it.
                serverResponse.serviceRequest(Advertisements.this, Constants.BASE_URL, jsonObject, Advertisements.this, 13);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // When offline, nothing is requested and no loading dialog appears, so the list stays
            // empty.
            Utility.showSettingDialog(Advertisements.this, getResources().getString(R.string.please_check_internet), getResources().getString(R.string.internet_connection), Constants.NO_INTERNET_CONNECTION).show();
        }
    }

    @Override
    public void ErrorResponse(VolleyError volleyError, int requestCode) {
        // The list and its adapter are left as they were; only the no-result view changes.
        hideLoadingDialog();
        mTxtNoResult.setText(R.string.please_check_internet);
        mTxtNoResult.setVisibility(View.VISIBLE);
    }

    @Override
    public void SuccessResponse(String response, int requestCode) {
        hideLoadingDialog();
        try {
            // Clearing first keeps a repeated response from appending duplicate entries.
            advertisementPojoArrayList.clear();
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.getInt("status");
            // The "message" and "total_count" values are discarded, but getString and getInt throw
            // when a key is absent, so such a reply falls to the catch and no adapter is set.
            jsonObject.getString("message");
            if (status == 200) {
                jsonObject.getInt("total_count");
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjectList = jsonArray.getJSONObject(i);
                    String id = jsonObjectList.getString("id");
                    String user_id = jsonObjectList.getString("user_id");
                    String title = jsonObjectList.getString("title");
                    String description = jsonObjectList.getString("description");
                    String advertisement = jsonObjectList.getString("advertisement");
                    String status_id = jsonObjectList.getString("status");
                    String added_by = jsonObjectList.getString("added_by");
                    String expiry_date = jsonObjectList.getString("expiry_date");
                    String added_on = jsonObjectList.getString("added_on");
                    String updated_by = jsonObjectList.getString("updated_by");
                    String updated_on = jsonObjectList.getString("updated_on");
                    AdvertisementPojo advertisementPojo = new AdvertisementPojo();
                    advertisementPojo.setId(id);
                    advertisementPojo.setUser_id(user_id);
                    advertisementPojo.setTitle(title);
                    advertisementPojo.setDescription(description);
                    advertisementPojo.setAdvertisement(advertisement);
                    advertisementPojo.setStatus(status_id);
                    advertisementPojo.setAdded_by(added_by);
                    advertisementPojo.setExpiry_date(expiry_date);
                    advertisementPojo.setAdded_on(added_on);
                    advertisementPojo.setUpdated_by(updated_by);
                    advertisementPojo.setUpdated_on(updated_on);
                    advertisementPojoArrayList.add(advertisementPojo);
                }
            } else {
                // On a non-200 reply the list view is hidden and the no-result view keeps its
                // layout text. The adapter below is still attached, over the empty list.
                mTxtNoResult.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

            // A new adapter is built on every successful parse instead of notifying the old one;
            // it wraps the same list object.
            advertisementAdapter = new AdvertisementAdapter(this, advertisementPojoArrayList);
            recyclerView.setAdapter(advertisementAdapter);
        } catch (JSONException e) {
            // Parse errors are only logged; the loading dialog was already hidden at the top of
            // this method.
            e.printStackTrace();
        }

    }
}
