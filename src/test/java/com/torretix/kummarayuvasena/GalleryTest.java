/*
 * Covers the gallery flow against the stub: the album grid, one album's photo and video tabs, the
 * full-screen photo pager and the video screen. Albums open with the same "galleryId" and
 * "galleryName" extras SingleGalleryActivity reads, and each tab's view comes from its fragment.
 * The counts rely on the stub's data: album 1 has four photos and one video, album 2 has no videos
 * and album 3 has no photos.
 */
package com.torretix.kummarayuvasena;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torretix.kummarayuvasena.activities.FullImageDisplayActivity;
import com.torretix.kummarayuvasena.activities.Gallery;
import com.torretix.kummarayuvasena.activities.SingleGalleryActivity;
import com.torretix.kummarayuvasena.activities.VideosFullActivity;
import com.torretix.kummarayuvasena.fragments.GalleryPhotosFragment;
import com.torretix.kummarayuvasena.fragments.GalleryVideosFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GalleryTest extends AppTestBase {

    private static SingleGalleryActivity album(String id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleGalleryActivity.class)
                .putExtra("galleryId", id).putExtra("galleryName", name);
        return Robolectric.buildActivity(SingleGalleryActivity.class, intent).setup().get();
    }

    private static View tab(SingleGalleryActivity album, Class<? extends Fragment> type) {
        // A ViewPager keeps the page beside the current one, so both tab fragments exist after
        // setup and the videos tab is found without selecting it.
        for (Fragment fragment : album.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits until the tab shows a list or its no-result text, and tells how many items it lists. */
    private static int items(View tab) throws Exception {
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.recycler_view);
        View noResult = tab.findViewById(R.id.txt_noresult);
        // A loaded tab either gets an adapter or shows its no-result text. Waiting for either
        // keeps an empty tab from timing out.
        waitFor(() -> list.getAdapter() != null || noResult.getVisibility() == View.VISIBLE);
        // A missing adapter counts as zero items, the case where the no-result text showed.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void albumsShowInAThreeColumnGridAndOpen() throws Exception {
        Gallery gallery = start(Gallery.class);
        RecyclerView list = (RecyclerView) gallery.findViewById(R.id.recycler_view);
        // With three columns, position 2 is the last cell of the first row.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertTrue(shows(row(list, 2), "Press Meet"));

        // Row 1 is the second album, and the opened screen must show that album's name in its
        // toolbar.
        click(row(list, 1));
        SingleGalleryActivity album = next(gallery, SingleGalleryActivity.class);
        assertEquals("Sports Day", text(album, R.id.text_toolbar));
    }

    @Test
    public void albumTabsListOnlyThatAlbumsPhotosAndVideos() throws Exception {
        SingleGalleryActivity album = album("1", "Founders Day");
        assertTrue(shows(album.findViewById(R.id.tabs), "Photos"));
        assertTrue(shows(album.findViewById(R.id.tabs), "Videos"));
        assertEquals(4, items(tab(album, GalleryPhotosFragment.class)));
        assertEquals(1, items(tab(album, GalleryVideosFragment.class)));
        // Once both tabs have loaded, no dialog may still be showing, so the shared loading dialog
        // must have been hidden.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }

        View videos = tab(album("2", "Sports Day"), GalleryVideosFragment.class);
        assertEquals(0, items(videos));
        assertEquals(View.VISIBLE, videos.findViewById(R.id.txt_noresult).getVisibility());
        View photos = tab(album("3", "Press Meet"), GalleryPhotosFragment.class);
        assertEquals(0, items(photos));
        assertEquals(View.VISIBLE, photos.findViewById(R.id.txt_noresult).getVisibility());
    }

    @Test
    public void aPhotoOpensFullScreenAtItsPlace() throws Exception {
        SingleGalleryActivity album = album("1", "Founders Day");
        View photos = tab(album, GalleryPhotosFragment.class);
        // Called only to wait for the photos to load; the count is checked in the previous test.
        items(photos);
        click(row((RecyclerView) photos.findViewById(R.id.recycler_view), 2));

        FullImageDisplayActivity full = next(album, FullImageDisplayActivity.class);
        ViewPager pager = (ViewPager) full.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // The pager holds all four of the album's photos and opens at the tapped one, position 2.
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3);
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void aVideoOpensWithItsDetailsAndThePlayerGetsItsId() throws Exception {
        SingleGalleryActivity album = album("1", "Founders Day");
        View videos = tab(album, GalleryVideosFragment.class);
        items(videos);
        click(row((RecyclerView) videos.findViewById(R.id.recycler_view), 0));

        VideosFullActivity video = next(album, VideosFullActivity.class);
        assertEquals("Founders Day highlights", text(video, R.id.txt_videofull_title));
        assertEquals("2026-08-16", text(video, R.id.txt_date));
        assertEquals("18:20:00", text(video, R.id.txt_time));
        assertEquals("The day in five minutes.", text(video, R.id.txt_description));
        ViewGroup player = (ViewGroup) video.findViewById(R.id.youtubePlayr);
        // The player view's first child is a TextView that shows the video id it was given.
        assertEquals("fdHighlight1", ((TextView) player.getChildAt(0)).getText().toString());
    }
}
