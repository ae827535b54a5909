package com.norrilio.gevx2016.people;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.norrilio.gevx2016.aws.AWSLoginActivity;
import com.norrilio.gevx2016.widget.HelloMeetingButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J16: speakers and attendees by category, a person's detail with their sessions, connect when signed out. */
public class PeopleTest extends Screens {

    private static View findType(View v, Class<?> type) {
        if (type.isInstance(v) && v.getVisibility() == View.VISIBLE) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = findType(((ViewGroup) v).getChildAt(i), type);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void speakersByCategoryOpenADetailWithTheirSessions() throws Exception {
        Activity main = startMain();
        tap(main, "Speakers");
        waitFor(main, "Keynote Speakers");
        waitFor(main, "Panelists");
        tap(main, "Dr Alice Tan");
        waitFor(main, "OPENING KEYNOTE: PRACTICE THAT LASTS");
    }

    @Test
    public void signedOutConnectToAnAttendeeAsksToSignIn() throws Exception {
        Activity main = startMain();
        tap(main, "More");
        tap(main, "Attendees");
        waitFor(main, "Practitioners");
        tap(main, "Chloe Ng");
        waitUntil(() -> findType(main.getWindow().getDecorView(), HelloMeetingButton.class) != null);
        findType(main.getWindow().getDecorView(), HelloMeetingButton.class).performClick();
        waitUntil(() -> true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(AWSLoginActivity.class, next(main).getClass());
    }
}
