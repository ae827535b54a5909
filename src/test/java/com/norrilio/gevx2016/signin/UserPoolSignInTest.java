/*
 * Walks the user-pool sign-in flow screen by screen, starting from the e-mail step. Which screen
 * follows the e-mail depends on the account: an unknown address goes to set-password, a known one
 * to enter-password, and an unconfirmed one to code verification. email opens that step as a modal
 * and submits the address. nextOf asserts which screen the flow moved to, and dialogMessage reads
 * error alerts. Verification and reset codes are read from CognitoUserPool.SENT_CODES, keyed by
 * address. Sign-in events reach the logins list only after listen() registers the test on the
 * app's bus.
 */
package com.norrilio.gevx2016.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.AppTest;
import com.norrilio.gevx2016.activity.SplashScreenActivity;
import com.norrilio.gevx2016.aws.AWSEnterPasswordActivity;
import com.norrilio.gevx2016.aws.AWSForgotPasswordActivity;
import com.norrilio.gevx2016.aws.AWSLoginActivity;
import com.norrilio.gevx2016.aws.AWSSetPasswordActivity;
import com.norrilio.gevx2016.aws.AWSVerifyCodeActivity;
import com.norrilio.gevx2016.aws.model.AWSLoginScreenLaunchType;
import com.norrilio.gevx2016.aws.pool.UserPoolProvider;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.events.LoginEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import sg.org.isca.isca_practitioners_conference.R;

/** Sign-in with the user pool, from the e-mail step through password, sign-up, verification and reset. */
public class UserPoolSignInTest extends AppTest {

    /**
     * Filled by onLogin only in tests that call listen() before acting, and checked to hold
     * exactly one event, so a second posted LoginEvent would fail those tests.
     */
    final List<LoginEvent> logins = new ArrayList<>();

    @Subscribe
    public void onLogin(LoginEvent event) {
        logins.add(event);
    }

    /** The app started as the launcher does, up to its main screen (event config loaded). */
    @Before
    public void startApp() throws Exception {
        next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
    }

