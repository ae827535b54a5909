/*
 * Drives the agenda session screen by loading a session through the agenda repository and pushing
 * its bookmark, schedule, rating and notes state to the view. The session id is kept in a field
 * because speaker-group and authorization events arrive on the Otto bus and are matched against
 * it. Calling loadSession replaces that id, so events for an earlier session are ignored
 * afterwards. Rating and note lookups come from their own repositories. Module switches come from
 * the UI config and from a named feature flag.
 */
package com.norrilio.gevx2016.agenda.presenter;

import com.norrilio.gevx2016.AppConfigHolder;
import com.norrilio.gevx2016.activity.addnotes.data.NotesRepository;
import com.norrilio.gevx2016.activity.ratesession.data.RateSessionRepository;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.agenda.presenter.AgendaContract.AgendaView;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.engine.api.model.BookmarkResponse;
import com.norrilio.gevx2016.events.SessionSpeakersReceived;
import com.norrilio.gevx2016.helpers.AppDateUtils;
import com.norrilio.gevx2016.helpers.SessionTimes;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.AuthResponseWrapper;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.model.SpeakerWithGroup;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.squareup.otto.Subscribe;

import java.util.List;

public class AgendaPresenter {

    private String sessionId;
    private AgendaView view;
    private AgendaRepository agendaManager;
    private PeopleDataSource peopleManager;
    private RateSessionRepository ratingManager;
    private NotesRepository notesManager;

    public AgendaPresenter(String sessionId, AgendaView view, AgendaRepository agendaManager,
                           PeopleDataSource peopleManager, RateSessionRepository ratingManager,
                           NotesRepository notesManager) {
        this.sessionId = sessionId;
        this.view = view;
        this.agendaManager = agendaManager;
        this.peopleManager = peopleManager;
        this.ratingManager = ratingManager;
        this.notesManager = notesManager;
    }

    public void onBookmarkSession(Session session) {
        onSessionBookmarked(session, session.id);
    }

    /**
     * Shows the bookmark-added state and then the session banner. Only when the session has at
     * least one group id does it ask the people source to delete the entry keyed by the given id.
     */
    private void onSessionBookmarked(Session session, String sessionId) {
        view.showBookmarkAdded(session);
        view.showSessionError(session.banner);
        if (!Validator.isEmptyCollection(session.getGroupIds())) {
            peopleManager.deletePerson(sessionId);
        }
    }

    /**
     * The callback drops null results and any session whose id differs, ignoring case, from the
     * requested one, so a mismatched load never reaches the view.
     */
    public void loadSession(final String sessionId, boolean refresh) {
        this.sessionId = sessionId;
        agendaManager.loadSession(sessionId, refresh, new AgendaRepository.SingleSessionCallback() {
            @Override
            public void onSession(Session session) {
                if (session != null && sessionId.equalsIgnoreCase(session.id)) {
                    onSessionBookmarked(session, sessionId);
                }
            }
        });
    }

    /**
     * The event carries its own session id, and only a case-insensitive match with the current
     * sessionId is shown. sessionId must already be set, or equalsIgnoreCase throws
     * NullPointerException.
     */
    @Subscribe
    public void onSpeakerGroupsReceived(SessionSpeakersReceived event) {
        if (sessionId.equalsIgnoreCase(event.getSessionId())) {
            List<SpeakerWithGroup> speakerWithGroups = event.getSpeakers();
            view.showSpeakerGroups(speakerWithGroups);
        }
    }

    public void rateSession(String sessionId, String rating, String comment, boolean skipped) {
        agendaManager.syncSession(sessionId, rating, comment, skipped, new AgendaRepository.SyncCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSynced() {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Only a SUCCESS status triggers a forced reload of the current session, which redraws the
     * schedule, rate and notes controls; other statuses change nothing.
     */
    @Subscribe
    public void onAuthorizationReceived(AuthResponseWrapper data) {
        if (data.getResponseStatus() == ResponseStatus.SUCCESS) {
            refreshSessionState();
        }
    }

    /**
     * resourceId must parse as a long, because Long.valueOf throws NumberFormatException for text
     * such as "abc".
     */
    public void setBookmark(String sessionId, String resourceId, boolean bookmark) {
        agendaManager.setBookmark(sessionId, Long.valueOf(resourceId), bookmark);
    }

    public BookmarkResponse getBookmark(String sessionid) {
        return agendaManager.getBookmark(sessionid);
    }

    public void registerBus(com.squareup.otto.Bus bus) {
        bus.unregister(this);
    }

    public void unregisterBus(com.squareup.otto.Bus bus) {
        bus.register(this);
    }

    /**
     * Forces a refresh load of the current sessionId, then sets three independent groups of
     * controls in turn: schedule, rating and notes.
     */
    public void refreshSessionState() {
        agendaManager.loadSession(sessionId, true, new AgendaRepository.SingleSessionCallback() {
            @Override
            public void onSession(Session session) {
                if (UIConfigManager.getInstance().getEventConfig().isMyScheduleModule()) {
                    view.showScheduleRemoved(session);
                } else {
                    view.showAddToSchedule();
                }
                // The rate button appears only when the session allows rating and the rating
                // module is on. A stored rating then picks the rated look over the rate action.
                if (session.canBeRated && UIConfigManager.getInstance().getEventConfig().isRatingModule()) {
                    view.showRateButton();
                    if(ratingManager.getRating(sessionId) != null) {
                        view.showRatedState();
                    } else {
                        view.showRateSessionAction();
                    }
                } else {
                    view.hideRateButton();
                }
                // The notes button follows the named feature flag's flagB rather than a UI config
                // module. A stored note selects the saved look, otherwise the add-notes action is
                // shown.
                if (AppConfigHolder.FeatureLookup.find("isca_pc_conf_2019").flagB) {
                    view.showNotesButton();
                    if(notesManager.getNote(sessionId) != null) {
                        view.showNotesSavedState();
                    } else {
                        view.showAddNotesAction();
                    }
                } else {
                    view.hideNotesButton();
                }
            }
        });
    }

    /**
     * A stored rating can only switch the view to the rated look here, never back.
     */
    public void updateScheduleState(Session session) {
        if(ratingManager.getRating(session.id) != null) {
            view.showRatedState();
        }
        // Compares the current UTC time with the session. Once the session is over,
        // showScheduleAdded is called; before that, showBookmarkRemoved is called.
        if (SessionTimes.isAfterSession(AppDateUtils.newUtcCalendar().getTime(), session)) {
            view.showScheduleAdded(session);
        } else {
            view.showBookmarkRemoved();
        }
    }

    /**
     * showBookmarkState is called on every path, with hasNote true only when the notes repository
     * returns a note for the session id.
     */
    public void updateNotesState(Session session) {
        boolean hasNote = false;
        if(notesManager.getNote(session.id) != null) {
            hasNote = true;
            view.showNotesSavedState();
        }
        view.showBookmarkState(session, hasNote);
    }
}
