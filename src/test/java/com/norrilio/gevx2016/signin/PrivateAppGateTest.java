/*
 * Switches the private-app gate on in the backend data, then starts the app and checks how each
 * gate type behaves. startGated must write the flag and type before the splash activity is built,
 * so that the app starts up with the gate already on. The passcode and user_passcode tests use
 * gate() to wait for the passcode dialog and submit() to type into it and press submit. A wrong
 * code must raise the invalid-passcode toast and keep the dialog open. The login type instead
 * opens the sign-in screen, and its back button sends the user to the splash launcher.
 */
package com.norrilio.gevx2016.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.norrilio.gevx2016.AppTest;
import com.norrilio.gevx2016.activity.SplashScreenActivity;
import com.norrilio.gevx2016.aws.AWSLoginActivity;
import com.norrilio.gevx2016.widget.PrivateAppDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sg.org.isca.isca_practitioners_conference.R;

/** An event whose private app is switched on gates the main screen. */
public class PrivateAppGateTest extends AppTest {

    /** Switches the private app on in the backend, of the given type, and starts the app up to its main screen. */
    static Activity startGated(String type) throws Exception {
        backend.data().getAsJsonObject("privateApp").addProperty("isEnabled", true);
        backend.data().getAsJsonObject("privateApp").addProperty("type", type);
        return next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
    }

    static PrivateAppDialog gate() {
        // Checks both the dialog type and isShowing, because the latest dialog may be some other
        // dialog or one already dismissed.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PrivateAppDialog && ShadowDialog.getLatestDialog().isShowing());
        return (PrivateAppDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Returns right after the click, so callers wait for either the toast or the dialog to close.
     */
    static void submit(Dialog gate, String passcode) {
        ((EditText) gate.findViewById(R.id.edit_text_passcode)).setText(passcode);
        gate.findViewById(R.id.button_submit).performClick();
    }

    @Test
    public void passcodeGateRefusesAWrongPasscodeAndOpensWithTheRightOne() throws Exception {
        Activity main = startGated("passcode");
        PrivateAppDialog gate = gate();
        submit(gate, "1111");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.private_app_invalid_passcode), ShadowToast.getTextOfLatestToast());
        assertTrue(gate.isShowing());
        // The test depends on this code being accepted for the passcode type, unlike "1111".
        submit(gate, "2468");
        waitUntil(() -> !gate.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void loginGateSendsToSignInAndBackExitsToTheLauncher() throws Exception {
        Activity main = startGated("login");
        // With the login type, the main screen starts the sign-in screen directly rather than
        // showing a dialog.
        Activity signIn = next(main);
        assertEquals(AWSLoginActivity.class, signIn.getClass());
        signIn.findViewById(R.id.btn_back).performClick();
        // getNextStartedActivity also removes the intent from the queue, so each intent can be
        // read only once.
        Intent launcher = shadowOf(signIn).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void userPasscodeGateIsCheckedByTheServer() throws Exception {
        Activity main = startGated("user_passcode");
        PrivateAppDialog gate = gate();
        // This refusal is detected only through the same toast as the plain passcode gate; the
        // request is asserted only for the accepted code.
        submit(gate, "1234");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(main.getString(R.string.private_app_invalid_passcode), ShadowToast.getTextOfLatestToast());
        assertTrue(gate.isShowing());
        submit(gate, "7777");
        waitUntil(() -> !gate.isShowing());
        // The accepted passcode must appear in the body of the request to the event's private-app
        // validate endpoint.
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("events/1/private-app/validate") && r.body.contains("7777")));
    }
}
