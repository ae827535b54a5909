/*
 * Tests the event code screen. submit opens a fresh EventContainerPasscodeActivity, types a code
 * and presses continue. A right code is posted to events/login, starts the splash and finishes the
 * screen. A wrong code, or one past its device limit, shows an alert and starts nothing. The last
 * test edits the backend's eventLogin data and restores the limit in finally.
 */
package com.norrilio.gevx2016.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.norrilio.gevx2016.AppTest;
import com.norrilio.gevx2016.activity.SplashScreenActivity;
import com.norrilio.gevx2016.activity.event.EventContainerPasscodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import sg.org.isca.isca_practitioners_conference.R;

/** The event code screen of container builds logs in with the event passcode. */
public class EventPasscodeTest extends AppTest {

    static Activity submit(String passcode) {
        // Each call builds a new activity, so no typed text or dialog carries over between
        // submits.
        Activity screen = Robolectric.buildActivity(EventContainerPasscodeActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_text_passcode)).setText(passcode);
        screen.findViewById(R.id.button_continue).performClick();
        return screen;
    }

    @Test
    public void rightPasscodeLogsInAndOpensSplash() {
        Activity screen = submit("PC2019");
        // The login call is asynchronous; the splash is started only after the backend answers.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The logged request to events/login must carry the typed code in its body.
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("events/login") && r.body.contains("PC2019")));
    }

    @Test
    public void wrongPasscodeShowsCodeInvalidError() {
        Activity screen = submit("WRONG");
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A wrong code is reported with the app's own string resource, while the device-limit case
        // below shows the text the server returned.
        assertEquals(screen.getString(R.string.dialog_message_incorrect_event_code),
                shadowOf(dialog).getMessage().toString());
        // peek leaves the started-activity queue unchanged; null means nothing was started.
        assertTrue(shadowOf(screen).peekNextStartedActivity() == null);
    }

    @Test
    public void codeUsedOnTooManyDevicesShowsTheServerMessage() {
        // Sets the limit to zero and drops the device list, so this submit reaches the limit.
        backend.data().getAsJsonObject("eventLogin").addProperty("maxUsage", 0);
        backend.data().getAsJsonObject("eventLogin").remove("devices");
        try {
            Activity screen = submit("PC2019");
            waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals("This event code has been used on the maximum number of devices",
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertTrue(shadowOf(screen).peekNextStartedActivity() == null);
        } finally {
            // Runs in finally, so the shared limit goes back to 3 for later tests even if an
            // assertion fails.
            backend.data().getAsJsonObject("eventLogin").addProperty("maxUsage", 3);
        }
    }
}
