/*
 * Opens a one-to-one chat with the person and channel fixed at construction. openHello shows the
 * person and reloads the hellos. It then uses an existing hello between that person and the
 * current user, or asks the repository to send a new one. Next it looks for a meeting that
 * involves the person, gives that meeting (or an empty NONE meeting) to the view, and hands the
 * hello id to ChatPresenter.openHello. All setters have to run before openHello, because the
 * fields they set are read there and in stop.
 */
package com.norrilio.gevx2016.hello.ui.conversation;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.hello.ui.chat.ChatContract;
import com.norrilio.gevx2016.hello.ui.chat.ChatPresenter;
import com.norrilio.gevx2016.meetings.MeetingStatus;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.notification.presenter.NotificationView;
import com.norrilio.gevx2016.people.PeopleDataSource;

import java.util.List;

public class ConversationPresenter extends ChatPresenter {
    private HelloRepository helloApi;
    private PeopleDataSource peopleManager;
    private String personId;
    private String channelId;
    private ChatContract.View chatView;
    private MeetingRepository meetingManager;
    private SessionState currentUser;
    /**
     * When the meeting repository reports a meeting, the view stops listening to it. Errors are
     * ignored.
     */
    MeetingRepository.ObjectCallback<Meeting> meetingListener = new MeetingRepository.ObjectCallback<Meeting>() {

        @Override
        public void onSuccess(Meeting meeting) {
            chatView.removeMeetingListener(meeting);
        }

        @Override
        public void onError(Exception ex) {

        }
    };

    public ConversationPresenter(String personId, String channelId) {
        this.personId = personId;
        this.channelId = channelId;
    }

    @Override
    public void openHello(final String personId) {
        // If the stored personId is blank, nothing happens and no meeting listener is added.
        if (!Validator.isBlank(this.personId)) {
            final Person person = peopleManager.findPerson(this.personId);
            chatView.showPerson(person);
            meetingManager.addListener(meetingListener);
            helloApi.invalidate();
            helloApi.loadHellos(channelId, new HelloRepository.ListCallback<List<Hello>>() {
                @Override
                public void onSuccess(List<Hello> value) {
                    // No matching hello, an empty list and a load error all lead to fetchHello, so
                    // each of these cases asks for a new hello.
                    final Hello hello = findHello(value, person.id);
                    if (Validator.isNull(hello)) {
                        fetchHello(channelId, person.id);
                    } else {
                        resolveMeeting(channelId, hello, person.id);
                    }
                }

                @Override
                public void onEmpty() {
                    fetchHello(channelId, person.id);
                }

                @Override
                public void onError(Exception t) {
                    fetchHello(channelId, person.id);
                }
            });
        }
    }

    /**
     * A hello matches when it runs in either direction between the person and the current user,
     * compared case-insensitively. For example, with personId "p1" and user "me", both from "P1"
     * to "me" and from "ME" to "p1" match. The first match is returned, or null if there is none.
     */
    private Hello findHello(List<Hello> hellos, String personId) {
        for (Hello hello : hellos) {
            if ((hello.getFrom().equalsIgnoreCase(personId)
                    && hello.getTo().equalsIgnoreCase(currentUser.getUser().getId()))
                    || (hello.getTo().equalsIgnoreCase(personId)
                    && hello.getFrom().equalsIgnoreCase(currentUser.getUser().getId()))) {
                return hello;
            }
        }
        return null;
    }

    @Override
    public void stop() {
        // The listener added in openHello is removed here before the base class stops.
        meetingManager.removeListener(meetingListener);
        super.stop();
    }

    /**
     * The first meeting whose from or to id equals personId, ignoring case, is given to the view.
     * If no meeting matches, or the load is empty or fails, startHelloSession opens the hello with
     * a NONE placeholder meeting.
     */
    private void resolveMeeting(final String channelId, final Hello hello, final String personId) {
        meetingManager.loadMeetings(channelId, new MeetingRepository.ListCallback<List<Meeting>>() {
            @Override
            public void onEmpty() {
                startHelloSession(hello);
            }

            @Override
            public void onSuccess(List<Meeting> value) {
                if (!Validator.isEmptyCollection(value)) {
                    // meetingId only records whether a matching meeting was found.
                    String meetingId = null;
                    for (Meeting meeting : value) {
                        if (meeting.getFromId().equalsIgnoreCase(personId)
                                || meeting.getToId().equalsIgnoreCase(personId)) {
                            meetingId = meeting.getId();
                            chatView.addMeetingListener(meeting);
                            // The call goes to the base implementation explicitly. this.openHello
                            // is overridden and would start the whole lookup again.
                            ConversationPresenter.super.openHello(hello.getId());
                            break;
                        }
                    }
                    if (Validator.isNull(meetingId)) {
                        startHelloSession(hello);
                    }
                } else {
                    startHelloSession(hello);
                }
            }

            @Override
            public void onError(Exception exception) {
                startHelloSession(hello);
            }
        });
    }

    private void startHelloSession(Hello hello) {
        // The placeholder meeting gives the view a meeting to track even when none exists.
        chatView.addMeetingListener(newMeeting());
        super.openHello(hello.getId());
    }

    private Meeting newMeeting() {
        return new Meeting(MeetingStatus.NONE);
    }

    private void fetchHello(final String channelId, final String personId) {
        // If sending fails, the error is dropped and no chat is opened.
        helloApi.sendHello(channelId, personId, new HelloRepository.SingleCallback<Hello>() {
            @Override
            public void onSuccess(Hello newHello) {
                startHelloSession(newHello);
            }

            @Override
            public void onError(Exception exception) {

            }
        });
    }

    @Override
    public void setHelloService(HelloRepository helloApi) {
        // Each setter keeps its own reference and also forwards the value to ChatPresenter, so
        // both classes use the same collaborator.
        this.helloApi = helloApi;
        super.setHelloService(helloApi);
    }

    @Override
    public void setPeopleDirectory(PeopleDataSource peopleManager) {
        this.peopleManager = peopleManager;
        super.setPeopleDirectory(peopleManager);
    }

    @Override
    public void setMessageRepository(MessageRepository messageRepository) {
        super.setMessageRepository(messageRepository);
    }

    /**
     * This collaborator is stored only here, not in the base class, and openHello and stop both
     * need it.
     */
    public void setMeetingManager(MeetingRepository meetingManager) {
        this.meetingManager = meetingManager;
    }

    @Override
    public void setAccountManager(SessionState currentUser) {
        this.currentUser = currentUser;
        super.setAccountManager(currentUser);
    }

    @Override
    public void setNotificationManager(NotificationView notificationManager) {
        super.setNotificationManager(notificationManager);
    }

    @Override
    public void setMessageEventSource(HelloPresenter notificationManager) {
        super.setMessageEventSource(notificationManager);
    }

    @Override
    public void setView(ChatContract.View view) {
        this.chatView = view;
        super.setView(chatView);
    }

}
