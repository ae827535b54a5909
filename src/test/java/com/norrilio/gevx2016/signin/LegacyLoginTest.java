/*
 * Drives the legacy e-mail and password sign-in screen and checks the result through the cached
 * access token. The setup starts the app from its splash screen and waits until a client token is
 * cached. legacySignIn fills both fields and presses continue. Each test reads the token before
 * signing in and compares it afterwards: a good password must replace it, and a wrong one must
 * leave it as it was.
 */
package com.norrilio.gevx2016.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.norrilio.gevx2016.AppTest;
import com.norrilio.gevx2016.activity.LoginActivity;
import com.norrilio.gevx2016.activity.SplashScreenActivity;
import com.norrilio.gevx2016.common.CachePrefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import sg.org.isca.isca_practitioners_conference.R;

/** The legacy e-mail and password sign-in (LogInPostJob). */
public class LegacyLoginTest extends AppTest {

    /** The app started up to its main screen, with its client token. */
    @Before
    public void startApp() throws Exception {
        next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        // The tests call getAccessToken().getAccessToken() straight away, so starting before a
        // token is cached would fail with a NullPointerException.
        waitUntil(() -> CachePrefs.requireInstance().getAccessToken() != null);
    }

    /**
     * Returns as soon as continue is pressed, before any request has finished, so each caller
     * waits for the outcome it expects.
     */
    static Activity legacySignIn(String email, String password) {
        Activity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_text_email_id)).setText(email);
        ((EditText) screen.findViewById(R.id.edit_text_pass_code)).setText(password);
        screen.findViewById(R.id.button_continue).performClick();
        return screen;
    }

    @Test
    public void emailAndPasswordSignInKeepsTheAccessToken() {
        String clientToken = CachePrefs.requireInstance().getAccessToken().getAccessToken();
        Activity screen = legacySignIn("chloe@example.org", "Passw0rd1");
        waitUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The new token may be stored after the screen finishes, so this waits on it separately.
        waitUntil(() -> !clientToken.equals(CachePrefs.requireInstance().getAccessToken().getAccessToken()));
        // The request must be a password grant with a Basic authorization header, and its form
        // body carries the e-mail URL-encoded, with "@" as %40.
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("oauth/token") && "grant_type=password".equals(r.query)
                && r.body.contains("username=chloe%40example.org") && r.header("authorization").startsWith("Basic ")));
    }

    @Test
    public void wrongPasswordIsRefused() {
        String clientToken = CachePrefs.requireInstance().getAccessToken().getAccessToken();
        Activity screen = legacySignIn("chloe@example.org", "Passw0rd2");
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("wrong email or password"));
        assertFalse(screen.isFinishing());
        // The refused attempt must not overwrite the client token captured before it.
        assertEquals(clientToken, CachePrefs.requireInstance().getAccessToken().getAccessToken());
    }
}
