/*
 * Robolectric tests drive the main activity by clicking tab-bar children and tapping visible text,
 * then read back the text of whichever fragment of a given class is on screen. shown walks the
 * activity's support fragment manager and, through the private overload, every nested child
 * manager depth-first. It returns the first added, non-hidden fragment that has a view and a true
 * user-visible hint, so only the current pager page counts. The tests cover the day-by-day
 * listing, the repository's disk fallback, bookmarking checked against recorded backend requests,
 * My Schedule and track listings. tab, requested and openSession are also used by RatingNotesTest.
 */
package com.norrilio.gevx2016.agenda;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.AppTest;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.model.Session;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import sg.org.isca.isca_practitioners_conference.R;
import stubs.backend.Backend;

public class AgendaTest extends AppTest {

    /**
     * Clicks the i-th child of the tab bar; these tests use 1 for the agenda and 4 for the screen
     * listing My Schedule, Tracks and My Notes. An index past the last child makes getChildAt
     * return null, and the click throws NullPointerException.
     */
    static void tab(Activity main, int i) {
        ((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(i).performClick();
    }

    /** The shown fragment of this type (a pager's page has the user-visible hint). */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(Activity main, Class<T> type) {
        // Top-level fragments are tried in manager order and the first match wins, so if two
        // visible fragments of the type exist the earlier one is returned. The unchecked cast
        // holds because the overload returns only fragments that type.isInstance accepts.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            Fragment t = shown(f, type);
            if (t != null) return (T) t;
        }
        return null;
    }

    private static Fragment shown(Fragment f, Class<?> type) {
        // A detached, hidden or viewless fragment cannot be on screen and neither can its
        // children, so the whole subtree is skipped.
        if (!f.isAdded() || f.isHidden() || f.getView() == null) return null;
        // An off-screen pager page is still added and has a view, but its hint is false. It is not
        // returned, yet its children are still searched below.
        if (type.isInstance(f) && f.getUserVisibleHint()) return f;
        for (Fragment c : f.getChildFragmentManager().getFragments()) {
            Fragment t = shown(c, type);
            if (t != null) return t;
        }
        return null;
    }

    static String shownText(Activity main, Class<? extends Fragment> type) {
        Fragment f = shown(main, type);
        // Returns an empty string when nothing matches, so a contains check is simply false
        // instead of throwing on a null fragment.
        return f == null ? "" : screenText(laidOut(f.getView()));
    }

    @Test
    public void agendaListsSessionsByDay() throws Exception {
        Activity main = startMain();
        tab(main, 1);
        await(() -> shownText(main, AgendaListingFragment.class).contains("OPENING KEYNOTE"));
        String day1 = shownText(main, AgendaListingFragment.class);
        assertTrue(day1.contains("PANEL: LESSONS FROM THE FIELD") && day1.contains("HALL 3A"));
        // Workshops belong to the second day, so they must not be on the first day's page.
        assertFalse(day1.contains("WORKSHOP"));
        // Taps the day tab labelled 21 MAY to switch the pager to the second day.
        tap(main.getWindow().getDecorView(), "21 MAY");
        await(() -> shownText(main, AgendaListingFragment.class).contains("WORKSHOP: DESIGNING PROGRAMMES"));
        assertTrue(shownText(main, AgendaListingFragment.class).contains("CLOSING ADDRESS"));
        assertFalse(shownText(main, AgendaListingFragment.class).contains("OPENING KEYNOTE"));
        // Back goes one day left, then leaves the agenda for the first tab
        main.onBackPressed();
        await(() -> shownText(main, AgendaListingFragment.class).contains("OPENING KEYNOTE"));
        main.onBackPressed();
        // A null result means no agenda page is showing any more, which is how leaving the agenda
        // for the first tab is detected.
        await(() -> shown(main, AgendaListingFragment.class) == null);
    }

    /** A stale day whose server request fails is read from the disk copy that the first load saved. */
    @Test
    public void staleDayIsReadFromDiskWhenTheServerFails() throws Exception {
        Activity main = startMain();
        tab(main, 1);
        await(() -> shownText(main, AgendaListingFragment.class).contains("OPENING KEYNOTE"));
        // The day key of the page on screen, read from the fragment's arguments, so the reload
        // below asks for the same day.
        String day = shown(main, AgendaListingFragment.class).getArguments().getString("AGENDA_GROUP");
        AgendaRepository sessions = ((ActigageApplication) RuntimeEnvironment.getApplication()).getAppComponent().getAgendaRepository();
        sessions.unsubscribe();
        // Date 0 is the epoch. The test relies on this making the loaded day stale, so that
        // loadSessionSet goes to the server.
        sessions.setDate(new Date(0));
        // backend is also reached from static helpers, so the original sessions are kept here and
        // put back in the finally block whatever happens.
        JsonElement served = backend.data().get("sessions");
        JsonArray unreadable = new JsonArray();
        unreadable.add("unavailable");
        // Replaces the sessions with an array holding one string instead of session objects, so
        // the server's answer cannot be read as sessions.
        backend.data().add("sessions", unreadable);
        try {
            AtomicReference<List<Session>> loaded = new AtomicReference<>();
            sessions.loadSessionSet(day, null, true, new AgendaRepository.SessionsCallback() {
                // onEmpty stores an empty list, so the wait ends and the anyMatch assertion fails
                // rather than the wait hanging.
                @Override public void onEmpty() { loaded.set(new ArrayList<>()); }
                @Override public void onSessions(List<Session> list) { loaded.set(list); }
            });
            await(() -> loaded.get() != null);
            // Upper-casing the title makes the match independent of how the stored title is cased.
            assertTrue(loaded.get().stream().anyMatch(s -> s.title.toUpperCase().contains("OPENING KEYNOTE")));
        } finally {
            backend.data().add("sessions", served);
        }
    }

    /** The requests of this method whose path starts so, one a line. */
    static String requested(String method, String path) {
        // Each matching recorded request is written through its toString on its own line. No match
        // yields an empty string, which tests compare against, and two matches yield two lines,
        // which split("\n") counts.
        StringBuilder b = new StringBuilder();
        for (Backend.Recorded r : backend.requests()) {
            if (r.method.equals(method) && r.path.startsWith(path)) b.append(r).append('\n');
        }
        return b.toString();
    }

    /**
     * Switches to tab 1 first, so this works from any screen. It then taps the title and waits for
     * a detail fragment that shows it.
     */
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
        // The speaker appears in the detail later than the title, so the test waits for the name
        // before reading the screen text.
        await(() -> screenText(detail.getView()).contains("Dr Alice Tan"));
        String text = screenText(detail.getView());
        assertTrue(text.contains("MONDAY, MAY 20, 2019  \u2022  9:00 AM - 10:00 AM") && text.contains("HALL 3A") && text.contains("KEYNOTE SPEAKER"));
        // The description is in a WebView, whose content is not part of the screen text. Instead,
        // the HTML last handed to loadDataWithBaseURL is read through the Robolectric shadow.
        assertTrue(shadowOf((WebView) detail.getView().findViewById(R.id.tv_description)).getLastLoadDataWithBaseURL().data.contains("keep good habits"));
        CheckBox star = (CheckBox) detail.getView().findViewById(R.id.btn_bookmark);
        star.performClick();
        // The bookmark is sent as a PUT under the event's bookmarks path, and the recorded line
        // must carry the session id s1.
        await(() -> requested("PUT", "events/1/bookmarks").contains("s1"));
        main.onBackPressed();
        await(() -> shown(main, SessionDetailFragment.class) == null);
        SessionDetailFragment again = openSession(main, "OPENING KEYNOTE: PRACTICE THAT LASTS");
        CheckBox star2 = (CheckBox) again.getView().findViewById(R.id.btn_bookmark);
        // The reopened detail learns the bookmark state again, so the test waits until the star
        // shows checked before clicking it.
        await(star2::isChecked);
        star2.performClick();
        // Removing the bookmark is a DELETE on a path starting with bookmarks/. The star must be
        // unchecked afterwards.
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
        // Only the bookmarked panel may be listed, and none of the other sessions.
        assertFalse(list.contains("OPENING KEYNOTE") || list.contains("WORKSHOP") || list.contains("CLOSING"));
        // No 21 MAY day tab appears, so My Schedule gets tabs only for days that hold bookmarked
        // sessions.
        assertFalse(screenText(main).contains("21 MAY"));
    }

    @Test
    public void myScheduleWithoutBookmarksShowsItsEmptyText() throws Exception {
        // This test does not sign in, so there are no bookmarks and the empty state is expected.
        Activity main = startMain();
        tab(main, 4);
        View screen = main.getWindow().getDecorView();
        tap(screen, "My Schedule");
        // The View Sessions text marks the empty state, which also shows the My Agenda heading and
        // no session titles.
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
        // Waits until the set names are listed before tapping one of them.
        waitFor(screen, "Workshops");
        tap(screen, "Main Track");
        await(() -> shownText(main, AgendaListingFragment.class).contains("OPENING KEYNOTE"));
        // Main Track lists only its own sessions, so the workshop stays absent while its first day
        // is shown.
        assertFalse(screenText(screen).contains("WORKSHOP: DESIGNING PROGRAMMES"));
        tap(screen, "21 MAY");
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
        // The wait is on a detail fragment, not a listing, because a set holding one session skips
        // its list.
        await(() -> shownText(main, SessionDetailFragment.class).contains("WORKSHOP: DESIGNING PROGRAMMES"));
    }
}
