/*
 * Loads the signed-in user's meetings for the current event and gives the view three lists built
 * by ConversationFilter for the CONNECTED, SENT and RECEIVED statuses. Every collaborator comes in
 * through a setter and must be set before loadMeetings runs. Each load re-registers a live meeting
 * listener and an unread-count listener. A live change, or the outcome of accept or decline,
 * starts another load. detach drops both listeners and the view, so later results are ignored.
 */
package com.norrilio.gevx2016.meetings.presenter;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.hello.utils.ConversationFilter;
import com.norrilio.gevx2016.meetings.MeetingStatus;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.meetings.view.MeetingsContract;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.people.PeopleDataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the meetings list: loads the user's meetings split into accepted, sent and received, and
 * reloads when a meeting changes.
 */
public class MeetingsPresenterImpl {

    private PeopleDataSource peopleDataSource;
    private SessionState userSession;
    private MeetingRepository meetingRepository;
    private EventManager dataStore;
    private HelloPresenter helloPresenter;
    private MeetingsContract.MeetingsView view;

    /**
     * Any live meeting change reloads the whole list; errors from the live source are ignored.
     */
    private final MeetingRepository.ObjectCallback<Meeting> meetingListener = new MeetingRepository.ObjectCallback<Meeting>() {
        @Override
        public void onSuccess(Meeting meeting) {
            loadMeetings();
        }

        @Override
        public void onError(Exception ex) {
        }
    };

    /**
     * Passes each section's unread count to the view while one is attached.
     */
    private final HelloPresenter.UnreadListener unreadListener = new HelloPresenter.UnreadListener() {
        @Override
        public void onUnreadCount(String key, int count) {
            if (view != null) {
                view.onSectionChanged(key, count);
            }
        }
    };

    /**
     * Shared by accept and decline. It reloads on success and on error alike, so either way the
     * lists show the repository's state after the attempt.
     */
    private final MeetingRepository.MeetingCallback<Meeting> reload = new MeetingRepository.MeetingCallback<Meeting>() {
        @Override
        public void onSuccess(Meeting meeting) {
            loadMeetings();
        }

        @Override
        public void onError(Exception ex) {
            loadMeetings();
        }
    };

    public void loadMeetings() {
        // Removing before adding keeps a single registration for each listener, even though
        // loadMeetings runs again after every change.
        meetingRepository.removeListener(meetingListener);
        meetingRepository.addListener(meetingListener);
        helloPresenter.removeUnreadListener(unreadListener);
        helloPresenter.addUnreadListener(unreadListener);
        meetingRepository.loadMeetings(dataStore.getEventId(), new MeetingRepository.ListCallback<List<Meeting>>() {
            @Override
            public void onSuccess(List<Meeting> meetings) {
                // Drops results that arrive after detach, or after the session is no longer
                // authorized.
                if (view == null || !userSession.isAuthorized()) return;
                String userId = userSession.getUser().getId();
                // All three lists come from the same full list, filtered once per status against
                // the user's id.
                view.onMeetingsLoaded(
                        ConversationFilter.filterMeetings(userId, MeetingStatus.CONNECTED, meetings, peopleDataSource),
                        ConversationFilter.filterMeetings(userId, MeetingStatus.SENT, meetings, peopleDataSource),
                        ConversationFilter.filterMeetings(userId, MeetingStatus.RECEIVED, meetings, peopleDataSource));
            }

            // An empty load and a failed load both clear all three sections.
            @Override
            public void onEmpty() {
                showNone();
            }

            @Override
            public void onError(Exception ex) {
                showNone();
            }
        });
    }

    private void showNone() {
        if (view != null) {
            view.onMeetingsLoaded(new ArrayList<Meeting>(), new ArrayList<Meeting>(), new ArrayList<Meeting>());
        }
    }

    /**
     * Pending loads are not cancelled; their callbacks find the view null and return.
     */
    public void detach() {
        meetingRepository.removeListener(meetingListener);
        helloPresenter.removeUnreadListener(unreadListener);
        view = null;
    }

    public void acceptMeeting(Meeting meeting) {
        meetingRepository.acceptMeeting(meeting.getId(), reload);
    }

    public void declineMeeting(Meeting meeting) {
        meetingRepository.declineMeeting(meeting.getId(), reload);
    }

    public void onPersonSelected(Person person) {
        // Does nothing when there is no view or the person is null; startChat uses the same guard.
        if (view != null && person != null) {
            view.openPersonDetail(person);
        }
    }

    public void startChat(Person person) {
        if (view != null && person != null) {
            view.openChat(person);
        }
    }

    public void setPeopleDataSource(PeopleDataSource peopleDataSource) {
        this.peopleDataSource = peopleDataSource;
    }

    public void setUserSession(SessionState userSession) {
        this.userSession = userSession;
    }

    public void setMeetingRepository(MeetingRepository meetingRepository) {
        this.meetingRepository = meetingRepository;
    }

    public void setDataStore(EventManager dataStore) {
        this.dataStore = dataStore;
    }

    public void setHelloPresenter(HelloPresenter helloPresenter) {
        this.helloPresenter = helloPresenter;
    }

    public void setView(MeetingsContract.MeetingsView view) {
        this.view = view;
    }
}
