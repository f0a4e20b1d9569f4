/*
 * Fetches the server's content list and shows the entry keyed "about_us" in a text view, with
 * pull-to-refresh to fetch it again. onCreate builds the screen through initViews, which wires the
 * toolbar and refresh layout and then makes the first request with callWebService. onRefresh runs
 * that same request on each swipe. Replies come back through the IParseListener callbacks, which
 * stop the swipe spinner for any reply and act only on replies tagged SERVICE_TEXT. Either
 * callback hides the loading dialog that callWebService showed.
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

public class AboutUs extends BaseActivity implements IParseListener, SwipeRefreshLayout.OnRefreshListener {

    Toolbar toolbar;

    SwipeRefreshLayout swipe_refresh_layout;
    private TextView mTxtToolbar, mTvAboutUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById returns views only from
        // the content set here.
        setContentView(R.layout.activity_about_us);
        initViews();
    }

    // Requests the page contents from the server
    private void callWebService() {
        // When offline, no dialog is shown and the swipe spinner is stopped here, because no
        // callback will arrive to stop it.
        if (Utility.isNetworkAvailable(AboutUs.this)) {
            JSONObject jsonObject = new JSONObject();
            try {
                // The dialog is hidden by the SERVICE_TEXT branch of either SuccessResponse or
                // ErrorResponse.
                showLoadingDialog("Loading...", false);
                jsonObject.put("action", "getContents");

                ServerResponse serverResponse = new ServerResponse();
                // SERVICE_TEXT is the request code that both callbacks check.
                serverResponse.serviceRequest(AboutUs.this, Constants.BASE_URL, jsonObject, AboutUs.this, Constants.SERVICE_TEXT);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            swipe_refresh_layout.setRefreshing(false);
            Utility.showSettingDialog(AboutUs.this, getResources().getString(R.string.please_check_internet), getResources().getString(R.string.internet_connection), Constants.NO_INTERNET_CONNECTION).show();
        }
    }

    private void initViews() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mTxtToolbar = (TextView) findViewById(R.id.text_toolbar);
        mTvAboutUs = (TextView) findViewById(R.id.tvAboutUs);

        swipe_refresh_layout = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);

        // Context.getColor(int) exists only from API 23 (M), so older devices keep the layout's
        // default spinner colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            swipe_refresh_layout.setColorSchemeColors(getColor(R.color.colorPrimary));
        }
        // Registering this activity makes onRefresh, and so callWebService, run on each pull-down.
        swipe_refresh_layout.setOnRefreshListener(this);

        mTxtToolbar.setText(R.string.AboutUs);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed by setSupportActionBar, so these calls
        // must come after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        // The first fetch runs only after every view is bound, since both callbacks write into
        // mTvAboutUs and swipe_refresh_layout.
        callWebService();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so each menu event counts as handled; only the up arrow set
        // in initViews closes the screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    public void ErrorResponse(VolleyError volleyError, int requestCode) {
        // The spinner is stopped whatever the request code, but the text and dialog change only
        // for SERVICE_TEXT.
        if(swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.setRefreshing(false);
        }
        if (requestCode == Constants.SERVICE_TEXT) {
            mTvAboutUs.setText(R.string.InternetConnection);
            hideLoadingDialog();
        }
    }

    @Override
    public void SuccessResponse(String response, int requestCode) {
        if(swipe_refresh_layout.isRefreshing()) {
            swipe_refresh_layout.setRefreshing(false);
        }
        if (requestCode == Constants.SERVICE_TEXT) {
            hideLoadingDialog();
            try {

                JSONObject jsonObject = new JSONObject(response);
                int status = jsonObject.getInt("status");
                // Only status 200 reads the list; any other status shows the same fallback text as
                // a network error.
                if (status == 200) {

                    JSONArray jsonArrayList = jsonObject.getJSONArray("list");

                    // Scans the entries in order and stops at the first whose key is "about_us".
                    // For example, with [{key:"terms"},{key:"about_us",content:"X"}] the text
                    // becomes "X" at i = 1. If no entry matches, the text view keeps its previous
                    // text.
                    for (int i = 0; i < jsonArrayList.length(); i++) {
                        JSONObject jsonObjectList = jsonArrayList.getJSONObject(i);
                        String key = jsonObjectList.getString("key");
                        String content = jsonObjectList.getString("content");
                        if(key.equals("about_us")) {
                            mTvAboutUs.setText(content);
                            break;
                        }
                    }
                } else {
                    mTvAboutUs.setText(R.string.InternetConnection);
                }
            } catch (JSONException e) {
                // getString throws if an entry lacks "key" or "content", which ends the scan here
                // with the text left unchanged.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh() {
        // The layout is already showing its own spinner; callWebService adds the loading dialog as
        // well.
        callWebService();
    }
}
