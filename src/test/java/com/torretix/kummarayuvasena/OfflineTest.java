/*
 * With the connectivity service reporting no active network, every screen that loads data on
 * opening must show a No Internet Connection alert, and the contact form's submit must offer the
 * wireless settings instead of sending. A final check on the stub's received actions shows that no
 * request left the app.
 */
package com.torretix.kummarayuvasena;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.torretix.kummarayuvasena.activities.AboutUs;
import com.torretix.kummarayuvasena.activities.Advertisements;
import com.torretix.kummarayuvasena.activities.ContactUs;
import com.torretix.kummarayuvasena.activities.ExecutiveCommittee;
import com.torretix.kummarayuvasena.activities.Gallery;
import com.torretix.kummarayuvasena.activities.History;
import com.torretix.kummarayuvasena.activities.UpcomingPrograms;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OfflineTest extends AppTestBase {

    @Test
    public void withNoNetworkScreensOfferTheSettingsAndSendNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network leaves getActiveNetworkInfo returning null for the screens
        // under test.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Class<?>[] screens = {AboutUs.class, History.class, Gallery.class, UpcomingPrograms.class,
                ExecutiveCommittee.class, Advertisements.class};
        for (Class<?> screen : screens) {
            // Resetting forgets earlier alerts, so the latest alert must come from the screen
            // started next; the screen's name is the failure message.
            ShadowAlertDialog.reset();
            start(screen.asSubclass(Activity.class));
            assertEquals(screen.getSimpleName(), "No Internet Connection",
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        }
        ContactUs contactUs = start(ContactUs.class);
        click(contactUs.findViewById(R.id.txtSubmit));
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(settings.isShowing());
        click(settings.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(contactUs).getNextStartedActivity().getAction());

        // The pause gives any request already under way time to reach the stub before the check
        // that none arrived.
        Thread.sleep(200);
        assertTrue(stub.actions.isEmpty());
    }
}
