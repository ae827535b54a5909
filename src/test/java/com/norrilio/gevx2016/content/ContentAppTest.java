package com.norrilio.gevx2016.content;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norrilio.gevx2016.AppTest;

import sg.org.isca.isca_practitioners_conference.R;

/** Helpers shared by the content tests: open a menu entry as a user would, find the web view, check what started. */
public abstract class ContentAppTest extends AppTest {

    /** Taps the tab "More", then the row of the More list titled {@code name}. */
    protected static void openMore(Activity main, String name) {
        ViewGroup tabs = main.findViewById(R.id.main_tab_bar);
        // More is the last tab in the bar.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        waitUntil(() -> main.findViewById(R.id.recyclerView) != null);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // RecyclerView only lays out rows near the screen. This scrolls up to 20 times by 300 px
        // (6000 px in all) and stops as soon as the row exists.
        for (int i = 0; i < 20 && find(list, name) == null; i++) {
            list.scrollBy(0, 300);
            // Lets the layout pass after the scroll run.
            waitUntil(() -> true);
        }
        // Searches the whole window, since the row may not be a child of the list found above.
        tap(find(main.getWindow().getDecorView(), name));
    }

    /** The shown web view under the activity's window. */
    protected static WebView webView(Activity activity) {
        return find(activity.getWindow().getDecorView(), WebView.class);
    }

    /** The activity started from {@code from}, which must be of the given type; returns its intent. */
    protected static Intent startedIntent(Activity from, Class<? extends Activity> type) {
        // Peek does not consume the intent, so follow() can still start it afterwards.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).peekNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static boolean requested(String method, String path) {
        // This is an exact path match, unlike the prefix match in AgendaTest.requested.
        return backend.requests().stream().anyMatch(r -> r.method().equals(method) && r.path().equals(path));
    }
}
