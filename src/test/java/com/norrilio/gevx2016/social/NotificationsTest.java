package com.norrilio.gevx2016.social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norrilio.gevx2016.AppTest;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import sg.org.isca.isca_practitioners_conference.R;

/** Announcements and their unread badge; text is measured for real, so a long message shows cut off in the list. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationsTest extends AppTest {

    /** The badge beside the row with this name under root, "" when none shows. */
    static String badge(View root, String row, int badgeId) {
        View v = find(root, row);
        // Returns null while the row is not found yet, so callers comparing with equals keep
        // waiting.
        if (v == null) return null;
        while (v.findViewById(badgeId) == null) v = (View) v.getParent();
        TextView b = v.findViewById(badgeId);
        return b.getVisibility() == View.VISIBLE ? b.getText().toString() : "";
    }

    /** Taps the drawer button and lets the drawer slide in, frame by frame. */
    static View openDrawer(Activity main) {
        main.findViewById(R.id.btn_drawer).performClick();
        DrawerLayout drawer = main.findViewById(R.id.main_drawer_layout);
        // At most 100 frames of 16 ms, so about 1.6 s; computeScroll moves the drawer one settling
        // step per frame.
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        return main.findViewById(R.id.drawer_list);
    }

    /** The channel's announcements count as unread on More and in the drawer; opening a cut-off one shows it whole and marks it read. */
    @Test
    public void openingAnnouncementShowsDetailAndMarksItRead() throws Exception {
        Activity main = next(eventLogin());
        tap(main, "More");
        tap(main, "Announcements");
        waitUntil(() -> screenText(main).contains("Room change") && screenText(main).contains("Welcome"));
        // The listed announcements come from the channel's history.
        waitUntil(() -> backend.pubnub().requests().stream().anyMatch(r -> r.startsWith("v2/history/sub-key/sub-c-pc2019/channel/event_1_announcements")));
        main.onBackPressed();
        // Both history announcements count as unread before any has been opened.
        waitUntil(() -> "2".equals(badge(main.findViewById(R.id.recyclerView), "Announcements", R.id.more_item_badge)));
        tap(main, "Announcements");
        tap(main, "Welcome");
        // The detail shows the whole message, which the list showed cut off, and the list is no
        // longer on screen.
        waitUntil(() -> screenText(main).contains("NOTIFICATION DETAILS") && screenText(main).contains("in the Main Hall.") && !screenText(main).contains("Room change"));
        main.onBackPressed();
        // The first back returns from the detail to the list, the second returns to More.
        main.onBackPressed();
        // Opening one announcement leaves one unread.
        waitUntil(() -> "1".equals(badge(main.findViewById(R.id.recyclerView), "Announcements", R.id.more_item_badge)));
        // A newly started main screen must show the same count in the drawer.
        Activity again = startMain();
        View drawer = openDrawer(again);
        waitUntil(() -> "1".equals(badge(drawer, "Announcements", R.id.profile_drawer_item_badge)));
    }

    /** An announcement published on the event channel while the list shows comes into the list and raises the badge. */
    @Test
    public void announcementPublishedLiveShowsInListAndBadge() throws Exception {
        Activity main = SocialTest.announcements();
        // Publishing before the subscribe is in place would not reach the app.
        waitUntil(() -> backend.pubnub().requests().stream().anyMatch(r -> r.startsWith("v2/subscribe/sub-c-pc2019/event_1_announcements/")));
        JsonObject data = new JsonObject(), gcm = new JsonObject(), message = new JsonObject();
        data.addProperty("id", "n3");
        data.addProperty("title", "Lunch served");
        data.addProperty("message", "Lunch is served in the foyer.");
        data.addProperty("timestamp", System.currentTimeMillis());
        gcm.add("data", data);
        // The app reads an announcement from the message's pn_gcm.data object.
        message.add("pn_gcm", gcm);
        backend.pubnub().publish("event_1_announcements", message);
        waitFor(main, "Lunch served");
        main.onBackPressed();
        // The published announcement joins the two unread history announcements.
        waitUntil(() -> "3".equals(badge(main.findViewById(R.id.recyclerView), "Announcements", R.id.more_item_badge)));
    }
}
