/*
 * Shows the executive committee members fetched from the server in a RecyclerView, and asks for
 * the CALL_PHONE permission when the screen opens. onCreate runs initViews, which sets up the
 * toolbar and list and sends a "getCommittee" request tagged SERVICE_EXECOMM, then checks the
 * permission. SuccessResponse builds ExecutiveCommitteePojo items into
 * executiveCommitteePojoArrayList and attaches an ExecutiveCommitteeAdapter over it. ErrorResponse
 * shows a message in mTxtNoResult. Both callbacks ignore replies with other request codes.
 */
package com.torretix.kummarayuvasena.activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.torretix.kummarayuvasena.BaseActivity;
import com.torretix.kummarayuvasena.R;
import com.torretix.kummarayuvasena.adapter.ExecutiveCommitteeAdapter;
import com.torretix.kummarayuvasena.interfaces.IParseListener;
import com.torretix.kummarayuvasena.model.ExecutiveCommitteePojo;
import com.torretix.kummarayuvasena.utilities.Constants;
import com.torretix.kummarayuvasena.utilities.ServerResponse;
import com.torretix.kummarayuvasena.utilities.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExecutiveCommittee extends BaseActivity implements IParseListener {

    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private Toolbar toolbar;
    private TextView mTxtToolbar;
    private ExecutiveCommitteeAdapter executiveCommitteeAdapter;
    /**
     * The list is cleared at the start of every SERVICE_EXECOMM reply and handed to a new adapter
     * when the status is 200.
     */
    ArrayList<ExecutiveCommitteePojo> executiveCommitteePojoArrayList = new ArrayList<>();
    TextView mTxtNoResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_executive_committee);
        // The request is sent before the permission prompt; the two run independently, and the
        // list loads whether or not the permission is granted.
        initViews();
        // The prompt appears only when CALL_PHONE is not yet granted. Its request code 8 is the
        // one that onRequestPermissionsResult matches.
        int permissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 8);
    }

    private void initViews() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mTxtToolbar = (TextView) findViewById(R.id.text_toolbar);

        mTxtToolbar.setText(R.string.ExecutiveComm);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mTxtNoResult = (TextView) findViewById(R.id.txt_noresult);
        // setHasFixedSize lets RecyclerView skip measuring itself again when items change.
        recyclerView.setHasFixedSize(true);

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        callWebService();

    }

    // Requests the committee list from the server
    private void callWebService() {
        if (Utility.isNetworkAvailable(ExecutiveCommittee.this)) {
            JSONObject jsonObject = new JSONObject();
            try {
                showLoadingDialog("Loading...", false);
                jsonObject.put("action", "getCommittee");

                ServerResponse serverResponse = new ServerResponse();
                // SERVICE_EXECOMM is checked by both callbacks, and replies with other codes are
                // ignored.
                serverResponse.serviceRequest(ExecutiveCommittee.this, Constants.BASE_URL, jsonObject, ExecutiveCommittee.this, Constants.SERVICE_EXECOMM);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // When offline, no request is made and no loading dialog is shown.
            Utility.showSettingDialog(ExecutiveCommittee.this, getResources().getString(R.string.please_check_internet), getResources().getString(R.string.internet_connection), Constants.NO_INTERNET_CONNECTION).show();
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 8:
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                }
        }
    }

    @Override
    public void ErrorResponse(VolleyError volleyError, int requestCode) {
        // The dialog is hidden only inside this check, so replies with other codes leave it on
        // screen.
        if (requestCode == Constants.SERVICE_EXECOMM) {
            hideLoadingDialog();
            mTxtNoResult.setText(R.string.please_check_internet);
            mTxtNoResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void SuccessResponse(String response, int requestCode) {
        if (requestCode == Constants.SERVICE_EXECOMM) {
            hideLoadingDialog();
            try {
                executiveCommitteePojoArrayList.clear();
                JSONObject jsonObject = new JSONObject(response);
                int status = jsonObject.getInt("status");
                if (status == 200) {
                    // total_count is not used, but getInt throws when it is missing, which sends
                    // the whole reply to the catch.
                    jsonObject.getInt("total_count");
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjectlist = jsonArray.getJSONObject(i);
                        // optString returns "" for a missing key instead of throwing. An entry
                        // without, say, "email" still becomes a member with an empty email, which
                        // differs from the strict getString parsing in Advertisements.
                        jsonObjectlist.optString("id");
                        String name = jsonObjectlist.optString("name");
                        String image = jsonObjectlist.optString("image");
                        String designation = jsonObjectlist.optString("designation");
                        String mobile_number = jsonObjectlist.optString("mobile_number");
                        String emailId = jsonObjectlist.optString("email");
                        ExecutiveCommitteePojo executiveCommitteePojo = new ExecutiveCommitteePojo();
                        executiveCommitteePojo.setImage(image);
                        executiveCommitteePojo.setDesignation(designation);
                        executiveCommitteePojo.setPhNo(mobile_number);
                        executiveCommitteePojo.setName(name);
                        executiveCommitteePojo.setEmailId(emailId);
                        executiveCommitteePojoArrayList.add(executiveCommitteePojo);
                    }
                    // The adapter is attached only on status 200, after every entry has been
                    // parsed.
                    executiveCommitteeAdapter = new ExecutiveCommitteeAdapter(this, executiveCommitteePojoArrayList);
                    recyclerView.setAdapter(executiveCommitteeAdapter);
                } else {
                    // A non-200 status only reveals the no-result view; the RecyclerView is not
                    // hidden.
                    mTxtNoResult.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                // Parse errors are only logged; the dialog was hidden before parsing began.
                e.printStackTrace();
            }
        }
    }
}
