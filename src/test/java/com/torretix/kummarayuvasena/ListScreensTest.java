/*
 * Drives three list screens on the stub data and follows a tapped row: upcoming programs open a
 * detail pager at the tapped position, committee numbers start a phone call once the call
 * permission has been asked for, and advertisements open a detail screen filled from the tapped
 * row. Each test starts the list screen, finds rows in its RecyclerView, taps one and inspects the
 * activity that the tap started.
 */
package com.torretix.kummarayuvasena;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.torretix.kummarayuvasena.activities.Advertisements;
import com.torretix.kummarayuvasena.activities.ExecutiveCommittee;
import com.torretix.kummarayuvasena.activities.SingleAdvertisementProgram;
import com.torretix.kummarayuvasena.activities.SingleUpComingProgram;
import com.torretix.kummarayuvasena.activities.UpcomingPrograms;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ListScreensTest extends AppTestBase {

    @Test
    public void upcomingProgramsOpenTheDetailPagerAtTheTappedRow() throws Exception {
        UpcomingPrograms programs = start(UpcomingPrograms.class);
        RecyclerView list = (RecyclerView) programs.findViewById(R.id.recycler_view);
        assertTrue(shows(row(list, 0), "Blood Donation Camp"));
        assertTrue(shows(row(list, 2), "Annual Sports Day"));

        click(row(list, 1));
        SingleUpComingProgram detail = next(programs, SingleUpComingProgram.class);
        ViewPager pager = (ViewPager) detail.findViewById(R.id.viewpager);
        // Three pages and current item 1 show that the detail screen gets every program yet opens
        // on the row tapped, the second one.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The page may be filled after the pager appears, so this waits; the window's root view
        // covers every page, so the title of row 1 is found wherever it sits.
        waitFor(() -> shows(pager.getChildAt(0).getRootView(), "Career Guidance Meet"));
    }

    @Test
    public void committeeNumbersPlaceCalls() throws Exception {
        ExecutiveCommittee committee = start(ExecutiveCommittee.class);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadowOf(committee).getLastRequestedPermission().requestedPermissions);
        RecyclerView list = (RecyclerView) committee.findViewById(R.id.recycler_view);
        assertTrue(shows(row(list, 0), "Ravi Kumar"));

        // Only the number view of row 1 is tapped; it must start ACTION_CALL at that member's tel:
        // address.
        click(row(list, 1).findViewById(R.id.txtMobileNo));
        Intent call = shadowOf(committee).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9123456780", call.getDataString());
    }

    @Test
    public void advertisementsOpenTheirDetail() throws Exception {
        Advertisements advertisements = start(Advertisements.class);
        RecyclerView list = (RecyclerView) advertisements.findViewById(R.id.recycler_view);
        assertTrue(shows(row(list, 0), "Pottery Workshop"));

        click(row(list, 1));
        SingleAdvertisementProgram detail = next(advertisements, SingleAdvertisementProgram.class);
        assertEquals("Scholarship Applications", text(detail, R.id.txt_ad_title));
        assertEquals("Apply for the merit scholarship before the end of January.", text(detail, R.id.txt_ad_desc));
        assertEquals("2026-12-12", text(detail, R.id.txt_ad_date));
        assertEquals("16:45:00", text(detail, R.id.txt_ad_time));
    }
}
