/*
 * Tests the featured carousel on the Home tab, and opening a featured item through a link extra
 * passed to MainActivity. The second test deletes the item from the backend after the first load.
 * The item can then appear only from what the app stored, and no request for it may be made.
 */
package com.norrilio.gevx2016.featured;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norrilio.gevx2016.activity.MainActivity;
import com.norrilio.gevx2016.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import sg.org.isca.isca_practitioners_conference.R;

/** The featured carousel on the Home tab, a featured item's own screen, featured items kept in Room. */
public class FeaturedTest extends AppTest {

    /**
     * Builds the JSON by string concatenation, so the arguments must not contain quotes;
     * ("featureds", "f3") gives {"resourceName":"featureds","id":"f3"}.
     */
    private static Activity openLink(String resourceName, String id) {
        Intent intent = new Intent().putExtra("link-item", "{\"resourceName\":\"" + resourceName + "\",\"id\":\"" + id + "\"}");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void carouselShowsFeaturedItemsAndOpensTheLinkedSession() throws Exception {
        Activity main = startMain();
        waitFor(main, "OPENING KEYNOTE");
        // The title text sits two levels below the carousel page that holds the banner image.
        View page = (View) find(main.getWindow().getDecorView(), "OPENING KEYNOTE").getParent().getParent();
        page.findViewById(R.id.iv_banner).performClick();
        waitFor(main, "OPENING KEYNOTE: PRACTICE THAT LASTS");
    }

    @Test
    public void featuredLinkOpensTheItemFromRoomWhenTheServerNoLongerHasIt() throws Exception {
        Activity main = startMain();
        waitFor(main, "OPENING KEYNOTE");
        // Removes the third featured entry after it has been loaded once.
        backend.data().getAsJsonArray("featureds").remove(2);
        Activity item = openLink("featureds", "f3");
        waitFor(item, "Hands-on sessions on day two.");
        assertFalse(backend.requests().stream().anyMatch(r -> r.path.equals("featureds/f3")));
    }
}
