/*
 * Shows the history text fetched from the server, with pull-to-refresh to fetch it again.
 * initViews binds the views, registers this activity as the refresh listener and makes the first
 * request; onRefresh repeats callWebService. Both callbacks stop the refresh spinner first and
 * then act only for request code Constants.SERVICE_TEXT. SuccessResponse scans the returned list
 * for the entry keyed history and shows its content in mTvHistory.
 */
package com.torretix.kummarayuvasena.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.torretix.kummarayuvasena.BaseActivity;
import com.torretix.kummarayuvasena.R;
import com.torretix.kummarayuvasena.interfaces.IParseListener;
import com.torretix.kummarayuvasena.utilities.Constants;
import com.torretix.kummarayuvasena.utilities.ServerResponse;
import com.torretix.kummarayuvasena.utilities.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class History extends BaseActivity implements IParseListener,SwipeRefreshLayout.OnRefreshListener{
    private TextView mTvHistory;
    Toolbar toolbar;
    private TextView mTxtToolbar;
    SwipeRefreshLayout swipe_refresh_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        initViews();
    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mTxtToolbar = (TextView) findViewById(R.id.text_toolbar);
        mTvHistory= (TextView) findViewById(R.id.tvAboutUs);
        swipe_refresh_layout= (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // Context.getColor(int) exists only from API 23, so older devices keep the default spinner
        // colour.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M)
        {
            swipe_refresh_layout.setColorSchemeColors(getColor(R.color.colorPrimary));
        }
        swipe_refresh_layout.setOnRefreshListener(this);
        mTxtToolbar.setText(R.string.History);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        callWebService();
    }

    private void callWebService() {
        if (Utility.isNetworkAvailable(this)) {

            JSONObject jsonObject = new JSONObject();
            try {
                // The loading dialog also appears on pull-to-refresh, alongside the spinner.
                showLoadingDialog("Loading...", false);
                jsonObject.put("action", "getContents");
                ServerResponse serverResponse = new ServerResponse();
                serverResponse.serviceRequest(this, Constants.BASE_URL, jsonObject, this, Constants.SERVICE_TEXT);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // The spinner is cleared here because no callback will arrive to clear it when no
            // request is sent.
            swipe_refresh_layout.setRefreshing(false);
            Utility.showSettingDialog(this, getResources().getString(R.string.please_check_internet), getResources().getString(R.string.internet_connection), Constants.NO_INTERNET_CONNECTION).show();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    public void ErrorResponse(VolleyError volleyError, int requestCode) {
        if(swipe_refresh_layout.isRefreshing())
            swipe_refresh_layout.setRefreshing(false);

        // The message and the dialog hiding apply only to SERVICE_TEXT, the one request code this
        // class sends.
        if(requestCode==Constants.SERVICE_TEXT) {
            mTvHistory.setText(R.string.InternetConnection);
            hideLoadingDialog();
        }
    }

    @Override
    public void SuccessResponse(String response, int requestCode) {
        if(swipe_refresh_layout.isRefreshing())
            swipe_refresh_layout.setRefreshing(false);

        if(requestCode==Constants.SERVICE_TEXT) {
            hideLoadingDialog();
            try {
                JSONObject jsonObject = new JSONObject(response);
                int status = jsonObject.getInt("status");
                // Any status other than 200 replaces the text with the connection message, the
                // same as a network error.
                if (status == 200) {
                    JSONArray jsonArrayList = jsonObject.getJSONArray("list");
                    for (int i = 0; i < jsonArrayList.length(); i++) {
                        JSONObject jsonObjectList = jsonArrayList.getJSONObject(i);
                        String key = jsonObjectList.getString("key");
                        String content = jsonObjectList.getString("content");
                        // Stops at the first entry keyed history; if none matches, mTvHistory
                        // keeps its previous text, such as content from an earlier refresh.
                        if (key.equals("history")) {
                            mTvHistory.setText(content);
                            break;
                        }
                    }
                } else {
                    mTvHistory.setText(R.string.InternetConnection);
                }
            } catch (JSONException e) {
                // A malformed reply is only logged; the dialog and the spinner were already
                // cleared above.
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onRefresh() {
        // Called by SwipeRefreshLayout after the user pulls down; the spinner is already showing
        // and is cleared in a callback or in the offline branch.
        callWebService();
    }
}
