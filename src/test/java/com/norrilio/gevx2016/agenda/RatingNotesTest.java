/*
 * Each test opens the keynote's detail through AgendaTest.openSession, presses Rate or Note, and
 * works with the activity that starts next. Ratings are filled in and submitted, then checked
 * against the JSON of requests recorded by the backend and read through AgendaTest.requested.
 * Clearing the recorded requests first keeps only this test's traffic. Notes are checked on the My
 * Notes list and in the mailto intent its email button starts, after a fake mail app is registered
 * so that intent resolves. Other tests check that submit stays disabled without stars, that an
 * empty note is refused, and that the detail survives two pause-resume cycles.
 */
package com.norrilio.gevx2016.agenda;

import static com.norrilio.gevx2016.agenda.AgendaTest.openSession;
import static com.norrilio.gevx2016.agenda.AgendaTest.requested;
import static com.norrilio.gevx2016.agenda.AgendaTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.norrilio.gevx2016.AppTest;
import com.norrilio.gevx2016.activity.addnotes.SessionAddNotesActivity;
import com.norrilio.gevx2016.activity.ratesession.SessionRatingActivity;
import com.norrilio.gevx2016.activity.ratespeaker.SpeakerRatingActivity;
import com.norrilio.gevx2016.fragment.speakers.PersonDetailFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import sg.org.isca.isca_practitioners_conference.R;

/** Rating sessions and speakers, and notes on sessions, from the session detail. */
public class RatingNotesTest extends AppTest {

    /**
     * The same title is used to tap the session in the listing and to recognise its detail.
     */
    private static final String KEYNOTE = "OPENING KEYNOTE: PRACTICE THAT LASTS";

    /**
     * Reopens the keynote from the agenda tab on every call, taps the button with the given text
     * on its detail view, and returns the activity that this started.
     */
    private static Activity openFromDetail(Activity main, String button) throws Exception {
        tap(openSession(main, KEYNOTE).getView(), button);
        return next(main);
    }

    /**
     * The int is widened to the float that setRating takes. A null comment leaves the field
     * untouched. The final wait is for the submit click to finish the screen.
     */
    private static void rate(Activity screen, int stars, String comment) {
        ((RatingBar) screen.findViewById(R.id.ratingBar)).setRating(stars);
        if (comment != null) ((EditText) screen.findViewById(R.id.txt_optional_comments)).setText(comment);
        screen.findViewById(R.id.btn_submit_ratings).performClick();
        await(screen::isFinishing);
    }

    @Test
    public void ratingASessionPostsItAndASecondRatingUpdatesIt() throws Exception {
        Activity main = startMain();
        signIn("chloe@example.org", "Passw0rd1");
        // Clears the requests made while starting and signing in, so requested sees only this
        // test's rating traffic.
        backend.clearRequests();
        Activity rating = openFromDetail(main, "Rate");
        assertEquals(SessionRatingActivity.class, rating.getClass());
        rate(rating, 4, "Clear and useful");
        String posted = requested("POST", "events/1/ratings");
        // The expected fragment fixes the field order objectType, objectId, stars in the posted
        // JSON. The message argument prints the recorded lines if it fails.
        assertTrue(posted, posted.contains("\"objectType\":\"session\",\"objectId\":\"s1\",\"stars\":4") && posted.contains("Clear and useful"));

        // Back closes the detail, so openFromDetail can reopen it from the listing.
        main.onBackPressed();
        Activity again = openFromDetail(main, "Rate");
        rate(again, 2, null);
        // The second rating of the same session goes out as a PUT to a path starting with
        // ratings/.
        String put = requested("PUT", "ratings/");
        assertTrue(put, put.contains("\"stars\":2"));
        // Exactly one POST line must remain: two posts would give length 2. An empty string also
        // splits to length 1, but the first assertion already proved that one POST exists.
        assertEquals(1, requested("POST", "events/1/ratings").split("\n").length);
    }

    @Test
    public void theSessionDetailOutlastsTwoTripsToAnotherScreen() throws Exception {
        Activity main = startMain();
        openSession(main, KEYNOTE);
        // as when Rate or Note opens its screen over the main one and Back returns, twice
        Instrumentation system = new Instrumentation();
        for (int trip = 0; trip < 2; trip++) {
            system.callActivityOnPause(main);
            system.callActivityOnStop(main);
            system.callActivityOnRestart(main);
            system.callActivityOnStart(main);
            system.callActivityOnResume(main);
        }
        // After both trips, the Note button on a freshly opened detail must still open the notes
        // screen.
        assertEquals(SessionAddNotesActivity.class, openFromDetail(main, "Note").getClass());
    }

