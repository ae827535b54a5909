package com.norrilio.gevx2016.agenda;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.norrilio.gevx2016.AppTest;
import com.norrilio.gevx2016.aws.AWSLoginActivity;
import com.norrilio.gevx2016.aws.model.AWSLoginScreenLaunchType;
import com.norrilio.gevx2016.activity.SplashScreenActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import sg.org.isca.isca_practitioners_conference.R;
import stubs.backend.Backend;

public class AgendaTest extends AppTest {

    /** Waits as waitUntil does, letting the main looper's clock run on (frames, delayed posts) meanwhile. */
    static void await(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return condition.getAsBoolean();
        });
    }

    static Activity startMain() throws Exception {
        Activity main = next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        await(() -> true);
        return main;
    }

    /** Signs in through the e-mail and password steps, opened as the "log in" prompts do. */
    static void signIn(String email, String password) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AWSLoginActivity.class);
        intent.putExtra("LAUNCH_TYPE", AWSLoginScreenLaunchType.MODAL.ordinal());
        Activity login = Robolectric.buildActivity(AWSLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.edit_text_email_id)).setText(email);
        login.findViewById(R.id.button_continue).performClick();
        Activity pass = next(login);
        ((EditText) pass.findViewById(R.id.edit_text_pass_code)).setText(password);
        pass.findViewById(R.id.button_continue).performClick();
        await(pass::isFinishing);
    }

    static void tab(Activity main, int i) {
        ((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(i).performClick();
    }

    /** The text view showing exactly this text, or null. */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the nearest clickable view holding the text, once it shows. */
    static void tap(View root, String text) {
        waitFor(root, text);
        View v = find(root, text);
        while (!v.isClickable() && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        if (v.isClickable()) {
            v.performClick();
            return;
        }
        // A row of a list that takes taps by touch: a tap on it.
        long t = SystemClock.uptimeMillis();
        float x = v.getLeft() + 1, y = v.getTop() + 1;
        ((View) v.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ((View) v.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Lays the window out now (frames don't always come when a later test's looper idles). */
    static View laidOut(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return view;
    }

    /** Waits until the text shows under the view; on time-out says what shows. */
    static void waitFor(View root, String text) {
        try {
            await(() -> screenText(laidOut(root)).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in:\n" + screenText(root));
        }
    }

    /** The shown fragment of this type (a pager's page has the user-visible hint). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(Activity main, Class<T> type) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            Fragment t = shown(f, type);
            if (t != null) return (T) t;
        }
        return null;
    }

    private static Fragment shown(Fragment f, Class<?> type) {
        if (!f.isAdded() || f.isHidden() || f.getView() == null) return null;
        if (type.isInstance(f) && f.getUserVisibleHint()) return f;
        for (Fragment c : f.getChildFragmentManager().getFragments()) {
            Fragment t = shown(c, type);
            if (t != null) return t;
        }
        return null;
    }

    static String shownText(Activity main, Class<? extends Fragment> type) {
        Fragment f = shown(main, type);
        return f == null ? "" : screenText(laidOut(f.getView()));
    }

    @Test
    public void agendaListsSessionsByDay() throws Exception {
        Activity main = startMain();
        tab(main, 1);
        await(() -> shownText(main, AgendaListingFragment.class).contains("OPENING KEYNOTE"));
        String day1 = shownText(main, AgendaListingFragment.class);
        assertTrue(day1.contains("PANEL: LESSONS FROM THE FIELD") && day1.contains("HALL 3A"));
        assertFalse(day1.contains("WORKSHOP"));
        tap(main.getWindow().getDecorView(), "MAY 21");
        await(() -> shownText(main, AgendaListingFragment.class).contains("WORKSHOP: DESIGNING PROGRAMMES"));
        assertTrue(shownText(main, AgendaListingFragment.class).contains("CLOSING ADDRESS"));
        assertFalse(shownText(main, AgendaListingFragment.class).contains("OPENING KEYNOTE"));
    }

    /** The requests of this method whose path starts so, one a line. */
    static String requested(String method, String path) {
        StringBuilder b = new StringBuilder();
        for (Backend.Recorded r : backend.requests()) {
            if (r.method.equals(method) && r.path.startsWith(path)) b.append(r).append('\n');
        }
        return b.toString();
    }

    static SessionDetailFragment openSession(Activity main, String title) {
        tab(main, 1);
        tap(main.getWindow().getDecorView(), title);
        await(() -> shownText(main, SessionDetailFragment.class).contains(title));
        return shown(main, SessionDetailFragment.class);
    }

    @Test
    public void sessionDetailShowsAndBookmarks() throws Exception {
        Activity main = startMain();
        signIn("chloe@example.org", "Passw0rd1");
        SessionDetailFragment detail = openSession(main, "OPENING KEYNOTE: PRACTICE THAT LASTS");
        await(() -> screenText(detail.getView()).contains("Dr Alice Tan"));
        String text = screenText(detail.getView());
        assertTrue(text.contains("MONDAY, MAY 20, 2019  \u2022  9:00 AM - 10:00 AM") && text.contains("HALL 3A") && text.contains("KEYNOTE SPEAKER"));
        assertTrue(shadowOf((WebView) detail.getView().findViewById(R.id.tv_description)).getLastLoadDataWithBaseURL().data.contains("keep good habits"));
        CheckBox star = (CheckBox) detail.getView().findViewById(R.id.btn_bookmark);
        star.performClick();
        await(() -> requested("PUT", "events/1/bookmarks").contains("s1"));
        main.onBackPressed();
        await(() -> shown(main, SessionDetailFragment.class) == null);
        SessionDetailFragment again = openSession(main, "OPENING KEYNOTE: PRACTICE THAT LASTS");
        CheckBox star2 = (CheckBox) again.getView().findViewById(R.id.btn_bookmark);
        await(star2::isChecked);
        star2.performClick();
        await(() -> requested("DELETE", "bookmarks/").length() > 0);
        assertFalse(star2.isChecked());
    }

    @Test
    public void myScheduleListsExactlyTheBookmarkedSessions() throws Exception {
        Activity main = startMain();
        signIn("chloe@example.org", "Passw0rd1");
        tab(main, 4);
        tap(main.getWindow().getDecorView(), "My Schedule");
        await(() -> shownText(main, AgendaListingFragment.class).contains("PANEL: LESSONS FROM THE FIELD"));
        String list = shownText(main, AgendaListingFragment.class);
        assertFalse(list.contains("OPENING KEYNOTE") || list.contains("WORKSHOP") || list.contains("CLOSING"));
        assertFalse(screenText(main.getWindow().getDecorView()).contains("MAY 21"));
    }

    @Test
    public void myScheduleWithoutBookmarksShowsItsEmptyText() throws Exception {
        Activity main = startMain();
        tab(main, 4);
        View screen = main.getWindow().getDecorView();
        tap(screen, "My Schedule");
        waitFor(screen, "View Sessions");
        assertTrue(screenText(screen).contains("My Agenda"));
        assertFalse(screenText(screen).contains("PANEL"));
    }

    @Test
    public void sessionSetsListTheirSessions() throws Exception {
        Activity main = startMain();
        tab(main, 4);
        View screen = main.getWindow().getDecorView();
        tap(screen, "Tracks");
        waitFor(screen, "Workshops");
        tap(screen, "Main Track");
        await(() -> shownText(main, AgendaListingFragment.class).contains("OPENING KEYNOTE"));
        assertFalse(screenText(screen).contains("WORKSHOP: DESIGNING PROGRAMMES"));
        tap(screen, "MAY 21");
        await(() -> shownText(main, AgendaListingFragment.class).contains("CLOSING ADDRESS"));
    }

    /** A set of one session opens that session directly, as the list code does for a single match. */
    @Test
    public void sessionSetOfOneSessionOpensIt() throws Exception {
        Activity main = startMain();
        tab(main, 4);
        View screen = main.getWindow().getDecorView();
        tap(screen, "Tracks");
        tap(screen, "Workshops");
        await(() -> shownText(main, SessionDetailFragment.class).contains("WORKSHOP: DESIGNING PROGRAMMES"));
    }
}
