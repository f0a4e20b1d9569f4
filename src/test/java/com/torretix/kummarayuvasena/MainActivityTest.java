/*
 * Checks the home screen: each of nine tiles starts its own screen, and the back key asks for
 * confirmation in a dialog whose No button keeps the activity and whose Yes button finishes it.
 */
package com.torretix.kummarayuvasena;

import android.app.Dialog;

import com.torretix.kummarayuvasena.activities.AboutUs;
import com.torretix.kummarayuvasena.activities.Advertisements;
import com.torretix.kummarayuvasena.activities.ContactUs;
import com.torretix.kummarayuvasena.activities.ExecutiveCommittee;
import com.torretix.kummarayuvasena.activities.Gallery;
import com.torretix.kummarayuvasena.activities.History;
import com.torretix.kummarayuvasena.activities.MainActivity;
import com.torretix.kummarayuvasena.activities.Registration;
import com.torretix.kummarayuvasena.activities.UpcomingPrograms;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    @Test
    public void tilesOpenTheirScreensAndBackAsksBeforeExit() {
        MainActivity home = launch();

        // Parallel arrays: tiles[i] must open screens[i], so Donate and Contact Us both expect
        // ContactUs.
        int[] tiles = {R.id.imgAboutUs, R.id.imgHistory, R.id.imgGallery, R.id.imgUpcomingPrograms, R.id.imgExecutiveCommittee,
                R.id.imgAdvertisements, R.id.imgRegistration, R.id.imgDonate, R.id.imgContactUs};
        Class<?>[] screens = {AboutUs.class, History.class, Gallery.class, UpcomingPrograms.class, ExecutiveCommittee.class,
                Advertisements.class, Registration.class, ContactUs.class, ContactUs.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass sees
            // only the intent of its own click.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(shows(exit.getWindow().getDecorView(), "Are you sure you want to exit?"));
        // No must close the dialog without finishing the activity; a second back press then builds
        // a new dialog, which is why the latest one is fetched again below.
        click(exit.findViewById(R.id.tv_no));
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        assertTrue(home.isFinishing());
    }
}
