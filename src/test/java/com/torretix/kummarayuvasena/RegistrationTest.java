/*
 * Exercises the registration form against the stub server: a valid form is sent once and a second
 * one with the same number is refused, each validation fault shows its own message and sends
 * nothing, the district and constituency pickers fill their fields, and a gallery picture can be
 * added or removed before sending. form() fills every field from VALID and then overrides chosen
 * ones; formWithPicture() adds a picture through the photo dialog and a faked chooser result.
 */
package com.torretix.kummarayuvasena;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.torretix.kummarayuvasena.activities.Registration;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegistrationTest extends AppTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Pairs of view id and text that together pass every check on the form; tests break one field
     * at a time by overriding it in form().
     */
    private static final Object[][] VALID = {
            {R.id.edtSurname, "Kummara"}, {R.id.edtFirstName, "Suresh"}, {R.id.edtPhone, "9000012345"},
            {R.id.edtEmail, "suresh@mail.example"}, {R.id.edtDay, "5"}, {R.id.edtMonth, "6"}, {R.id.edtYear, "1995"},
            {R.id.edtEducationalQualify, "Degree"}, {R.id.edtOccupation, "Student"}, {R.id.edtHouseNo, "4-12"},
            {R.id.edtStreet, "Main Road"}, {R.id.edtVillage, "Rayachoti"}, {R.id.edtMandal, "Rayachoti"},
            {R.id.edtCity, "Kadapa"}, {R.id.edtConsition, "Rayachoti"}, {R.id.edtDistrict, "YSR Kadapa"},
            {R.id.edtState, "Andhra Pradesh"}, {R.id.edtPincode, "516269"}};

    /** A registration form filled in validly, with the given fields changed. */
    private static Registration form(Object... changes) {
        Registration registration = start(Registration.class);
        for (Object[] field : VALID) {
            ((EditText) registration.findViewById((Integer) field[0])).setText((String) field[1]);
        }
        // changes alternate id and text and are applied after VALID, so they override it;
        // form(R.id.edtPincode, "51626") gives an otherwise valid form with a five-digit pincode.
        // An odd count would throw on changes[i + 1].
        for (int i = 0; i < changes.length; i += 2) {
            ((EditText) registration.findViewById((Integer) changes[i])).setText((String) changes[i + 1]);
        }
        return registration;
    }

    @Test
    public void aRegistrationIsSentOnceAndTheSameNumberIsRefused() throws Exception {
        Registration first = form();
        click(first.findViewById(R.id.rbn_female));
        click(first.findViewById(R.id.txtRegister));
        waitFor(first::isFinishing);
        assertEquals("Registered successfully", ShadowToast.getTextOfLatestToast());
        JSONObject sent = stub.registrations.get(0);
        // The app sends the ten-digit phone with +91 in front and joins day, month and year as
        // 5/6/1995.
        assertEquals("+919000012345", sent.getString("mobilenumber"));
        assertEquals("Female", sent.getString("gender"));
        assertEquals("5/6/1995", sent.getString("dob"));

        // Same phone number again: the stub answers 409, its message reaches the toast, the form
        // stays open and the stub still holds one registration.
        Registration again = form();
        click(again.findViewById(R.id.txtRegister));
        waitFor(() -> "This mobile number is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals(1, stub.registrations.size());
    }

    @Test
    public void theFirstFaultTopToBottomIsShownAndNothingIsSent() throws Exception {
        // Each row is the expected message followed by id and text pairs to change. The first row
        // breaks both surname and email yet expects the surname message, and the Constitution row
        // blanks constitution and district, so only the first fault from the top is shown.
        Object[][] faults = {
                {"Enter Surname", R.id.edtSurname, "", R.id.edtEmail, "bad"},
                {"Surname takes Alphabets only", R.id.edtSurname, "K2"},
                {"Name takes Alphabets only", R.id.edtFirstName, "Suresh1"},
                {"Enter Valid Mobile Number", R.id.edtPhone, "900001234"},
                {"Enter Valid Email ID", R.id.edtEmail, "suresh@mail"},
                {"Select Date", R.id.edtDay, ""},
                {"Select Constitution", R.id.edtConsition, "", R.id.edtDistrict, ""},
                {"Enter valid Pincode", R.id.edtPincode, "51626"},
                {"Enter valid Pincode starts with 5", R.id.edtPincode, "416269"}};
        for (Object[] fault : faults) {
            // Dropping element 0 leaves only the pairs that form() takes.
            Object[] changes = new Object[fault.length - 1];
            System.arraycopy(fault, 1, changes, 0, changes.length);
            Registration registration = form(changes);
            click(registration.findViewById(R.id.txtRegister));
            assertTrue((String) fault[0], shows(registration.getWindow().getDecorView(), (String) fault[0]));
            assertFalse(registration.isFinishing());
        }
        // The pause lets any stray request reach the stub before the check that none came.
        Thread.sleep(200);
        assertTrue(stub.actions.isEmpty());
    }

    @Test
    public void pickersFillTheirFields() {
        Registration registration = start(Registration.class);
        click(registration.findViewById(R.id.edtDistrict));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        assertEquals("Guntur", text(registration, R.id.edtDistrict));

        click(registration.findViewById(R.id.edtConsition));
        AlertDialog search = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup content = (ViewGroup) shadowOf(search).getView();
        ((EditText) content.getChildAt(0)).setText("tirup");
        ListView list = (ListView) content.getChildAt(1);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals("Tirupati", text(registration, R.id.edtConsition));
        assertFalse(search.isShowing());
    }

    /** A filled-in form with a picture chosen from the gallery. */
    private Registration formWithPicture() throws Exception {
        File picture = folder.newFile("photo.png");
        // newFile already created an empty photo.png, so without REPLACE_EXISTING the copy would
        // throw FileAlreadyExistsException.
        Files.copy(Paths.get("stubs/server/photo.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Registration registration = form();
        click(registration.findViewById(R.id.edtPhoto));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_gallery));
        Intent chooser = shadowOf(registration).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        // Hands back a file Uri as if the chooser had returned it, so no real gallery is needed.
        shadowOf(registration).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(registration.getString(R.string.image_added_success), text(registration, R.id.edtPhoto));
        return registration;
    }

    @Test
    public void aGalleryPictureIsAddedAndSentAsProfileImage() throws Exception {
        Registration registration = formWithPicture();
        click(registration.findViewById(R.id.txtRegister));
        waitFor(() -> !stub.registrations.isEmpty());
        // Over 20 characters shows that a picture value was sent, not an empty one.
        assertTrue(stub.registrations.get(0).getString("profile_image").length() > 20);
    }

    @Test
    public void removeTakesThePictureOffTheForm() throws Exception {
        Registration registration = formWithPicture();
        click(registration.findViewById(R.id.edtPhoto));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_remove));
        assertEquals("", text(registration, R.id.edtPhoto));
        click(registration.findViewById(R.id.txtRegister));
        waitFor(() -> !stub.registrations.isEmpty());
        // Removing the picture still sends profile_image, as an empty string; the stub refuses a
        // registration without that key.
        assertEquals("", stub.registrations.get(0).getString("profile_image"));
    }
}
