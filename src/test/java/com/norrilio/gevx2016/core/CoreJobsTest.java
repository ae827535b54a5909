package com.norrilio.gevx2016.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.AppTest;
import com.norrilio.gevx2016.activity.ErrorScreenActivity;
import com.norrilio.gevx2016.activity.MainActivity;
import com.norrilio.gevx2016.activity.SplashScreenActivity;
import com.norrilio.gevx2016.aws.AWSLoginActivity;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.di.AppComponent;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import sg.org.isca.isca_practitioners_conference.R;

/** Application start, the job queue with its start-up and log jobs, and their error paths. */
public class CoreJobsTest extends AppTest {

    private static List<String> requested() {
        return backend.requests().stream().map(r -> r.method() + " " + r.path()).collect(Collectors.toList());
    }

    /**
     * Clears the request log so each test sees only its own start's requests, then follows the
     * splash to the screen it opens.
     */
    private static Activity startApp() throws Exception {
        backend.clearRequests();
        return next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
    }

    /** The Application builds one graph (one bus, one job queue), stamps the version and sets up the image loader. */
    @Test
    public void applicationStartBuildsTheGraph() {
        ActigageApplication app = (ActigageApplication) RuntimeEnvironment.getApplication();
        AppComponent graph = app.getAppComponent();
        // The same instance on both calls shows the graph holds these as single instances.
        assertSame(graph.getBus(), graph.getBus());
        assertSame(graph.getAnalyticsTracker(), graph.getAnalyticsTracker());
        assertNotNull(graph.getJobDispatcher());
        assertEquals(459, CachePrefs.requireInstance().getVersionCode());
        assertTrue(ImageLoader.getInstance().isInited());
        assertNotNull(ActigageApplication.defaultAvatar.getBitmap());
    }

    /** A start over data stored before version 299 wipes it but keeps the passcode; from 299 on it stays. */
    @Test
    public void dataOfVersionsBefore299IsWipedKeepingThePasscode() throws Exception {
        ActigageApplication app = (ActigageApplication) RuntimeEnvironment.getApplication();
        SharedPreferences stored = PreferenceManager.getDefaultSharedPreferences(app);
        // 299 is the first version whose data is kept, so this start must leave the cache flag
        // set.
        stored.edit().putInt("version-code", 299).putBoolean("has_cache", true).commit();
        app.onCreate();
        assertTrue(CachePrefs.requireInstance().hasCache());

        // One below the cutoff: the next start must wipe the cache but keep this passcode.
        stored.edit().putInt("version-code", 298).putString("passcode", "2468").commit();
        // EventManager keeps a static instance; clearing it by reflection makes onCreate set
        // everything up again.
        Field events = EventManager.class.getDeclaredField("instance");
        events.setAccessible(true);
        events.set(null, null); // as in a new process
        app.onCreate();
        assertFalse(CachePrefs.requireInstance().hasCache());
        assertEquals("2468", CachePrefs.requireInstance().getPasscode());
        // The wipe also stores the current version code, so the following start keeps the data.
        assertEquals(459, CachePrefs.requireInstance().getVersionCode());
    }

    /** The start-up job, queued by the splash, fetches and stores the config, posts its result (main screen) and caches the first banner. */
    @Test
    public void startUpJobFetchesConfigMenusRatesFeaturedAndPrefetchesTheBanner() throws Exception {
        // Both caches are emptied so the banner found afterwards must have been fetched by this
        // start.
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
        Activity shown = startApp();
        assertTrue(shown instanceof MainActivity);
        // Only that each request was made is checked, not their order.
        assertTrue(requested().containsAll(Arrays.asList("GET events/1", "GET events/1/menus",
                "GET events/1/rate-settings", "GET events/1/featureds", "GET events/1/private-app",
                "GET images/featured/keynote.png")));
        CachePrefs prefs = CachePrefs.requireInstance();
        assertTrue(prefs.hasCache());
        assertEquals(2, prefs.getRateSettings().size());
        assertEquals(3, prefs.getFeaturedItems().size());
        String banner = prefs.getFeaturedItems().get(0).getBanner();
        // The memory cache holds weak references only, so the disk copy is what stays.
        assertTrue(ImageLoader.getInstance().getDiskCache().get(banner).exists());
    }

    /** An error status for the private app ends start-up on the error screen, the config and menus already cached. */
    @Test
    public void privateAppErrorStatusEndsOnTheErrorScreenAfterCaching() throws Exception {
        // Removing privateApp makes the backend answer with an error status; the backend is
        // static, so finally puts it back for later tests.
        JsonElement privateApp = backend.data().remove("privateApp");
        try {
            Activity shown = startApp();
            assertTrue(shown instanceof ErrorScreenActivity);
            assertTrue(requested().contains("GET events/1/private-app"));
            // The config and menus were cached before the private-app check ended start-up.
            assertTrue(CachePrefs.requireInstance().hasCache());
        } finally {
            backend.data().add("privateApp", privateApp);
        }
    }

    /** A draft event whose menus are published still starts (only both unpublished stop it). */
    @Test
    public void draftEventWithPublishedMenusStillStarts() throws Exception {
        JsonObject event = backend.data().getAsJsonObject("event");
        // Reset in finally because the static backend data outlives this test.
        event.addProperty("status", "draft");
        try {
            assertTrue(startApp() instanceof MainActivity);
        } finally {
            event.addProperty("status", "published");
        }
    }

    /** A sign-in queues its usage log, which the backend receives. */
    @Test
    public void signInLogsReachTheBackend() throws Exception {
        startApp();
        Activity login = Robolectric.buildActivity(AWSLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_text_email_id)).setText("chloe@example.org");
        login.findViewById(R.id.button_continue).performClick();
        Activity password = next(login);
        ((EditText) password.findViewById(R.id.edit_text_pass_code)).setText("Passw0rd1");
        password.findViewById(R.id.button_continue).performClick();
        // The log job runs in the background, so its request is awaited, not asserted at once.
        waitUntil(() -> requested().contains("POST events/1/user-logs"));
        // Takes the last user-logs request, the one this sign-in queued.
        String body = backend.requests().stream().filter(r -> r.path().equals("events/1/user-logs"))
                .reduce((first, last) -> last).get().body();
        // The body is the assertion message, so a failure shows what was sent.
        assertTrue(body, body.contains("chloe@example.org") && body.contains("\"login\""));
    }
}
