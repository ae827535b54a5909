/*
 * Checks what the main screen does when it returns to the foreground. After a pause, stop, restart
 * and resume it refetches the menus and the agenda, people and company configs, stores the
 * configs, and reloads the agenda once its menu link carries a newer lastUpdated. The backend data
 * is changed between the first load and the resume, so the new title can only appear through a
 * refetch. A second test checks that the sponsor logos are saved to the image loader's disk cache.
 * The helpers read the backend request log and that disk cache.
 */
package com.norrilio.gevx2016.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.norrilio.gevx2016.AppTest;
import com.norrilio.gevx2016.activity.MainActivity;
import com.norrilio.gevx2016.activity.SplashScreenActivity;
import com.norrilio.gevx2016.common.CachePrefs;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import sg.org.isca.isca_practitioners_conference.R;

/** The main screen back in the foreground refetches menus and configs and refreshes what changed; logo prefetch. */
public class ContentRefreshTest extends AppTest {

    /**
     * Formats each logged request as method, space, path, for example "GET events/1/menus", the
     * same form the test compares against.
     */
    private static List<String> requested() {
        return backend.requests().stream().map(r -> r.method() + " " + r.path()).collect(Collectors.toList());
    }

    private static boolean onDisk(String path) {
        // The disk cache is keyed by full URL, so the relative path is appended to the backend
        // base URL; null means the image was never cached.
        java.io.File file = ImageLoader.getInstance().getDiskCache().get(backend.baseUrl() + path);
        return file != null && file.exists();
    }

    private static ActivityController<MainActivity> startMainController() {
        // Starting through the splash fetches and caches the start-up data, and MainActivity is
        // built from the exact intent the splash started.
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    /** A newer agenda date in the refetched menus reloads the shown agenda; the configs are stored. */
    @Test
    public void mainScreenBackInFrontRefetchesMenusSyncsConfigsAndShowsChangedSessions() {
        // Clearing first means any logo later found on disk was fetched during this test.
        ImageLoader.getInstance().clearDiskCache();
        ActivityController<MainActivity> main = startMainController();
        ((ViewGroup) main.get().findViewById(R.id.main_tab_bar)).getChildAt(1).performClick();
        await(() -> screenText(main.get()).contains("OPENING KEYNOTE: PRACTICE THAT LASTS"));
        JsonObject session = backend.data().getAsJsonArray("sessions").get(0).getAsJsonObject();
        JsonObject agendaLink = backend.data().getAsJsonArray("menus").get(0).getAsJsonObject()
                .getAsJsonArray("items").get(1).getAsJsonObject().getAsJsonObject("link");
        // Both title and name are changed, so whichever field the list shows carries the new text.
        session.addProperty("title", "Opening Keynote: Habits that Last");
        session.addProperty("name", "Opening Keynote: Habits that Last");
        // The stamp must be later than the one stored on first load for the agenda to count as
        // changed.
        agendaLink.addProperty("lastUpdated", "2019-05-19T08:00:00.000Z");
        // Clears the log so the checks below see only what the foreground return fetched.
        backend.clearRequests();
        // Runs a full background-and-foreground lifecycle on the same activity instance.
        main.pause().stop().restart().resume();
        await(() -> screenText(main.get()).contains("OPENING KEYNOTE: HABITS THAT LAST"));
        await(() -> requested().containsAll(Arrays.asList("GET events/1/menus", "GET events/1/agenda-config",
                "GET events/1/people-config", "GET events/1/company-config")));
        // The configs are stored asynchronously, so the test waits for the company config before
        // reading all three.
        await(() -> CachePrefs.requireInstance().getCompanyConfig() != null);
        CachePrefs prefs = CachePrefs.requireInstance();
        assertTrue(prefs.getAgendaConfig().getSessionTitleHighlighted());
        assertTrue(prefs.getPeopleConfig().isSortByLastNameFirstAttendees());
        assertEquals("SIMPLE", prefs.getCompanyConfig().getLayoutTypeExhibitors().name());
        // The exhibitor reload prefetches the exhibitors' logos to disk.
        await(() -> onDisk("images/companies/c1.png") && onDisk("images/companies/c2.png"));
    }

    /** The main screen's sponsor banner prefetches the sponsor logos to disk and marks them downloaded. */
    @Test
    public void mainScreenPrefetchesSponsorLogos() {
        ImageLoader.getInstance().clearDiskCache();
        startMainController();
        // Waits for the downloaded flag, then checks that both logo files exist on disk.
        await(() -> CachePrefs.requireInstance().isSponsorLogosDownloaded());
        assertTrue(onDisk("images/companies/c3.png") && onDisk("images/companies/c4.png"));
    }
}