    /** Signs the pool's user out as the app's sign-out does (the pool stand-in keeps sessions for the whole run). */
    @After
    public void signOut() {
        // JUnit runs this after a failing test too, so the next test still starts with no pool
        // user signed in.
        UserPoolProvider.getInstance(RuntimeEnvironment.getApplication()).getUserPool().getCurrentUser().signOut();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Opens the e-mail step as the "log in" prompts do and submits the address; returns the screen. */
    static Activity email(String address) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AWSLoginActivity.class);
        // The launch type is passed as the enum's ordinal int, not as the enum value.
        intent.putExtra("LAUNCH_TYPE", AWSLoginScreenLaunchType.MODAL.ordinal());
        Activity screen = Robolectric.buildActivity(AWSLoginActivity.class, intent).setup().get();
        type(screen, R.id.edit_text_email_id, address);
        screen.findViewById(R.id.button_continue).performClick();
        return screen;
    }

    /**
     * On failure the assertion names the screen actually shown, which tells which branch the flow
     * took after the e-mail step.
     */
    static Activity nextOf(Activity from, Class<?> expected) throws Exception {
        Activity shown = next(from);
        assertEquals(expected, shown.getClass());
        return shown;
    }

    static String dialogMessage() {
        // The alert appears only after the submitted check completes, so this waits before reading
        // its message.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Must run before the action that posts the LoginEvent, or that event never reaches the logins
     * list.
     */
    void listen() {
        ((ActigageApplication) RuntimeEnvironment.getApplication()).getAppComponent().getBus().register(this);
    }

    @Test
    public void newEmailSignsUpVerifiesAndIsSignedIn() throws Exception {
        listen();
        Activity password = nextOf(email("newbie@example.org"), AWSSetPasswordActivity.class);
        type(password, R.id.edit_text_pass_code, "Newbie123");
        password.findViewById(R.id.button_submit).performClick();
        Activity verify = nextOf(password, AWSVerifyCodeActivity.class);
        // The code is recorded only once sign-up has gone through, so reading SENT_CODES before
        // this wait could return null.
        waitUntil(() -> CognitoUserPool.SENT_CODES.containsKey("newbie@example.org"));
        type(verify, R.id.edit_text_verification_code, CognitoUserPool.SENT_CODES.get("newbie@example.org"));
        verify.findViewById(R.id.button_continue).performClick();
        waitUntil(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
        assertEquals(1, logins.size());
        assertNotNull(CachePrefs.requireInstance().getCognitoSession());
        // After sign-in the app is expected to fetch the signed-in user's profile from users/me.
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("users/me")));
    }

    @Test
    public void knownEmailSignsInWithItsPassword() throws Exception {
        listen();
        Activity password = nextOf(email("chloe@example.org"), AWSEnterPasswordActivity.class);
        type(password, R.id.edit_text_pass_code, "Passw0rd1");
        password.findViewById(R.id.button_continue).performClick();
        waitUntil(password::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(password).getResultCode());
        assertEquals(1, logins.size());
        assertNotNull(CachePrefs.requireInstance().getCognitoSession());
        // The sign-in log is posted after the screen has finished, so this waits for it instead of
        // asserting at once.
        waitUntil(() -> backend.requests().stream().anyMatch(r -> r.path.equals("events/1/user-logs") && r.body.contains("chloe@example.org")));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        Activity password = nextOf(email("david@example.org"), AWSEnterPasswordActivity.class);
        type(password, R.id.edit_text_pass_code, "NotHisPassword1");
        password.findViewById(R.id.button_continue).performClick();
        assertEquals(password.getString(R.string.dialog_message_wrong_password), dialogMessage());
        assertTrue(!password.isFinishing());
        // A refused password must leave no pool session in the cache.
        assertNull(CachePrefs.requireInstance().getCognitoSession());
    }

    @Test
    public void forgotPasswordSetsANewOneWithTheIssuedCode() throws Exception {
        Activity password = nextOf(email("david@example.org"), AWSEnterPasswordActivity.class);
        password.findViewById(R.id.text_forgot_password).performClick();
        Activity reset = nextOf(password, AWSForgotPasswordActivity.class);
        // No button is pressed on the reset screen, so the code must be issued as part of reaching
        // it.
        waitUntil(() -> CognitoUserPool.SENT_CODES.containsKey("david@example.org"));
        type(reset, R.id.edit_text_reset_code, CognitoUserPool.SENT_CODES.get("david@example.org"));
        type(reset, R.id.edit_text_update_pass_code, "Renewed123");
        reset.findViewById(R.id.button_update_password).performClick();
        waitUntil(reset::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());

        // A second pass through the e-mail step shows that the new password replaced the old one
        // for this account.
        Activity again = nextOf(email("david@example.org"), AWSEnterPasswordActivity.class);
        type(again, R.id.edit_text_pass_code, "Renewed123");
        again.findViewById(R.id.button_continue).performClick();
        waitUntil(again::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
    }

    @Test
    public void emptyOrMalformedEmailIsRefusedOnTheEmailScreen() {
        // No dialog is checked for the empty address; dialogMessage reads only the latest alert,
        // which belongs to the malformed address.
        Activity empty = email("");
        Activity malformed = email("chloe.example.org");
        assertEquals(malformed.getString(R.string.dialog_message_invalid_email_address), dialogMessage());
        waitUntil(() -> true);
        assertNull(shadowOf(empty).peekNextStartedActivity());
        assertNull(shadowOf(malformed).peekNextStartedActivity());
        // Neither address may reach the backend's verify-email check, so both are refused on the
        // device.
        assertTrue(backend.requests().stream().noneMatch(r -> r.path.endsWith("verify-email")));
    }

    @Test
    public void unconfirmedAccountConfirmsWithItsCodeThenGivesItsPassword() throws Exception {
        // An unconfirmed account skips the password step and goes straight to verification.
        Activity verify = nextOf(email("erin@example.org"), AWSVerifyCodeActivity.class);
        verify.findViewById(R.id.text_resend_verification_code).performClick();
        waitUntil(() -> CognitoUserPool.SENT_CODES.containsKey("erin@example.org"));
        String code = CognitoUserPool.SENT_CODES.get("erin@example.org");
        // Appending a digit makes the entry differ from the issued code, whatever that code is.
        type(verify, R.id.edit_text_verification_code, code + "9");
        verify.findViewById(R.id.button_continue).performClick();
        // Only the prefix is compared, since the rest of the message may carry further detail.
        assertTrue(dialogMessage().startsWith("Invalid verification code"));
        type(verify, R.id.edit_text_verification_code, code);
        verify.findViewById(R.id.button_continue).performClick();
        // Confirming the code does not sign the user in; it leads on to the password step.
        Activity password = nextOf(verify, AWSEnterPasswordActivity.class);
        type(password, R.id.edit_text_pass_code, "Passw0rd3");
        password.findViewById(R.id.button_continue).performClick();
        waitUntil(password::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(password).getResultCode());
    }
}
