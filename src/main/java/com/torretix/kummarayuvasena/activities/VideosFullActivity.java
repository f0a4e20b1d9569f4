/*
 * Plays a single YouTube video and shows its title, date, time and description, all taken from the
 * launching Intent's "url", "title", "date" and "description" extras. onCreate reads the extras
 * and fills the text views before initializing the player with the API key from Constants. The
 * player callbacks then load url_val, so the extras must be read first. An initialization failure
 * shows either the library's recovery dialog or a long toast.
 */
package com.torretix.kummarayuvasena.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.torretix.kummarayuvasena.R;
import com.torretix.kummarayuvasena.utilities.Constants;

public class VideosFullActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    TextView mTxtTitle, mTxtDate, mTxtTime, mTxtDesc;
    String url_val, title, date, description;


    /**
     * Request code handed to the library's error dialog, so its result can be told apart in
     * onActivityResult.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    YouTubePlayerView youtubePlayr;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        mTxtTitle=(TextView) findViewById(R.id.txt_videofull_title);
        mTxtDate=(TextView) findViewById(R.id.txt_date);
        mTxtTime=(TextView) findViewById(R.id.txt_time);
        mTxtDesc=(TextView) findViewById(R.id.txt_description);
        Intent i=getIntent();
        url_val=i.getStringExtra("url");
        title=i.getStringExtra("title");
        date=i.getStringExtra("date");
        description=i.getStringExtra("description");
        mTxtDesc.setText(description);
        // The date extra is split on spaces. A value "A B" puts A in the date view and B in the
        // time view. Without a space the array has one element, strings[1] throws, and the catch
        // hides the time view.
        String[] strings=date.split(" ");
        mTxtDate.setText(""+strings[0]);
        try {
            mTxtTime.setText(""+strings[1]);
            
        }catch (Exception e){
            mTxtTime.setVisibility(View.GONE);
            
        }
        // Concatenating with "" turns a missing title extra into the text "null" instead of
        // failing.
        mTxtTitle.setText(""+title);
        youtubePlayr=(YouTubePlayerView)findViewById(R.id.youtubePlayr);
        youtubePlayr.initialize(Constants.YOUTUBE_API,this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        Log.d("video_url","started");

        // Only a newly created player is given the video. A restored player keeps the video and
        // position it already had.
        if (!wasRestored) {

            try {
                Log.d("video_url","started Val");
                // url_val is passed unchanged to loadVideo, which expects a YouTube video id
                // rather than a full link.
                youTubePlayer.loadVideo(url_val);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // Errors the user can resolve, such as an outdated YouTube app, get the library's own
        // dialog. Every other error is shown as text in a toast.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();

        } else {
            String errorMessage = String.format("Something went wrong: %s", errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }
}
