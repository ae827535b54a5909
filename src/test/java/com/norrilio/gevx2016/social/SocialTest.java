package com.norrilio.gevx2016.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.norrilio.gevx2016.AppTest;
import com.norrilio.gevx2016.aws.pool.UserPoolProvider;
import com.google.android.gms.iid.InstanceID;
import com.norrilio.gevx2016.activity.MainActivity;
import com.norrilio.gevx2016.meetings.MeetingsActivity;
import com.google.gson.JsonObject;
import com.norrilio.gevx2016.services.MyGcmListenerService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import sg.org.isca.isca_practitioners_conference.R;

/** Notifications, hellos and chat, meetings, push, the PubNub channel. */
public class SocialTest extends AppTest {

    /** The pool stand-in keeps its session for the whole run and the backend its writes for the class: undo both. */
    @After
    public void signOutAndReset() {
        UserPoolProvider.getInstance(RuntimeEnvironment.getApplication()).getUserPool().getCurrentUser().signOut();
        backend.data().getAsJsonArray("hellos").get(0).getAsJsonObject().addProperty("status", "sent");
        backend.data().getAsJsonArray("hellos").get(0).getAsJsonObject().addProperty("from", "p5");
        backend.data().getAsJsonArray("meetings").get(0).getAsJsonObject().addProperty("status", "sent");
        backend.data().getAsJsonObject("helloConfig").addProperty("type", "meeting");
        while (backend.data().getAsJsonArray("meetings").size() > 1) backend.data().getAsJsonArray("meetings").remove(1);
        while (backend.data().getAsJsonArray("hellos").size() > 2) backend.data().getAsJsonArray("hellos").remove(2);
    }

    static boolean asked(String method, String pathEnd, String query) {
        // The method must match exactly, and the path only at its end. A null query accepts any
        // query; otherwise the query must contain the given text.
        return backend.requests().stream().anyMatch(r -> r.method.equals(method) && r.path.endsWith(pathEnd)
                && (query == null || String.valueOf(r.query).contains(query)));
    }

    /** The event login starts the registration service, which registers the instance-id token with the backend. */
    @Test
    public void eventLoginRegistersDeviceToken() throws Exception {
        eventLogin();
        // The same token the app gets for the sender id, so the test knows what must be
        // registered.
        String token = InstanceID.getInstance(RuntimeEnvironment.getApplication())
                .getToken(RuntimeEnvironment.getApplication().getString(R.string.gcm_sender_id), "GCM", null);
        // The token and the push type go in the query string of the request.
        waitUntil(() -> asked("POST", "events/1/device-tokens", "token=" + token + "&pushType=gcm"));
    }

    /** The keyset fetched at event login is applied: the app talks to PubNub with it and subscribes the event channel. */
    @Test
    public void eventLoginAppliesKeysetAndSubscribesChannel() throws Exception {
        next(eventLogin());
        // The subscribe path carries the subscribe key from the keyset served at event login, so
        // the keyset was applied.
        waitUntil(() -> backend.pubnub().requests().stream().anyMatch(r -> r.startsWith("v2/subscribe/sub-c-pc2019/event_1_announcements/")));
    }

    static Activity announcements() throws Exception {
        Activity main = next(eventLogin());
        tap(main, "More");
        tap(main, "Announcements");
        waitUntil(() -> screenText(main).contains("Room change") && screenText(main).contains("Welcome"));
        return main;
    }

    /** Announcements from the event channel's history are listed; tapping one with a link opens the linked screen. */
    @Test
    public void announcementsListOpensLinkedItem() throws Exception {
        Activity main = announcements();
        tap(main, "Room change");
        // The link opens the session, which replaces the announcements list.
        waitUntil(() -> screenText(main).contains("WORKSHOP: DESIGNING PROGRAMMES") && !screenText(main).contains("Room change"));
    }

