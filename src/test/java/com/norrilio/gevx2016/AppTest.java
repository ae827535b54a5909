package com.norrilio.gevx2016;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norrilio.gevx2016.activity.SplashScreenActivity;
import com.norrilio.gevx2016.activity.event.EventContainerPasscodeActivity;
import com.norrilio.gevx2016.aws.AWSEnterPasswordActivity;
import com.norrilio.gevx2016.aws.AWSLoginActivity;
import com.norrilio.gevx2016.aws.model.AWSLoginScreenLaunchType;
import com.norrilio.gevx2016.services.RegistrationIntentService;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import sg.org.isca.isca_practitioners_conference.R;
import stubs.backend.Backend;

/** Base of the app's tests: the backend stand-in on loopback, the app pointed at it, helpers to drive screens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    /**
     * Shared by every test of a class: started once before them and stopped after them.
     */
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new Backend().start();
        // Set before any activity is built, so the app reads the local backend's addresses.
        System.setProperty("app.api.baseUrl", backend.baseUrl());
        System.setProperty("app.pubnub.origin", backend.pubnub().origin());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Lets the app's calls still under way answer here, on this test's main looper, not on the next test's. */
    @After
    public void finishCalls() {
        // Threads are matched by the "OkHttp http" name prefix. The final idle delivers what they
        // posted. The wait is bounded by waitUntil's 40 s.
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper and waits (jobs run on their own threads) until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        // Gives up after 40 seconds and polls every 20 ms.
        long end = System.currentTimeMillis() + 40000;
        while (true) {
            // The looper is idled before each check, so posts from background threads since the
            // last pass run first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Waits as waitUntil does, letting the main looper's clock run on (frames, delayed posts) meanwhile. */
    protected static void await(BooleanSupplier condition) {
        waitUntil(() -> {
            // Each check moves the main looper's clock on by 16 ms, about one 60 Hz frame, so
            // delayed posts come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.getAsBoolean();
        });
    }

    /** Starts the app from its launcher activity; returns the screen it opens, once its tabs show. */
    protected static Activity startMain() throws Exception {
        Activity main = next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        // The "More" tab label marks that the main screen's tabs are showing.
        await(() -> screenText(main).contains("More"));
        return main;
    }

    /** Logs in to the event with its code and runs the registration service the login starts; returns the splash once its start-up is done. */
    protected static Activity eventLogin() throws Exception {
        Activity screen = Robolectric.buildActivity(EventContainerPasscodeActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_text_passcode)).setText("PC2019");
        screen.findViewById(R.id.button_continue).performClick();
        // The login only asks for the registration service to start; here it is taken from the
        // started services and run by hand.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // onCreate injects the fields, then handleIntent enqueues the device token post for the
        // current event.
        Robolectric.buildIntentService(RegistrationIntentService.class, service).create().handleIntent();
        Activity splash = next(screen);
        // Returns only once the splash has asked for its next screen.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return splash;
    }

    /** Signs a backend user in through the e-mail and password steps of the user pool screens, opened as the "log in" prompts do. */
    protected static void signIn(String email, String password) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AWSLoginActivity.class);
        // The launch type is passed as the enum's ordinal, so the screen opens the way the log-in
        // prompts open it.
        intent.putExtra("LAUNCH_TYPE", AWSLoginScreenLaunchType.MODAL.ordinal());
        Activity login = Robolectric.buildActivity(AWSLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.edit_text_email_id)).setText(email);
        login.findViewById(R.id.button_continue).performClick();
        String step = AWSEnterPasswordActivity.class.getName();
        // Activities other than the password step that the login starts are discarded, so that
        // follow picks the password step.
        waitUntil(() -> {
            Intent i = shadowOf(login).peekNextStartedActivity();
            if (i != null && !i.getComponent().getClassName().equals(step)) {
                shadowOf(login).getNextStartedActivity();
            }
            return i != null && i.getComponent().getClassName().equals(step);
        });
        Activity pass = follow(login);
        ((EditText) pass.findViewById(R.id.edit_text_pass_code)).setText(password);
        pass.findViewById(R.id.button_continue).performClick();
        // The password screen finishing marks the sign-in as done.
        await(pass::isFinishing);
    }

    /** Starts the activity the given one asked for, as the system would. */
    @SuppressWarnings("unchecked")
    protected static Activity follow(Activity from) throws ClassNotFoundException {
        // Taking the request consumes it, so a second call gets the next request, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // The class comes from the intent's component, so only explicit intents can be followed.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity to start another one and starts it. */
    protected static Activity next(Activity from) throws ClassNotFoundException {
        // peek leaves the request in place for follow to take.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    /** The text of every shown TextView under the view, one a line. */
    protected static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        collectText(view, text);
        return text.toString();
    }

    /** The text of every shown TextView of the activity's window, one a line. */
    protected static String screenText(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    /** Lays the window out now (frames don't always come when a later test's looper idles). */
    protected static View laidOut(View view) {
        // The whole window is laid out at 720×1280 even when a child view is passed in; the child
        // is returned.
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return view;
    }

    /** Waits until the text shows under the view; on time-out says what shows. */
    protected static void waitFor(View root, String text) {
        try {
            await(() -> screenText(laidOut(root)).contains(text));
        } catch (AssertionError e) {
            // The message lists the text showing at time-out.
            throw new AssertionError("no \"" + text + "\" in:\n" + screenText(root));
        }
    }

    /** Waits until the text shows on the activity's window. */
    protected static void waitFor(Activity activity, String text) {
        waitFor(activity.getWindow().getDecorView(), text);
    }

    /** The first shown TextView under the view whose text is {@code text}, or null. */
    protected static TextView find(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree; INVISIBLE and GONE are both skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text has to match. It is compared as characters, so spans in the shown text
        // don't matter.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The search is depth-first in child order, and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first shown view of the type under the view, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View view, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view with the id under the view, or null. */
    protected static View visible(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = visible(((ViewGroup) v).getChildAt(i), id);
            if (f != null) return f;
        }
        return null;
    }

    /** Taps the view as a user would: the nearest clickable view holding it, or else its RecyclerView row by a touch. */
    protected static void tap(View view) {
        View v = view;
        // Stops at the first clickable view, or at a direct child of a RecyclerView, whichever
        // comes first.
        while (!v.isClickable() && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        if (v.isClickable()) {
            v.performClick();
        } else {
            // The touch point is the row's centre in the list's coordinates: a 720×100 row at top
            // 200 is touched at (360, 250).
            float x = v.getLeft() + v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
            // Down, then up 10 ms later at the same point, makes a tap rather than a long press.
            long t = SystemClock.uptimeMillis();
            ((View) v.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            ((View) v.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Runs what the tap posted before returning.
        waitUntil(() -> true);
    }

    /** Taps the view showing the text under root, once it shows. */
    protected static void tap(View root, String text) {
        waitFor(root, text);
        // waitFor accepts the text inside a longer one, but find needs one TextView holding
        // exactly this text, so this waits for that as well.
        await(() -> find(root, text) != null);
        tap(find(root, text));
    }

    /** Taps the view showing the text on the activity's window, once it shows. */
    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    private static void collectText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
