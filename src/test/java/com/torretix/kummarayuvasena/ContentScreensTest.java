/*
 * Checks that the about-us and history screens show their entries from the stub, that a refresh
 * sends a second getContents request, and that a reply lacking the contents data shows the
 * connection text.
 */
package com.torretix.kummarayuvasena;

import com.torretix.kummarayuvasena.activities.AboutUs;
import com.torretix.kummarayuvasena.activities.History;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ContentScreensTest extends AppTestBase {

    @Test
    public void aboutUsShowsItsEntryAndRefreshAsksAgain() throws Exception {
        AboutUs aboutUs = start(AboutUs.class);
        waitFor(() -> text(aboutUs, R.id.tvAboutUs).startsWith("Kummara Yuvasena brings together"));

        aboutUs.onRefresh();
        waitFor(() -> stub.actions.size() == 2);
        // The first recorded action is the screen's initial load, so the refresh is the second.
        assertEquals("getContents", stub.actions.get(1));
    }

    @Test
    public void historyShowsTheHistoryEntry() throws Exception {
        History history = start(History.class);
        waitFor(() -> text(history, R.id.tvAboutUs).startsWith("The Yuvasena began"));
    }

    @Test
    public void aReplyOtherThanOkShowsTheConnectionText() throws Exception {
        stub.data.remove("contents");
        AboutUs aboutUs = start(AboutUs.class);
        waitFor(() -> text(aboutUs, R.id.tvAboutUs).equals(aboutUs.getString(R.string.InternetConnection)));
    }
}