    /** Deleting an announcement removes it from the list, also when the list is opened again. */
    @Test
    public void deletingAnnouncementRemovesIt() throws Exception {
        Activity main = announcements();
        tap(main, "Delete");
        waitUntil(() -> !screenText(main).contains("Room change"));
        assertTrue(screenText(main).contains("Welcome"));
        main.onBackPressed();
        tap(main, "Announcements");
        // The list, opened again, loads again; the deleted announcement stays gone.
        waitFor(main, "Welcome");
        assertTrue(!screenText(main).contains("Room change"));
    }

    static void push(String title, String message, String link) {
        // The data fields go as flat extras, the way GCM delivers them.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
        push.putExtra("from", "1234");
        push.putExtra("title", title);
        push.putExtra("message", message);
        push.putExtra("link", link);
        Robolectric.buildService(MyGcmListenerService.class, push).create().startCommand(0, 1);
    }

    /** Pushes with links, received the way GCM delivers them, build notifications that each open the main screen on their own link. */
    @Test
    public void pushWithLinkShowsNotificationOpeningTheLink() throws Exception {
        next(eventLogin());
        push("Room change", "Now in Room 301", "{\"resourceName\":\"sessions\",\"id\":\"s3\"}");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification is waited for before the second push, so a count of two shows the
        // second did not replace it.
        waitUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        push("Say hello", "Carmen is here", "{\"resourceName\":\"people\",\"id\":\"p3\"}");
        waitUntil(() -> shadowOf(nm).getAllNotifications().size() == 2);
        Notification n = null, hello = null;
        for (Notification each : shadowOf(nm).getAllNotifications()) {
            // Notifications are told apart by title; the other one is the hello.
            if ("Room change".equals(shadowOf(each).getContentTitle().toString())) n = each; else hello = each;
        }
        assertTrue(shadowOf(hello.contentIntent).getSavedIntent().getStringExtra("link-item").contains("\"id\":\"p3\""));
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertTrue(tap.getStringExtra("link-item").contains("\"id\":\"s3\""));
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // Opening the main screen with the notification's intent shows the linked session.
        Activity shown = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        waitUntil(() -> screenText(shown).contains("WORKSHOP: DESIGNING PROGRAMMES"));
    }

    /** Chloe signed in, on the networking screen with David's hello under received requests. */
    static Activity network() throws Exception {
        backend.data().getAsJsonArray("meetings").get(0).getAsJsonObject().addProperty("status", "accepted"); // no received meeting section
        backend.data().getAsJsonObject("helloConfig").addProperty("type", "message"); // hellos, whenever the config arrives
        Activity splash = eventLogin();
        signIn("chloe@example.org", "Passw0rd1");
        Activity main = startMain();
        tap(main, "Networking");
        waitUntil(() -> screenText(main).contains("Received Requests") && visible(main.getWindow().getDecorView(), R.id.accept_btn) != null);
        return main;
    }

    /** A hello received from another person is accepted from the list; the backend records it and it becomes a connection. */
    @Test
    public void receivedHelloAcceptedFromList() throws Exception {
        Activity main = network();
        visible(main.getWindow().getDecorView(), R.id.accept_btn).performClick();
        // The reaction is sent in the query of a PUT on the hello.
        waitUntil(() -> asked("PUT", "hellos/hello-seed1", "reaction=accept"));
        waitUntil(() -> !screenText(main).contains("Received Requests"));
        // Accepting changes the first seeded hello in the backend data.
        assertEquals("accepted", backend.data().getAsJsonArray("hellos").get(0).getAsJsonObject().get("status").getAsString());
    }

