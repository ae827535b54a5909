/*
 * Covers the speaker and attendee lists grouped by category, a person's detail, back navigation in
 * the category pager, and the connect button when nobody is signed in. Each test starts a fresh
 * main screen and drives it by tapping visible labels.
 */
package com.norrilio.gevx2016.people;

import static com.norrilio.gevx2016.agenda.AgendaTest.shown;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.view.ViewPager;

import com.norrilio.gevx2016.AppTest;
import com.norrilio.gevx2016.aws.AWSLoginActivity;
import com.norrilio.gevx2016.widget.HelloMeetingButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import sg.org.isca.isca_practitioners_conference.R;

/** Speakers and attendees by category, a person's detail with their sessions, connect when signed out. */
public class PeopleTest extends AppTest {

    @Test
    public void speakersByCategoryOpenADetailWithTheirSessions() throws Exception {
        Activity main = startMain();
        tap(main, "Speakers");
        waitFor(main, "Keynote Speakers");
        waitFor(main, "Panelists");
        tap(main, "Dr Alice Tan");
        // The speaker's detail lists their sessions, so seeing the session title shows that both
        // the detail and its sessions loaded.
        waitFor(main, "OPENING KEYNOTE: PRACTICE THAT LASTS");
    }

    @Test
    public void backOnALaterCategoryGoesToTheFirst() throws Exception {
        Activity main = startMain();
        tap(main, "Speakers");
        waitFor(main, "Panelists");
        // shown, taken from the agenda tests, finds the fragment on display; the pager is read
        // from that fragment's view.
        ViewPager pager = shown(main, PeopleListingPagerFragment.class).getView().findViewById(R.id.viewPager);
        pager.setCurrentItem(1); // a swipe to the next category
        await(() -> pager.getCurrentItem() == 1);
        // Back on a later category must return the pager to index 0 instead of leaving the screen.
        main.onBackPressed();
        await(() -> pager.getCurrentItem() == 0);
    }

    @Test
    public void signedOutConnectToAnAttendeeAsksToSignIn() throws Exception {
        Activity main = startMain();
        tap(main, "More");
        tap(main, "Attendees");
        waitFor(main, "Practitioners");
        tap(main, "Chloe Ng");
        waitUntil(() -> find(main.getWindow().getDecorView(), HelloMeetingButton.class) != null);
        // When signed out, the click opens a dialog whose positive button must lead to the login
        // screen.
        find(main.getWindow().getDecorView(), HelloMeetingButton.class).performClick();
        waitUntil(() -> true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(AWSLoginActivity.class, next(main).getClass());
    }
}
