/*
 * Launches the home screen once and prints the app name, the activity's local class name, the
 * stub's service address and, in brackets, the content description of each home tile that is
 * shown.
 */
package com.torretix.kummarayuvasena;

import android.view.View;

import com.torretix.kummarayuvasena.activities.MainActivity;

import org.junit.Test;

/**
 * Starts the app as the launcher does, under Robolectric, with the stub server up, and prints the
 * home screen. Run by the README's start command, not by the tests.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        MainActivity home = launch();
        StringBuilder tiles = new StringBuilder();
        for (int id : new int[]{R.id.imgAboutUs, R.id.imgHistory, R.id.imgGallery, R.id.imgUpcomingPrograms,
                R.id.imgExecutiveCommittee, R.id.imgAdvertisements, R.id.imgRegistration, R.id.imgDonate, R.id.imgContactUs}) {
            View tile = home.findViewById(id);
            // A tile that is not shown adds nothing, so hidden tiles drop out of the printed list.
            tiles.append(tile.isShown() ? " [" + tile.getContentDescription() + "]" : "");
        }
        System.out.println(home.getString(R.string.app_name) + " started: " + home.getLocalClassName()
                + ", server " + stub.url() + "\nHome tiles:" + tiles);
    }
}
