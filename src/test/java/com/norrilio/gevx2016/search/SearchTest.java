package com.norrilio.gevx2016.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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

import com.norrilio.gevx2016.AppTest;
import com.norrilio.gevx2016.activity.SplashScreenActivity;
import com.norrilio.gevx2016.aws.AWSLoginActivity;
import com.norrilio.gevx2016.aws.model.AWSLoginScreenLaunchType;
import com.norrilio.gevx2016.searchdetail.SearchDetailActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import sg.org.isca.isca_practitioners_conference.R;

/** J23: search from the main screen's toolbar over the cached sessions, people and companies. */
public class SearchTest extends AppTest {

    /** The screen's text, laid out tall enough to hold every result row. */
    static String shown(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 2560);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        return screenText(root);
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Taps the row or button showing the text: its click listener, or a touch on its list row. */
    static void tap(Activity a, String text) {
        waitUntil(() -> shown(a).contains(text));
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        if (v.hasOnClickListeners()) {
            v.performClick();
            return;
        }
        long t = SystemClock.uptimeMillis();
        float x = v.getLeft() + 1, y = v.getTop() + 1;
        ((View) v.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ((View) v.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    static Activity startMain() throws Exception {
        return next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
    }

    static Activity search(Activity main, String query) throws Exception {
        main.findViewById(R.id.btnSearch).performClick();
        Activity search = next(main);
        ((EditText) search.findViewById(R.id.search_src_text)).setText(query);
        shown(search);
        return search;
    }

    @Test
    public void searchFindsSessionsPeopleAndCompaniesAndOpensAResult() throws Exception {
        Activity main = startMain();
        tap(main, "Speakers");
        Activity search = search(main, "st");
        String text = shown(search);
        assertTrue(text, text.contains("OPENING KEYNOTE: PRACTICE THAT LASTS") && text.contains("Dr Alice Tan") && text.contains("Carmen Ortiz"));
        assertFalse(text.contains("CLOSING ADDRESS") || text.contains("Ben Lim"));
        RecyclerView list = (RecyclerView) search.findViewById(R.id.searchable_recycler_view);
        assertEquals(4, list.getChildCount()); // Eastside Partners once, though the sponsor list holds it per category
        ((EditText) search.findViewById(R.id.search_src_text)).setText("");
        shown(search);
        assertEquals(0, list.getChildCount());
        ((EditText) search.findViewById(R.id.search_src_text)).setText("st");
        tap(search, "Carmen Ortiz");
        Activity detail = next(search);
        assertTrue(detail instanceof SearchDetailActivity);
        waitUntil(() -> shown(detail).contains("Programme Lead"));
    }

    /** Signed in, attendees other than the user are found; the user herself is not. */
    @Test
    public void signedInSearchLeavesOutTheUser() throws Exception {
        Activity main = startMain();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AWSLoginActivity.class);
        intent.putExtra("LAUNCH_TYPE", AWSLoginScreenLaunchType.MODAL.ordinal());
        Activity login = Robolectric.buildActivity(AWSLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.edit_text_email_id)).setText("chloe@example.org");
        login.findViewById(R.id.button_continue).performClick();
        Activity pass = next(login);
        ((EditText) pass.findViewById(R.id.edit_text_pass_code)).setText("Passw0rd1");
        pass.findViewById(R.id.button_continue).performClick();
        waitUntil(pass::isFinishing);
        tap(main, "More");
        tap(main, "Attendees");
        waitUntil(() -> shown(main).contains("David Lee"));
        String text = shown(search(main, "er"));
        assertTrue(text, text.contains("David Lee") && text.contains("Carmen Ortiz"));
        assertFalse(text.contains("Chloe Ng"));
    }
}
