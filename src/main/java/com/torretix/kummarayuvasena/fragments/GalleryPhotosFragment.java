/*
 * Loads the images of one album and shows them in a three-column grid. onCreateView reads the
 * album id from shared preferences, sets up the grid and, when a network is available, posts a
 * JSON request with action get_allbum_images; ServerResponse then calls SuccessResponse or
 * ErrorResponse on this fragment. On status 200 each entry of the "images" array becomes a
 * GalleryImagesPojo, the list is published through a static field with public accessors, and a new
 * GalleryImagesAdapter is attached. An empty array or a request error makes the no-result text
 * visible.
 */
package com.torretix.kummarayuvasena.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.torretix.kummarayuvasena.R;
import com.torretix.kummarayuvasena.adapter.GalleryImagesAdapter;
import com.torretix.kummarayuvasena.interfaces.IParseListener;
import com.torretix.kummarayuvasena.model.GalleryImagesPojo;
import com.torretix.kummarayuvasena.model.GalleryVideoPojo;
import com.torretix.kummarayuvasena.utilities.Constants;
import com.torretix.kummarayuvasena.utilities.ServerResponse;
import com.torretix.kummarayuvasena.utilities.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GalleryPhotosFragment extends Fragment implements IParseListener {

    /**
     * Album id read from shared preferences under Constants.GALLERY_ID each time the view is
     * created.
     */
    String gallery_id;
    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    TextView mTxtNoResult;
    ArrayList<GalleryImagesPojo> galleryImagesPojoArrayList = new ArrayList<>();
    ArrayList<GalleryVideoPojo> galleryVideoPojoArrayList = new ArrayList<>();

    /**
     * Shared by every instance of this fragment; a successful load replaces it with the instance
     * list itself, so the next response's clear() also empties what the getter returns.
     */
    static ArrayList<GalleryImagesPojo> mGalleryImagesPojoArrayList = new ArrayList<>();

    public static ArrayList<GalleryImagesPojo> getmGalleryImagesPojoArrayList() {
        return mGalleryImagesPojoArrayList;
    }

    public static void setmGalleryImagesPojoArrayList(ArrayList<GalleryImagesPojo> mGalleryImagesPojoArrayList) {
        GalleryPhotosFragment.mGalleryImagesPojoArrayList = mGalleryImagesPojoArrayList;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.photosfragment_layout, container, false);
        gallery_id = Utility.getSharedPreference(getContext(), Constants.GALLERY_ID);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
        mTxtNoResult = (TextView) v.findViewById(R.id.txt_noresult);
        // Tells RecyclerView that changes to the items do not change its own size.
        recyclerView.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // With no network nothing is requested and the grid stays empty; callWebService checks
        // again before building the request.
        if (Utility.isNetworkAvailable(getContext())) {
            callWebService();
        }


        return v;
    }

    private void callWebService() {
        if (Utility.isNetworkAvailable(getContext())) {
            JSONObject jsonObject = new JSONObject();

            try {
                // Shown before the request; both callbacks hide it as their first step, so it
                // closes whether the call succeeds, fails or the JSON is malformed.
                Utility.showLoadingDialog(getContext(), "Loading...", false);
                jsonObject.put("action", "get_allbum_images");
                // A missing preference is sent as the string "null" because of the ""
                // concatenation.
                jsonObject.put("album_id", "" + gallery_id);
                ServerResponse serverResponse = new ServerResponse();
                // SERVICE_SINGLEGALLERY comes back as requestCode, which neither callback reads.
                serverResponse.serviceRequest(getContext(), Constants.BASE_URL, jsonObject, this, Constants.SERVICE_SINGLEGALLERY);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void ErrorResponse(VolleyError volleyError, int requestCode) {
        Utility.hideLoadingDialog();
        mTxtNoResult.setText(R.string.please_check_internet);
        mTxtNoResult.setVisibility(View.VISIBLE);
    }

    @Override
    public void SuccessResponse(String response, int requestCode) {
        Utility.hideLoadingDialog();

        try {

            JSONObject jsonObject = new JSONObject(response);
            // getInt and getString throw JSONException when a key is absent, which jumps to the
            // catch and leaves the grid unchanged.
            int status = jsonObject.getInt("status");
            String message = jsonObject.getString("message");
            // Any other status is ignored: no message is shown and the earlier grid content stays.
            if (status == 200) {
                // Cleared before refilling so a repeated response does not append duplicate
                // images.
                galleryImagesPojoArrayList.clear();
                galleryVideoPojoArrayList.clear();
                // The "images" key is required even when empty; if it is missing the whole
                // response is dropped by the catch.
                JSONArray jsonArrayImages = jsonObject.getJSONArray("images");
                if (jsonArrayImages.length() >= 1) {

                    for (int i = 0; i < jsonArrayImages.length(); i++) {
                        // Every field below is read with getString, so one entry lacking a key
                        // aborts the loop; entries parsed before it stay in the list but no new
                        // adapter is attached.
                        JSONObject jsonObjectImages = jsonArrayImages.getJSONObject(i);
                        String id = jsonObjectImages.getString("id");
                        String galary_id = jsonObjectImages.getString("galary_id");
                        String title = jsonObjectImages.getString("title");
                        String image = jsonObjectImages.getString("image");
                        String description = jsonObjectImages.getString("description");
                        String createdDate = jsonObjectImages.getString("createdDate");
                        String created_on = jsonObjectImages.getString("created_on");
                        String updated_on = jsonObjectImages.getString("updated_on");
                        String statusImages = jsonObjectImages.getString("status");
                        GalleryImagesPojo galleryImagesPojo = new GalleryImagesPojo();
                        galleryImagesPojo.setId(id);
                        galleryImagesPojo.setGalary_id(galary_id);
                        galleryImagesPojo.setTitle(title);
                        galleryImagesPojo.setImage(image);
                        galleryImagesPojo.setDescription(description);
                        galleryImagesPojo.setCreated_on(created_on);
                        galleryImagesPojo.setCreatedDate(createdDate);
                        galleryImagesPojo.setUpdated_on(updated_on);
                        galleryImagesPojo.setStatusImages(statusImages);
                        galleryImagesPojoArrayList.add(galleryImagesPojo);

                    }
                    // Publishes the same list object the adapter below is given, not a separate
                    // snapshot.
                    setmGalleryImagesPojoArrayList(galleryImagesPojoArrayList);
                    // A new adapter is built on each successful response instead of notifying an
                    // existing one.
                    GalleryImagesAdapter galleryImagesAdapter = new GalleryImagesAdapter(getContext(), galleryImagesPojoArrayList);
                    recyclerView.setAdapter(galleryImagesAdapter);

                } else {
                    // Keeps whatever text the view already holds, which after an earlier error is
                    // the internet message.
                    mTxtNoResult.setVisibility(View.VISIBLE);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
