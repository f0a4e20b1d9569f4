/*
 * Drives the contact form. A valid message must reach the stub as feedback, close the screen and
 * show a thank-you toast. Each faulty input must show its message without closing or sending. The
 * website line must open the site in a viewer.
 */
package com.torretix.kummarayuvasena;

import android.content.Intent;
import android.widget.EditText;

import com.torretix.kummarayuvasena.activities.ContactUs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactUsTest extends AppTestBase {

    private static ContactUs form(String name, String phone, String comments) {
        // Each call starts a fresh screen, so no table row sees text left by an earlier row.
        ContactUs contactUs = start(ContactUs.class);
        ((EditText) contactUs.findViewById(R.id.edtName)).setText(name);
        ((EditText) contactUs.findViewById(R.id.edtPhNo)).setText(phone);
        ((EditText) contactUs.findViewById(R.id.edtComments)).setText(comments);
        return contactUs;
    }

    @Test
    public void aValidMessageIsSentAndTheScreenCloses() throws Exception {
        ContactUs contactUs = form("Ravi", "9876543210", "Please add more programs");
        click(contactUs.findViewById(R.id.txtSubmit));
        waitFor(contactUs::isFinishing);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertEquals("Please add more programs", stub.feedback.get(0).getString("feedback"));
    }

    @Test
    public void faultsAreShownAndNothingIsSent() throws Exception {
        // Each row is the expected message, then name, phone and comments. The first row breaks
        // every field yet expects only "Enter Name", so the name must be checked first. The last
        // row expects a lone space to count as no comments.
        String[][] faults = {{"Enter Name", "", "98765", ""}, {"Names takes Alphabets only", "Ravi2", "9876543210", "Hi"},
                {"Enter Valid Phone Number", "Ravi", "98765", "Hi"}, {"Enter Comments", "Ravi", "9876543210", " "}};
        for (String[] fault : faults) {
            ContactUs contactUs = form(fault[1], fault[2], fault[3]);
            click(contactUs.findViewById(R.id.txtSubmit));
            assertTrue(fault[0], shows(contactUs.getWindow().getDecorView(), fault[0]));
            assertFalse(contactUs.isFinishing());
        }
        // Gives any stray request time to reach the stub before checking that none arrived.
        Thread.sleep(200);
        assertTrue(stub.actions.isEmpty());
    }

    @Test
    public void theWebsiteLineOpensTheSite() {
        ContactUs contactUs = start(ContactUs.class);
        click(contactUs.findViewById(R.id.txt_website));
        Intent view = shadowOf(contactUs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.company.example", view.getDataString());
    }
}
