/*
 * Opens More > Photos and waits until photo_list has two rows, then checks the category labels and
 * both requests. It taps the second row, checks position 1 reaches the detail screen and that its
 * pager shows that photo, then moves the pager to item 0 and waits for the first photo's text.
 */
package com.norrilio.gevx2016.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.norrilio.gevx2016.photos.activity.PhotoDetailActivity;

import org.junit.Test;

import sg.org.isca.isca_practitioners_conference.R;

/** Photos by category in a grid; a tapped photo opens the detail, which pages through its group. */
public class PhotosTest extends ContentAppTest {

    @Test
    public void photosByCategoryOpenTheDetailAndPage() throws Exception {
        Activity main = startMain();
        openMore(main, "Photos");
        // Rows appear only after both the categories and photos requests return, so the test waits
        // for exactly two children.
        waitUntil(() -> find(main.getWindow().getDecorView(), RecyclerView.class) != null
                && main.findViewById(R.id.photo_list) != null
                && ((RecyclerView) main.findViewById(R.id.photo_list)).getChildCount() == 2);
        String screen = screenText(main);
        assertTrue(screen, screen.contains("Day 1") && screen.contains("Day 2"));
        assertTrue(requested("GET", "events/1/photo-categories") && requested("GET", "events/1/photos"));

        ((RecyclerView) main.findViewById(R.id.photo_list)).getChildAt(1).performClick();
        // The default of -1 makes a missing extra fail the assertion instead of being read as
        // position 0.
        assertEquals(1, startedIntent(main, PhotoDetailActivity.class).getIntExtra("selected-photo-position", -1));
        Activity detail = follow(main);
        waitUntil(() -> screenText(detail).contains("Panel discussion"));
        ((ViewPager) detail.findViewById(R.id.photo_detail_pager)).setCurrentItem(0);
        waitUntil(() -> screenText(detail).contains("Opening keynote"));
    }
}
