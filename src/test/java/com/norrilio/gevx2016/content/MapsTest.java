/*
 * Starts the app, opens More > Floor Plans, checks both plan titles and the maps request, then
 * taps a plan and checks the in-app browser receives its image URL under the server's base URL.
 */
package com.norrilio.gevx2016.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norrilio.gevx2016.activity.InAppBrowserActivity;

import org.junit.Test;

/** The maps link lists the floor plans; a tapped plan opens full size. */
public class MapsTest extends ContentAppTest {

    @Test
    public void mapsLinkListsFloorPlansAndOpensOne() throws Exception {
        Activity main = startMain();
        openMore(main, "Floor Plans");
        // The list fills only after the maps request returns, so the test waits for a row before
        // asserting.
        waitUntil(() -> find(main.getWindow().getDecorView(), "Level 3 - Workshop Rooms") != null);
        assertTrue(screenText(main).contains("Level 1 - Exhibition Hall"));
        assertTrue(requested("GET", "events/1/maps"));
        tap(find(main.getWindow().getDecorView(), "Level 3 - Workshop Rooms"));
        assertEquals(backend.baseUrl() + "images/maps/level3.png",
                startedIntent(main, InAppBrowserActivity.class).getStringExtra("extra.url"));
    }
}
