package com.norrilio.gevx2016.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norrilio.gevx2016.AppTest;
import com.norrilio.gevx2016.activity.ErrorScreenActivity;
import com.norrilio.gevx2016.activity.InAppBrowserActivity;
import com.norrilio.gevx2016.activity.MainActivity;
import com.norrilio.gevx2016.activity.SplashScreenActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import sg.org.isca.isca_practitioners_conference.R;

/** Start-up, main screen navigation, unsupported links; each from the launcher activity. */
public class StartTest extends AppTest {

    private static final String UNSUPPORTED = "This feature is not available in this version of the app.";

    private static Activity startMain(Intent intent) throws Exception {
        Activity main = next(Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get());
        assertTrue(main instanceof MainActivity);
        waitUntil(() -> true);
        return main;
    }

    private static void tapTab(Activity main, String title) {
        tap(find(main.findViewById(R.id.main_tab_bar), title));
    }

    /** Taps the RecyclerView row holding the shown text, scrolling the list until it shows. */
    private static void tapRow(View root, String text) {
        waitUntil(() -> find(root, text) != null || scrolled(root));
        View row = find(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        waitUntil(() -> !list.isLayoutRequested());
        tap(row);
    }

    /** Scrolls the first shown list under the view down a little; false (to keep waiting). */
    private static boolean scrolled(View view) {
        RecyclerView list = findList(view);
        if (list != null) {
            list.scrollBy(0, 200);
        }
        return false;
    }

    private static RecyclerView findList(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** The splash initializes the app and opens the main screen with the event's tabs. */
    @Test
    public void splashOpensMainScreenWithTheEventsTabs() throws Exception {
        Activity main = startMain(null);
        assertEquals("Home\nAgenda\nSpeakers\nNetworking\nMore\n", screenText(main.findViewById(R.id.main_tab_bar)));
        assertTrue(backend.requests().toString().contains("GET events/1/menus"));
    }

    /** A backend answering errors shows the error screen; its retry initializes again and opens the main screen. */
    @Test
    public void errorScreenRetryStartsInitializationAgain() throws Exception {
        JsonObject event = backend.data().getAsJsonObject("event");
        event.addProperty("id", "other");
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Activity error;
        try {
            error = next(splash);
        } finally {
            event.addProperty("id", "1");
        }
        assertTrue(error instanceof ErrorScreenActivity);
        assertTrue(screenText(error).contains("Something went wrong while loading the event."));
        backend.clearRequests();

        error.findViewById(R.id.btnRefresh).performClick();
        Activity main = next(splash);
        assertTrue(main instanceof MainActivity);
        assertTrue(backend.requests().toString().contains("GET events/1/menus"));
        assertTrue(splash.isFinishing());
    }

    /** A tab, a More row, a sub-menu row (page and document) and a drawer row each open their routed screen. */
    @Test
    public void tabsMoreSubMenusAndDrawerOpenTheirScreens() throws Exception {
        Activity main = startMain(null);
        tapTab(main, "Speakers");
        waitUntil(() -> screenText(main).contains("Keynote Speakers"));
        tapTab(main, "More");
        tapRow(main.findViewById(R.id.main_container), "Exhibitors");
        waitUntil(() -> screenText(main).contains("Technology"));

        tapTab(main, "Home");
        tapTab(main, "More");
        tapRow(main.findViewById(R.id.main_container), "Information");
        tapRow(main.findViewById(R.id.main_container), "About the Conference");
        waitUntil(() -> screenText(main).contains("ABOUT THE CONFERENCE") && !screenText(main).contains("Venue and Travel"));
        main.onBackPressed();
        tapRow(main.findViewById(R.id.main_container), "Delegate Guide");
        Activity browser = follow(main);
        assertTrue(browser instanceof InAppBrowserActivity);
        assertTrue(shadowOf((WebView) browser.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith(backend.baseUrl() + "docs/guide.pdf"));

        main.findViewById(R.id.btn_drawer).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888)));
        waitUntil(() -> ((DrawerLayout) main.findViewById(R.id.main_drawer_layout)).isDrawerOpen(GravityCompat.START));
        assertTrue(screenText(main.findViewById(R.id.drawer_list)).contains("MY EVENT\nAnnouncements\nEvent Notes\n"));
        ((View) find(main.findViewById(R.id.drawer_list), "Event Notes").getParent()).performClick();
        waitUntil(() -> screenText(main.findViewById(R.id.main_container)).contains("You have no notes yet."));
    }

    /** The sub-menu, shown again after Back from one of its pages, lists each row once. */
    @Test
    public void subMenuShownAgainListsEachRowOnce() throws Exception {
        Activity main = startMain(null);
        tapTab(main, "More");
        tapRow(main.findViewById(R.id.main_container), "Information");
        tapRow(main.findViewById(R.id.main_container), "Venue and Travel");
        waitUntil(() -> screenText(main).contains("VENUE AND TRAVEL"));
        main.onBackPressed();
        waitUntil(() -> screenText(main.findViewById(R.id.main_container)).contains("Delegate Guide"));
        assertEquals("About the Conference\nVenue and Travel\nConference Website\nProgramme Book\nDelegate Guide\n",
                screenText(main.findViewById(R.id.main_container)));
    }

    /** A notification's link (resource and id) opens, after start-up, the linked item's detail in the current tab. */
    @Test
    public void notificationLinkOpensTheLinkedDetail() throws Exception {
        Activity main = startMain(new Intent().putExtra("link-item", "{\"resourceName\":\"sessions\",\"id\":\"s1\"}"));
        waitUntil(() -> screenText(main.findViewById(R.id.main_container)).contains("OPENING KEYNOTE: PRACTICE THAT LASTS\n"));
    }

    /** With the stand-in stopped, the start-up job fails on the connection and the error screen shows. */
    @Test
    public void stoppedBackendShowsTheErrorScreen() throws Exception {
        backend.stop();
        try {
            Activity error = next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
            assertTrue(error instanceof ErrorScreenActivity);
        } finally {
            startBackend();
        }
    }

    /** A draft event with unpublished menus stops start-up at the error screen; a retry ending the same way hides its spinner. */
    @Test
    public void unpublishedEventAndMenusStopAtErrorScreen() throws Exception {
        JsonObject event = backend.data().getAsJsonObject("event");
        JsonArray items = backend.data().getAsJsonArray("menus").get(0).getAsJsonObject().getAsJsonArray("items");
        JsonArray saved = items.deepCopy();
        event.addProperty("status", "draft");
        for (int i = 1; i < items.size(); i++) {
            items.get(i).getAsJsonObject().addProperty("status", "draft");
        }
        try {
            Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            Activity error = next(splash);
            assertTrue(error instanceof ErrorScreenActivity);
            View spinner = error.findViewById(R.id.loading_container);
            error.findViewById(R.id.btnRefresh).performClick();
            assertEquals(View.VISIBLE, spinner.getVisibility());
            waitUntil(() -> spinner.getVisibility() == View.GONE);
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            event.addProperty("status", "published");
            for (int i = 0; i < items.size(); i++) {
                items.set(i, saved.get(i));
            }
        }
    }

    /** A link without a resource opens the unsupported screen, as does a More row with an unknown resource. */
    @Test
    public void unsupportedLinksOpenThePlaceholder() throws Exception {
        Activity main = startMain(new Intent().putExtra("link-item", "{\"id\":\"x\"}"));
        waitUntil(() -> screenText(main).contains(UNSUPPORTED));
        tapTab(main, "More");
        tapRow(main.findViewById(R.id.main_container), "My Ticket");
        waitUntil(() -> screenText(main).contains(UNSUPPORTED));
    }
}
