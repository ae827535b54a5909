package com.norrilio.gevx2016.people;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrilio.gevx2016.AppTest;
import com.norrilio.gevx2016.activity.SplashScreenActivity;

import org.robolectric.Robolectric;

/** Screen helpers for this area's tests: start the app, find a shown text, tap it as a user would. */
public abstract class Screens extends AppTest {

    protected static Activity startMain() throws Exception {
        Activity main = next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        waitFor(main, "OPENING KEYNOTE");
        return main;
    }

    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    protected static void waitFor(Activity a, String text) {
        try {
            waitUntil(() -> screenText(a.getWindow().getDecorView()).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not on screen:\n" + screenText(a.getWindow().getDecorView()));
        }
    }

    /** Taps the row or button showing the text: its click listener, or a touch on its RecyclerView row. */
    protected static void tap(Activity a, String text) {
        waitFor(a, text);
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        if (v.hasOnClickListeners()) {
            v.performClick();
        } else {
            RecyclerView rv = (RecyclerView) v.getParent();
            float x = v.getLeft() + v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        }
        waitUntil(() -> true);
    }
}