    @Test
    public void ratingWithoutStarsCannotBeSubmitted() throws Exception {
        Activity main = startMain();
        signIn("chloe@example.org", "Passw0rd1");
        backend.clearRequests();
        Activity rating = openFromDetail(main, "Rate");
        View submit = rating.findViewById(R.id.btn_submit_ratings);
        // With no stars set, submit starts disabled. Setting 3 enables it and setting 0 disables
        // it again.
        assertFalse(submit.isEnabled());
        RatingBar stars = (RatingBar) rating.findViewById(R.id.ratingBar);
        stars.setRating(3);
        assertTrue(submit.isEnabled());
        stars.setRating(0);
        assertFalse(submit.isEnabled());
        // An empty string means no rating POST was recorded at all.
        assertEquals("", requested("POST", "events/1/ratings"));
    }

    @Test
    public void ratingASpeakerPostsItsRating() throws Exception {
        Activity main = startMain();
        signIn("chloe@example.org", "Passw0rd1");
        tap(openSession(main, KEYNOTE).getView(), "Dr Alice Tan");
        View screen = main.getWindow().getDecorView();
        // The job title marks the person detail. Rate is tapped only after the speaker's sessions
        // list the keynote, as the comment below states.
        waitFor(screen, "Director of Practice");
        // rating opens once the speaker's sessions have loaded
        await(() -> AgendaTest.shownText(main, PersonDetailFragment.class).contains(KEYNOTE));
        tap(screen, "Rate");
        Activity rating = next(main);
        assertEquals(SpeakerRatingActivity.class, rating.getClass());
        rate(rating, 5, "Inspiring");
        String posted = requested("POST", "events/1/ratings");
        // A speaker rating carries objectType speaker and the person id p1 instead of a session
        // id.
        assertTrue(posted, posted.contains("\"objectType\":\"speaker\",\"objectId\":\"p1\",\"stars\":5") && posted.contains("Inspiring"));
    }

    @Test
    public void aNoteIsAddedEditedAndListed() throws Exception {
        Activity main = startMain();
        // No sign-in happens here, so notes are saved and listed without an account.
        Activity note = openFromDetail(main, "Note");
        assertEquals(SessionAddNotesActivity.class, note.getClass());
        ((EditText) note.findViewById(R.id.edt_notes)).setText("Ask about habits");
        note.findViewById(R.id.btn_save).performClick();
        await(note::isFinishing);

        main.onBackPressed();
        Activity edit = openFromDetail(main, "Note");
        EditText text = (EditText) edit.findViewById(R.id.edt_notes);
        // The edit screen must open prefilled with the saved note.
        assertEquals("Ask about habits", text.getText().toString());
        text.setText("Ask about lasting habits");
        edit.findViewById(R.id.btn_save).performClick();
        await(edit::isFinishing);

        tab(main, 4);
        View screen = main.getWindow().getDecorView();
        tap(screen, "My Notes");
        waitFor(screen, "Ask about lasting habits");
        // The notes list shows the session title in mixed case, not in the listing's upper case.
        assertTrue(screenText(screen).contains("Opening Keynote: Practice that Lasts"));
        // The old text must not remain as a line of its own, so editing replaced the note instead
        // of adding a second one.
        assertFalse(screenText(screen).contains("Ask about habits\n"));
    }

    @Test
    public void theNotesListEmailsItsNotes() throws Exception {
        Activity main = startMain();
        Activity note = openFromDetail(main, "Note");
        ((EditText) note.findViewById(R.id.edt_notes)).setText("Ask about habits");
        note.findViewById(R.id.btn_save).performClick();
        await(note::isFinishing);
        main.onBackPressed();
        tab(main, 4);
        View screen = main.getWindow().getDecorView();
        tap(screen, "My Notes");
        waitFor(screen, "Ask about habits");
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail";
        mail.activityInfo.name = "Mail";
        // Registers a fake mail activity for a mailto SENDTO intent before the click, so such an
        // intent resolves on this package manager.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);
        View email = main.findViewById(R.id.btn_email);
        assertEquals(View.VISIBLE, email.getVisibility());
        email.performClick();
        // Reads the intent that main last started, which is the email the button built.
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("mailto:", sent.getDataString());
        String text = sent.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        // The body must carry the session under a SESSION: prefix, together with the note text.
        assertTrue(text, text.contains("SESSION: " + "Opening Keynote: Practice that Lasts") && text.contains("Ask about habits"));
    }

    @Test
    public void anEmptyNoteIsRefused() throws Exception {
        Activity main = startMain();
        Activity note = openFromDetail(main, "Note");
        note.findViewById(R.id.btn_save).performClick();
        await(() -> true);
        // Saving empty text must show the empty_notes toast and keep the screen open.
        assertEquals(note.getString(R.string.empty_notes), ShadowToast.getTextOfLatestToast());
        assertFalse(note.isFinishing());
    }
}
