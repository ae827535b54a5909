/*
 * Tests search opened from the main screen's search button. Typing a query lists matching
 * sessions, people and companies, clearing it empties the list, and tapping a result opens its
 * detail. shown lays the window out tall before reading text, since a RecyclerView only creates
 * views for rows that fit. The second test signs in and checks that the user is left out of the
 * people results.
 */
package com.norrilio.gevx2016.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.norrilio.gevx2016.AppTest;
import com.norrilio.gevx2016.searchdetail.SearchDetailActivity;

import java.time.Duration;

import org.junit.Test;

import sg.org.isca.isca_practitioners_conference.R;

/** Search from the main screen's toolbar over the cached sessions, people and companies. */
public class SearchTest extends AppTest {

    /** The screen's text, laid out tall enough to hold every result row. */
    static String shown(Activity a) {
        View root = a.getWindow().getDecorView();
        // Exact 720×2560 specs make the window tall enough for every result row to be bound; at a
        // shorter height, rows below the fold would have no views and their text would be missing.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 2560);
        // Runs the main looper for one 16 ms frame, so posted updates are applied before the text
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        return screenText(root);
    }

    static Activity search(Activity main, String query) throws Exception {
        main.findViewById(R.id.btnSearch).performClick();
        Activity search = next(main);
        ((EditText) search.findViewById(R.id.search_src_text)).setText(query);
        // Laying out right after setting the query lets the filtered rows render before the caller
        // reads them.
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
        // An empty query shows no rows, not the full list.
        assertEquals(0, list.getChildCount());
        ((EditText) search.findViewById(R.id.search_src_text)).setText("st");
        // The query was set again first, so the result row exists to be tapped.
        tap(search, "Carmen Ortiz");
        Activity detail = next(search);
        assertTrue(detail instanceof SearchDetailActivity);
        // The detail loads asynchronously; the text comes from the selected person's record.
        waitUntil(() -> shown(detail).contains("Programme Lead"));
    }

    /** Signed in, attendees other than the user are found; the user herself is not. */
    @Test
    public void signedInSearchLeavesOutTheUser() throws Exception {
        Activity main = startMain();
        signIn("chloe@example.org", "Passw0rd1");
        tap(main, "More");
        tap(main, "Attendees");
        // Waiting for an attendee name ensures the attendee data is loaded before searching.
        waitUntil(() -> shown(main).contains("David Lee"));
        String text = shown(search(main, "er"));
        assertTrue(text, text.contains("David Lee") && text.contains("Carmen Ortiz"));
        assertFalse(text.contains("Chloe Ng"));
    }
}