    /** Say Hello on a person's screen stores a hello from the signed-in user to that person, as the person's list reads it. */
    @Test
    public void sayHelloFromPersonScreenIsSentBySignedInUser() throws Exception {
        backend.data().getAsJsonObject("helloConfig").addProperty("type", "message");
        backend.data().getAsJsonArray("hellos").get(0).getAsJsonObject().addProperty("from", "p1"); // no hello between David and Chloe
        Activity main = next(eventLogin());
        signIn("david@example.org", "Passw0rd2");
        tap(main, "More");
        tap(main, "Attendees");
        tap(main, "Chloe Ng");
        tap(main, "Say Hello");
        waitFor(main, "Hello Sent");
        // The new hello is appended after the two seeded ones and removed again after the test.
        JsonObject sent = backend.data().getAsJsonArray("hellos").get(2).getAsJsonObject();
        // The sender is the signed-in user's id and the receiver the opened person's, with status
        // "sent".
        assertEquals("p5 p4 sent", sent.get("from").getAsString() + " " + sent.get("to").getAsString() + " " + sent.get("status").getAsString());
    }

    /** Declining a received hello tells the backend and drops the request from the list. */
    @Test
    public void receivedHelloDeclinedFromList() throws Exception {
        Activity main = network();
        visible(main.getWindow().getDecorView(), R.id.cancel_btn).performClick();
        waitUntil(() -> asked("PUT", "hellos/hello-seed1", "reaction=decline"));
        waitUntil(() -> !screenText(main).contains("Received Requests"));
    }

    /** With a connection, a chat message goes out through PubNub on the hello's channel, and shows in the conversation. */
    @Test
    public void chatMessageToConnectionGoesThroughPubnub() throws Exception {
        Activity main = network();
        // The hello button opens the chat, available only with a connection.
        visible(main.getWindow().getDecorView(), R.id.hello_btn).performClick();
        waitUntil(() -> visible(main.getWindow().getDecorView(), R.id.send_message) != null);
        ((EditText) visible(main.getWindow().getDecorView(), R.id.send_message)).setText("See you at the workshop");
        visible(main.getWindow().getDecorView(), R.id.btn_send).performClick();
        // The message goes out on the channel named after the hello's id.
        waitUntil(() -> backend.pubnub().history("hello_hello-seed2").stream().anyMatch(e -> e.message.toString().contains("See you at the workshop")));
        waitUntil(() -> screenText(main).contains("See you at the workshop"));
        // Each sent message is also logged to the backend.
        waitUntil(() -> asked("POST", "events/1/message-logs", null));
    }

    /** Picking a free slot of a person and sending the invite creates the meeting at the backend and returns its id. */
    @Test
    public void meetingInviteToFreeSlotIsCreated() throws Exception {
        eventLogin();
        signIn("chloe@example.org", "Passw0rd1");
        // The people-id chooses whose free slots the screen shows.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MeetingsActivity.class).putExtra("people-id", "p5");
        Activity screen = Robolectric.buildActivity(MeetingsActivity.class, open).setup().get();
        View root = screen.getWindow().getDecorView();
        waitUntil(() -> visible(root, R.id.meetingSlotView) != null);
        visible(root, R.id.meetingSlotView).performClick();
        // The same button first moves from slot picking to the message step, then sends the
        // invite.
        screen.findViewById(R.id.btnNavigationMeeting).performClick();
        waitUntil(() -> visible(root, R.id.etSendInviteMessage) != null);
        ((EditText) visible(root, R.id.etSendInviteMessage)).setText("Lunch?");
        screen.findViewById(R.id.btnNavigationMeeting).performClick();
        waitUntil(screen::isFinishing);
        String id = shadowOf(screen).getResultIntent().getStringExtra("MEETING_ID");
        // The created meeting is appended after the seeded one and removed after the test.
        JsonObject m = backend.data().getAsJsonArray("meetings").get(1).getAsJsonObject();
        // All fields are compared as one string, so a failure shows every value, and the id must
        // equal the one returned to the caller.
        assertEquals(id + " p4 p5 slot-p5-1 sent Lunch?", m.get("id").getAsString() + " " + m.get("sender").getAsString() + " " + m.get("receiver").getAsString()
                + " " + m.getAsJsonObject("slot").get("id").getAsString() + " " + m.get("status").getAsString() + " " + m.get("message").getAsString());
    }
}
