package com.norrilio.gevx2016.social;

import static com.norrilio.gevx2016.social.SocialTest.asked;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norrilio.gevx2016.AppTest;
import com.norrilio.gevx2016.aws.pool.UserPoolProvider;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.meetings.MeetingsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import sg.org.isca.isca_practitioners_conference.R;

/** A received meeting invite answered from the meetings list, and a meeting cancelled from its chat. */
public class MeetingsTest extends AppTest {

    @After
    public void signOutAndReset() {
        UserPoolProvider.getInstance(RuntimeEnvironment.getApplication()).getUserPool().getCurrentUser().signOut();
        // Accept, decline and cancel all change the first seeded meeting, so it goes back to
        // "sent" for the next test.
        backend.data().getAsJsonArray("meetings").get(0).getAsJsonObject().addProperty("status", "sent");
    }

    static String status() {
        return backend.data().getAsJsonArray("meetings").get(0).getAsJsonObject().get("status").getAsString();
    }

    /** Picks an entry of a dialog's list, as a tap on that row does. */
    static void choose(Activity a, String text) {
        // The text is matched on an inner view, so the search climbs to the row that is a direct
        // child of the list; performItemClick needs that row.
        waitUntil(() -> find(a.getWindow().getDecorView(), text) != null);
        View v = find(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        // The position comes from the row view, so it holds however the list has scrolled.
        int position = list.getPositionForView(v);
        list.performItemClick(v, position, list.getItemIdAtPosition(position));
    }

    /** Chloe signed in, on the networking screen with David's invite under received requests (hello config: type meeting). */
    static Activity meetings() throws Exception {
        eventLogin();
        signIn("chloe@example.org", "Passw0rd1");
        Activity main = startMain();
        // Which sections the networking screen shows depends on the hello config, so it is loaded
        // before the screen opens.
        waitUntil(() -> CachePrefs.getInstance(RuntimeEnvironment.getApplication()).getHelloConfig() != null);
        tap(main, "Networking");
        // The header can appear before the row's buttons, so both are waited for.
        waitUntil(() -> screenText(main).contains("Received Requests") && visible(main.getWindow().getDecorView(), R.id.accept_btn) != null);
        return main;
    }

    /** Accepting the invite in the list tells the backend and moves it under meetings. */
    @Test
    public void receivedMeetingAcceptedFromList() throws Exception {
        Activity main = meetings();
        visible(main.getWindow().getDecorView(), R.id.accept_btn).performClick();
        waitUntil(() -> asked("PUT", "meetings/mt-seed1/accept", null));
        // Once accepted, the invite moves under Meetings with its sender, and the received section
        // disappears.
        waitUntil(() -> screenText(main).contains("Meetings\nDavid Lee") && !screenText(main).contains("Received Requests"));
        assertEquals("accepted", status());
    }

    /** Declining the invite in the list asks first (backing out keeps it as it was), then tells the backend and drops it. */
    @Test
    public void receivedMeetingDeclinedFromList() throws Exception {
        Activity main = meetings();
        View root = main.getWindow().getDecorView();
        visible(root, R.id.cancel_btn).performClick();
        waitUntil(() -> screenText(main).contains("decline the meeting invite from David Lee?"));
        // Backing out of the confirmation keeps the invite and its buttons.
        choose(main, "Cancel");
        waitUntil(() -> visible(root, R.id.accept_btn) != null && !screenText(main).contains("decline the meeting invite"));
        visible(root, R.id.cancel_btn).performClick();
        choose(main, "Continue");
        waitUntil(() -> !screenText(main).contains("Received Requests"));
        // Exactly one decline request, so the backed-out attempt sent nothing.
        assertEquals(1, backend.requests().stream().filter(r -> r.path.endsWith("meetings/mt-seed1/decline")).count());
        assertEquals("declined", status());
    }

    /** The chat with the inviter (from his profile) shows the invite's slot and place; accepting, then cancelling there reaches the
     *  backend, and the chat then offers to schedule anew (the slot screen for him). */
    @Test
    public void receivedMeetingAcceptedThenCancelledInChat() throws Exception {
        Activity main = meetings();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        tap(main, "David Lee");
        tap(main, "Request Received");
        // The chat lists the invite's slot, its place, then the two actions, in that order.
        waitUntil(() -> screenText(main).contains("MON, 20 MAY, 01:00 PM - 01:30 PM\nMeeting Point, Level 1\nAccept\nDecline"));
        tap(main, "Accept");
        waitUntil(() -> asked("PUT", "meetings/mt-seed1/accept", null));
        tap(main, "CANCEL MEETING");
        choose(main, "Continue");
        waitUntil(() -> asked("PUT", "meetings/mt-seed1/cancel", null));
        waitUntil(() -> screenText(main).contains("SCHEDULE MEETING"));
        assertEquals("cancelled", status());
        tap(main, "SCHEDULE MEETING");
        Intent slots = shadowOf(main).getNextStartedActivity();
        // Class and people-id are compared as one string, so a failure shows both.
        assertEquals(MeetingsActivity.class.getName() + " p5", slots.getComponent().getClassName() + " " + slots.getStringExtra("people-id"));
    }
}
