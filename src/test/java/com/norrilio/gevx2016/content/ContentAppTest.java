package com.norrilio.gevx2016.content;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.norrilio.gevx2016.AppTest;
import com.norrilio.gevx2016.activity.SplashScreenActivity;

import java.time.Duration;

import org.robolectric.Robolectric;

import sg.org.isca.isca_practitioners_conference.R;

/** Helpers shared by the content tests: start the app and open a menu entry as a user would. */
public abstract class ContentAppTest extends AppTest {

    protected static Activity startMain() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Activity main = next(splash);
        waitUntil(() -> screenText(main.getWindow().getDecorView()).contains("More"));
        return main;
    }

    /** Taps the tab "More", then the row of the More list titled {@code name}. */
    protected static void openMore(Activity main, String name) {
        ViewGroup tabs = main.findViewById(R.id.main_tab_bar);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        waitUntil(() -> main.findViewById(R.id.recyclerView) != null);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        for (int i = 0; i < 20 && findText(list, name) == null; i++) {
            list.scrollBy(0, 300);
            waitUntil(() -> true);
        }
        tapRow(findText(main.getWindow().getDecorView(), name));
    }

    /** Taps the RecyclerView row holding the view, through the list's touch handling. */
    protected static void tapRow(View inRow) {
        View row = inRow;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RecyclerView list = (RecyclerView) row.getParent();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        waitUntil(() -> true);
    }

    /** The first shown TextView under the view whose text is {@code text}. */
    protected static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper with its clock moving until the condition holds (for delayed posts). */
    protected static void waitWithClock(java.util.function.BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return condition.getAsBoolean();
        });
    }

    /** The shown web view under the activity's window. */
    protected static WebView webView(Activity activity) {
        return find(activity.getWindow().getDecorView(), WebView.class);
    }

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

    /** The activity started from {@code from}, which must be of the given type; returns its intent. */
    protected static Intent startedIntent(Activity from, Class<? extends Activity> type) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).peekNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static boolean requested(String method, String path) {
        return backend.requests().stream().anyMatch(r -> r.method().equals(method) && r.path().equals(path));
    }
}
