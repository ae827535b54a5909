package com.norrilio.gevx2016.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.norrilio.gevx2016.AppTest;
import com.norrilio.gevx2016.activity.BannerDetailActivity;
import com.norrilio.gevx2016.banner.BannerService;

import org.junit.Test;
import org.robolectric.Robolectric;

import sg.org.isca.isca_practitioners_conference.R;

/** The sponsor banner on the main screen, pinned by BannerService, opening the sponsor's detail. */
public class BannerTest extends AppTest {

    /** Starts the main screen and the banner service; returns the screen once the banner shows. */
    static Activity mainWithBanner() throws Exception {
        Activity main = startMain();
        // Starts the service with no flags and start id 1.
        Robolectric.buildService(BannerService.class).create().startCommand(0, 1);
        // the service polls every 500 ms: let the clock run until it pins the banner to the screen shown
        waitWithClock(() -> screenText(main.findViewById(R.id.main_banner)).contains("GOLD"));
        return main;
    }

    /**
     * Each check first advances the main looper by 500 ms, one service poll, so the clock moves
     * while waiting.
     */
    static void waitWithClock(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void bannerRotatesTheSponsorsAndOpensTheDetail() throws Exception {
        Activity main = mainWithBanner();
        // The detail opens with the sponsor serialized as JSON in the objString extra.
        tap(main, "Northbridge Foundation");
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(BannerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("objString").contains("\"companyName\":\"Northbridge Foundation\""));
    }

    /** The banner hides on a tab whose screen its config names (Networking's hello list: "my network") and shows again on the others. */
    @Test
    public void bannerFollowsTheTabShown() throws Exception {
        // Added before start, so the banner config read at start lists "my network".
        backend.data().getAsJsonObject("bannerConfig").getAsJsonObject("sponsor").getAsJsonArray("hideOnModules").add("my network");
        Activity main = mainWithBanner();
        tap(main, "Networking");
        // Visibility changes only on the service's next poll, so the clock has to run.
        waitWithClock(() -> main.findViewById(R.id.main_banner).getVisibility() == View.GONE);
        tap(main, "Home");
        waitWithClock(() -> main.findViewById(R.id.main_banner).getVisibility() == View.VISIBLE);
    }
}
