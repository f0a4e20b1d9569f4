/*
 * Shows album folders fetched from the server in a three-column grid. onCreate inflates the
 * layout, and initViews wires the toolbar and RecyclerView before callWebService posts an action
 * request through ServerResponse with this activity as the IParseListener. The reply arrives in
 * SuccessResponse or ErrorResponse, and both hide the loading dialog shown before the request.
 * SuccessResponse rebuilds galleryFoldersPojoArrayList from the data array and hands it to a new
 * GalleryFoldersAdapter.
 */
package com.torretix.kummarayuvasena.activities;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.torretix.kummarayuvasena.BaseActivity;
import com.torretix.kummarayuvasena.R;
import com.torretix.kummarayuvasena.adapter.GalleryFoldersAdapter;
import com.torretix.kummarayuvasena.interfaces.IParseListener;
import com.torretix.kummarayuvasena.model.GalleryFoldersPojo;
import com.torretix.kummarayuvasena.utilities.Constants;
import com.torretix.kummarayuvasena.utilities.ServerResponse;
import com.torretix.kummarayuvasena.utilities.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Gallery extends BaseActivity implements IParseListener{

    GalleryFoldersAdapter galleryFoldersAdapter;
    Toolbar toolbar;
    TextView mTxtToolbar;
     RecyclerView recyclerView;
     TextView mTxtNoResult;
     GridLayoutManager gridLayoutManager;
    /**
     * Backing list for the adapter, filled only in SuccessResponse; it is cleared before each
     * parse so the same list object is reused.
     */
    ArrayList<GalleryFoldersPojo> galleryFoldersPojoArrayList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        initViews();
    }

    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mTxtToolbar = (TextView) findViewById(R.id.text_toolbar);
        mTxtToolbar.setText("Gallery");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        recyclerView= (RecyclerView) findViewById(R.id.recycler_view);
        mTxtNoResult= (TextView) findViewById(R.id.txt_noresult);
        recyclerView.setHasFixedSize(true);
        // Span count 3 lays items out three per row, so seven albums fill rows of 3, 3 and 1.
        gridLayoutManager=new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The request is sent only after recyclerView and mTxtNoResult are bound, because the
        // response callbacks write to both.
        callWebService();
    }

    private void callWebService() {
        // Without a network no request is made and no loading dialog is shown; the settings dialog
        // is the only feedback and the grid stays empty.
        if (Utility.isNetworkAvailable(this)) {

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("action", "get_allbum");

                // Shown before serviceRequest so that either callback can hide it when the reply
                // comes back.
                showLoadingDialog("Loading...", false);
                ServerResponse serverResponse = new ServerResponse();
                // Constants.SERVICE_GALLERY is the request code echoed back to the callbacks;
                // neither callback here checks it, so any reply is treated as the album list.
                serverResponse.serviceRequest(this, Constants.BASE_URL, jsonObject, this, Constants.SERVICE_GALLERY);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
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
        // Returns true for every item, so all menu selections count as handled; only the home
        // arrow acts, by closing the screen.
        return true;
    }
    @Override
    public void ErrorResponse(VolleyError volleyError, int requestCode) {
        hideLoadingDialog();
        // Any Volley failure puts the internet message in mTxtNoResult, whatever the request code.
        mTxtNoResult.setText(R.string.please_check_internet);
        mTxtNoResult.setVisibility(View.VISIBLE);
    }

    @Override
    public void SuccessResponse(String response, int requestCode) {
        hideLoadingDialog();
        try {
            // Cleared first so a repeated response replaces the items rather than appending; if
            // parsing throws midway, the items added so far stay in the list but no new adapter is
            // set.
            galleryFoldersPojoArrayList.clear();
            JSONObject jsonObject=new JSONObject(response);
            int status=jsonObject.getInt("status");
            // getString throws when the message key is absent, which sends control to the catch
            // and leaves the grid unchanged.
            jsonObject.getString("message");
            // Only a status of 200 fills the grid; any other value makes mTxtNoResult visible with
            // whatever text it already holds.
            if(status==200)
            {
                JSONArray jsonArray=jsonObject.getJSONArray("data");
                for(int i=0;i<jsonArray.length();i++)
                {
                    // Every item must carry all six keys; one missing key in any item aborts the
                    // whole list.
                    JSONObject jsonObjectData=jsonArray.getJSONObject(i);
                    String id=jsonObjectData.getString("id");
                    String title=jsonObjectData.getString("title");
                    String image=jsonObjectData.getString("image");
                    String ccreated_on=jsonObjectData.getString("ccreated_on");
                    String updated_on=jsonObjectData.getString("updated_on");
                    String statusData=jsonObjectData.getString("status");

                    GalleryFoldersPojo galleryFoldersPojo=new GalleryFoldersPojo();

                    galleryFoldersPojo.setId(id);
                    galleryFoldersPojo.setTitle(title);
                    galleryFoldersPojo.setImage(image);
                    galleryFoldersPojo.setCcreated_on(ccreated_on);
                    galleryFoldersPojo.setUpdated_on(updated_on);
                    galleryFoldersPojo.setStatus(statusData);

                    galleryFoldersPojoArrayList.add(galleryFoldersPojo);
                }
                // A new adapter is built on each success instead of notifying the existing one.
                galleryFoldersAdapter=new GalleryFoldersAdapter(this,galleryFoldersPojoArrayList);
                recyclerView.setAdapter(galleryFoldersAdapter);
            }
            else {
               mTxtNoResult.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            // Parse failures are only logged; the loading dialog is already hidden and no message
            // is shown.
            e.printStackTrace();
        }

    }
}
