/*
 * Fetches the list of upcoming programs from the server and shows it in a vertical list. onCreate
 * inflates the layout and calls initViews, which sets up the toolbar and RecyclerView and only
 * then calls callWebService to post an "upcoming_programs" action to the base URL with this
 * activity as listener. SuccessResponse parses the JSON reply into pojos, publishes the list
 * through the static field and attaches a new adapter. ErrorResponse and a non-200 status show the
 * no-result text instead. The views must be looked up before the request goes out, because both
 * callbacks write to them.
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
import com.torretix.kummarayuvasena.adapter.UpcomingProgramsAdapter;
import com.torretix.kummarayuvasena.interfaces.IParseListener;
import com.torretix.kummarayuvasena.model.UpcomingProgramsPojo;
import com.torretix.kummarayuvasena.utilities.Constants;
import com.torretix.kummarayuvasena.utilities.ServerResponse;
import com.torretix.kummarayuvasena.utilities.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpcomingPrograms extends BaseActivity implements IParseListener {

    private LinearLayoutManager lLmanager;
    private UpcomingProgramsAdapter upcomingProgramsAdapter;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    TextView mTxtNoResult;
    private TextView mTxtToolbar;
    /**
     * Per-instance list reused on every response. It is cleared at the start of parsing so a
     * second reply replaces the rows rather than appending to them.
     */
    ArrayList<UpcomingProgramsPojo> upcomingProgramsPojoArrayList = new ArrayList<>();
    /**
     * Stays null until a 200 reply has been parsed. After that it refers to the very list object
     * this activity fills, not a copy, so a later clear() on the instance list also empties what
     * the getter returns.
     */
    public static ArrayList<UpcomingProgramsPojo> upcomingProgramsArrayList;

    public static ArrayList<UpcomingProgramsPojo> getUpcomingProgramsArrayList() {
        return upcomingProgramsArrayList;
    }

    public static void setUpcomingProgramsArrayList(ArrayList<UpcomingProgramsPojo> upcomingProgramsArrayList) {
        UpcomingPrograms.upcomingProgramsArrayList = upcomingProgramsArrayList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcoming_programs);
        initViews();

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

    private void initViews() {


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mTxtToolbar = (TextView) findViewById(R.id.text_toolbar);
        mTxtToolbar.setText(R.string.UpcomingPrograms);
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar's bar after setSupportActionBar, so this
        // must come after that call.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mTxtNoResult = (TextView) findViewById(R.id.txt_noresult);

        // Tells RecyclerView that adapter content changes do not resize the view itself, which
        // skips a layout pass on updates.
        recyclerView.setHasFixedSize(true);
        lLmanager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lLmanager);
        // Sent last because the callbacks use recyclerView and mTxtNoResult, which must already be
        // assigned.
        callWebService();

    }

    private void callWebService() {
        // When offline, no request is sent and no loading dialog appears. The settings dialog is
        // shown with the NO_INTERNET_CONNECTION code, and the list stays empty.
        if (Utility.isNetworkAvailable(this)) {

            JSONObject jsonObject = new JSONObject();
            try {
                // Every callback for SERVICE_UPCOMING hides this dialog, on success and on error
                // alike.
                showLoadingDialog("Loading...",false);
                jsonObject.put("action", "upcoming_programs");
                ServerResponse serverResponse = new ServerResponse();
                // SERVICE_UPCOMING tags this call. Both callbacks ignore any other code.
                serverResponse.serviceRequest(UpcomingPrograms.this, Constants.BASE_URL, jsonObject, UpcomingPrograms.this, Constants.SERVICE_UPCOMING);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {

            Utility.showSettingDialog(this,getResources().getString(R.string.please_check_internet),getResources().getString(R.string.internet_connection),Constants.NO_INTERNET_CONNECTION).show();
        }
    }

    @Override
    public void ErrorResponse(VolleyError volleyError, int requestCode) {
        if (requestCode == Constants.SERVICE_UPCOMING) {
            hideLoadingDialog();
            // On a network or server error the no-result view reuses the internet-check message
            // rather than its layout text.
            mTxtNoResult.setText(R.string.please_check_internet);
            mTxtNoResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void SuccessResponse(String response, int requestCode) {
        if (requestCode == Constants.SERVICE_UPCOMING) {
            hideLoadingDialog();
            try {

                upcomingProgramsPojoArrayList.clear();

                JSONObject jsonObject = new JSONObject(response);
                // A reply without "status", or without "message" on the next line, throws and
                // lands in the catch. In that case neither the list nor the no-result text is
                // shown.
                int status = jsonObject.getInt("status");
                jsonObject.getString("message");
                if (status == 200) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    // Every field is read with getString, so one entry missing any key throws.
                    // Parsing stops there and no adapter is set for this response.
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObjectData = jsonArray.getJSONObject(i);
                        String title = jsonObjectData.getString("title");
                        String image = jsonObjectData.getString("image");
                        // The server key is capitalised "Description", unlike the other keys.
                        String Description = jsonObjectData.getString("Description");
                        String from_date = jsonObjectData.getString("from_date");
                        String to_date = jsonObjectData.getString("to_date");
                        String createddate = jsonObjectData.getString("createddate");
                        UpcomingProgramsPojo upcomingProgramsPojo = new UpcomingProgramsPojo();
                        upcomingProgramsPojo.setTitle(title);
                        upcomingProgramsPojo.setImage(image);
                        upcomingProgramsPojo.setDescription(Description);
                        upcomingProgramsPojo.setFrom_date(from_date);
                        upcomingProgramsPojo.setTo_date(to_date);
                        upcomingProgramsPojo.setCreateddate(createddate);
                        upcomingProgramsPojoArrayList.add(upcomingProgramsPojo);
                    }

                    // The static field and the adapter share one list. If the data array is empty,
                    // an empty adapter is attached and the no-result text stays hidden, since it
                    // is shown only for a non-200 status.
                    setUpcomingProgramsArrayList(upcomingProgramsPojoArrayList);
                    upcomingProgramsAdapter = new UpcomingProgramsAdapter(this, upcomingProgramsPojoArrayList);
                    recyclerView.setAdapter(upcomingProgramsAdapter);
                } else {
                    // Any status other than 200, for example 404, shows the no-result view with
                    // whatever text its layout gives it.
                    mTxtNoResult.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }
}
