/*
 * Loads the videos of the same album as the photo grid, using the identical get_allbum_images
 * request, and shows them in a three-column grid. SuccessResponse reads the "videos" array of the
 * reply, turns each entry into a GalleryVideoPojo and attaches a new GalleryVideosAdapter, which
 * handles taps. An empty array or a request error shows the no-result text; unlike the photo
 * fragment, the parsed list stays private to this instance.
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
import com.torretix.kummarayuvasena.adapter.GalleryVideosAdapter;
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

public class GalleryVideosFragment extends Fragment implements IParseListener{
    /**
     * Album id read from shared preferences under Constants.GALLERY_ID in onCreateView.
     */
    String gallery_id;
    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    TextView mTxtNoResult;
    ArrayList<GalleryImagesPojo> galleryImagesPojoArrayList = new ArrayList<>();
    ArrayList<GalleryVideoPojo> galleryVideoPojoArrayList = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Reuses the photo fragment's layout, so this view must contain recycler_view and
        // txt_noresult.
        View v= inflater.inflate(R.layout.photosfragment_layout,container,false);
        gallery_id= Utility.getSharedPreference(getContext(),Constants.GALLERY_ID);
        recyclerView=(RecyclerView) v.findViewById(R.id.recycler_view);
        mTxtNoResult=(TextView)v.findViewById(R.id.txt_noresult);
        recyclerView.setHasFixedSize(true);
        gridLayoutManager=new GridLayoutManager(getContext(),3);
        recyclerView.setLayoutManager(gridLayoutManager);

        // With no network nothing is requested and the grid stays empty.
        if(Utility.isNetworkAvailable(getContext())){
            callWebService();
        }
        return v;
    }

    private void callWebService() {

        if(Utility.isNetworkAvailable(getContext())){
            JSONObject jsonObject=new JSONObject();

            try {
                // Hidden by whichever callback runs, including when the response JSON fails to
                // parse.
                Utility.showLoadingDialog(getContext(), "Loading...",false);
                jsonObject.put("action", "get_allbum_images");
                jsonObject.put("album_id",""+gallery_id);
                ServerResponse serverResponse=new ServerResponse();
                // SERVICE_SINGLEGALLERY comes back as requestCode, which neither callback reads.
                serverResponse.serviceRequest(getContext(), Constants.BASE_URL,jsonObject,this,Constants.SERVICE_SINGLEGALLERY);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    public void ErrorResponse(VolleyError volleyError, int requestCode) {
        // Any Volley failure shows the same please-check-internet message.
        Utility.hideLoadingDialog();
        mTxtNoResult.setText(R.string.please_check_internet);
        mTxtNoResult.setVisibility(View.VISIBLE);
    }

    @Override
    public void SuccessResponse(String response, int requestCode) {

        Utility.hideLoadingDialog();

        try {

            JSONObject jsonObject=new JSONObject(response);
            // A missing status or message key throws JSONException and the catch leaves the grid
            // as it was.
            int status=jsonObject.getInt("status");
            String message=jsonObject.getString("message");
            // Responses with any other status are ignored without a message.
            if(status==200){
                // Cleared first so a second response replaces rather than appends to the videos.
                galleryImagesPojoArrayList.clear();
                galleryVideoPojoArrayList.clear();
                // A missing "videos" key throws, dropping the whole response even if other arrays
                // are present.
                JSONArray jsonArrayVideos=jsonObject.getJSONArray("videos");
                if(jsonArrayVideos.length()>=1) {

                    for (int i = 0; i < jsonArrayVideos.length(); i++) {
                        // Each video field is required; one entry lacking a key aborts the loop
                        // and no adapter is attached for this response.
                        JSONObject jsonObjectVideos = jsonArrayVideos.getJSONObject(i);
                        String id=jsonObjectVideos.getString("id");
                        String album_id=jsonObjectVideos.getString("album_id");
                        String title=jsonObjectVideos.getString("title");
                        String url=jsonObjectVideos.getString("url");
                        String thumbnail=jsonObjectVideos.getString("thumbnail");
                        String description=jsonObjectVideos.getString("description");
                        String created_on=jsonObjectVideos.getString("created_on");
                        String updated_on=jsonObjectVideos.getString("updated_on");
                        String statusData=jsonObjectVideos.getString("status");
                        GalleryVideoPojo galleryVideoPojo=new GalleryVideoPojo();
                        galleryVideoPojo.setId(id);
                        galleryVideoPojo.setAlbum_id(album_id);
                        galleryVideoPojo.setTitle(title);
                        galleryVideoPojo.setUrl(url);
                        galleryVideoPojo.setThumbnail(thumbnail);
                        galleryVideoPojo.setDescription(description);
                        galleryVideoPojo.setCreated_on(created_on);
                        galleryVideoPojo.setUpdated_on(updated_on);
                        galleryVideoPojo.setStatusData(statusData);
                        galleryVideoPojoArrayList.add(galleryVideoPojo);

                    }

                    // A new adapter is built per successful response; it shares this fragment's
                    // list object.
                    GalleryVideosAdapter galleryVideosAdapter=new GalleryVideosAdapter(getContext(),galleryVideoPojoArrayList);
                    recyclerView.setAdapter(galleryVideosAdapter);
                }
                else {
                    // An empty "videos" array only reveals the no-result view without changing its
                    // text.
                    mTxtNoResult.setVisibility(View.VISIBLE);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }



    }

}
