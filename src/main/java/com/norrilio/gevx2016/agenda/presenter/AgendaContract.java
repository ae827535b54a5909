/*
 * Declares the view callbacks that the agenda presenter drives for one session. They cover speaker
 * groups, showing or hiding the rate and notes buttons with their rated or saved looks, and
 * bookmark, schedule and error displays.
 */
package com.norrilio.gevx2016.agenda.presenter;

import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.model.SpeakerWithGroup;

import java.util.List;

public class AgendaContract {

    public interface AgendaView {

        void showSpeakerGroups(List<SpeakerWithGroup> groups);

        void showRateButton();

        void hideRateButton();

        void showNotesButton();

        void hideNotesButton();

        void showAddToSchedule();

        void showRatedState();

        void showRateSessionAction();

        void showNotesSavedState();

        void showAddNotesAction();

        void showBookmarkAdded(Session session);

        /**
         * hasNote is true only when the presenter found a stored note for the session.
         */
        void showBookmarkState(Session session, boolean hasNote);

        void showBookmarkRemoved();

        void showScheduleAdded(Session session);

        void showSessionError(String banner);

        void showScheduleRemoved(Session session);
    }



}
