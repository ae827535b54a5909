/*
 * Chooses the tabs of the messaging pager from the login state, the configured hello type and the
 * hellos and meetings loaded for the current event id. Every setter, setView included, must be
 * called before init. init shows loading and, for an authorized user, registers three listeners
 * and loads hellos, then meetings when the type is MEETING, before publishPages picks the tabs and
 * clears loading. The listeners repeat the load when a hello is added, a meeting changes or a
 * message arrives. detach removes the listeners and clears the view, after which publishPages and
 * setLoading do nothing.
 */
package com.norrilio.gevx2016.hello.ui.pager;

import com.norrilio.gevx2016.AppConfigHolder;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.repository.CachePolicy;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.HelloStatus;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.model.HelloConfig;
import com.norrilio.gevx2016.hello.model.Message;
import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.meetings.MeetingStatus;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.people.PeopleDataSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PagerPresenter {

    private MessageRepository helloStore;
    private PeopleDataSource peopleRepository;
    private HelloRepository repository;
    private SessionState loginManager;
    private MeetingRepository meetingRepository;
    private HelloConfigProvider configProvider;
    private HelloPresenter helloEvents;
    private EventManager broadcaster;
    /**
     * Null before setView and after detach; callbacks still in flight check it before touching the
     * view.
     */
    private PagerContract.View view;

    public void init() {

        Logger.log("HELLO_INIT ===============PagerPresenter.init()================");

        setLoading(true);

        // An unauthorized user gets no listeners; pages are published at once from empty lists,
        // which also clears the loading state just set.
        if (!loginManager.isAuthorized()) {
            publishPages(new ArrayList<Hello>(), new ArrayList<Meeting>());
        } else {
            meetingRepository.addListener(meetingListener);
            helloEvents.addHelloStatusListener(helloListener);
            helloEvents.addMessageListener(messageListener);
            repository.loadHellos(broadcaster.getEventId(), new HelloRepository.ListCallback<List<Hello>>() {
                @Override
                public void onSuccess(List<Hello> hellos) {
                    // In MEETING mode the hellos go to loadMeetings and are published only after
                    // the meetings arrive.
                    if(configProvider.getConfig().getType() == HelloConfig.Type.MEETING) {
                        loadMeetings(hellos);
                    }
                    else publishPages(hellos, new ArrayList<Meeting>());
                }

                @Override
                public void onEmpty() {
                    peopleRepository.clearPeople(PeopleDataSource.PersonRole.ATTENDEE);
                    peopleRepository.fetchPeople(CachePolicy.CLEAN, PeopleDataSource.PersonRole.ATTENDEE,
                            new PeopleDataSource.Callback<List<Person>>() {

                                @Override
                                public void onSuccess(List<Person> people) {
                                    repository.invalidate();
                                    reloadHellos();
                                }

                                @Override
                                public void onEmpty() {
                                    reloadHellos();
                                }

                                @Override
                                public void onError(Exception e) {
                                    reloadHellos();
                                }
                            });

                }

                @Override
                public void onError(Exception e) {
                    // A failed first load is tried once more through reloadHellos, which publishes
                    // on every outcome and does not retry again.
                    reloadHellos();
                }
            });
        }
    }

    private void reloadMeetings() {
        // Calls refreshHellos and, on success, loads meetings too, without checking the configured
        // type; when hellos come back empty or fail, nothing is published and the current tabs
        // stay.
        repository.refreshHellos(broadcaster.getEventId(), new HelloRepository.ListCallback<List<Hello>>() {
            @Override
            public void onSuccess(List<Hello> hellos) {
                loadMeetings(hellos);
            }

            @Override
            public void onEmpty() {
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    private void reloadHellos() {
        // Shows loading again; publishPages clears it when it runs.
        setLoading(true);
        repository.loadHellos(broadcaster.getEventId(), new HelloRepository.ListCallback<List<Hello>>() {
            @Override
            public void onSuccess(List<Hello> hellos) {
                if (configProvider.getConfig().getType() == HelloConfig.Type.MEETING)
                    loadMeetings(hellos);
                else publishPages(hellos, new ArrayList<Meeting>());
            }

            @Override
            public void onEmpty() {
                // An empty or failed hello load still publishes, treated as no hellos, so the view
                // leaves the loading state.
                if (configProvider.getConfig().getType() == HelloConfig.Type.MEETING)
                    loadMeetings(new ArrayList<Hello>());
                else
                    publishPages(new ArrayList<Hello>(), new ArrayList<Meeting>());
            }

            @Override
            public void onError(Exception e) {
                if (configProvider.getConfig().getType() == HelloConfig.Type.MEETING)
                    loadMeetings(new ArrayList<Hello>());
                else
                    publishPages(new ArrayList<Hello>(), new ArrayList<Meeting>());
            }
        });
    }

    private void setLoading(boolean loading) {
        if (view != null)
            this.view.setLoading(loading);
    }

    /**
     * Meetings that are empty or fail to load are published as an empty list, so the hellos are
     * shown either way.
     */
    private void loadMeetings(final List<Hello> hellos) {
        meetingRepository.loadMeetings(broadcaster.getEventId(),
                new MeetingRepository.ListCallback<List<Meeting>>() {
                    @Override
                    public void onSuccess(List<Meeting> meetings) {
                        publishPages(hellos, meetings);
                    }

                    @Override
                    public void onEmpty() {
                        publishPages(hellos, new ArrayList<Meeting>());
                    }

                    @Override
                    public void onError(Exception e) {
                        publishPages(hellos, new ArrayList<Meeting>());
                    }
                });
    }

    /**
     * Unauthorized: with the named stage entry enabled only the login prompt shows, otherwise a
     * single attendees tab. Authorized, e.g. in MESSAGE mode with one hello sent to the user with
     * status CONNECTED: hasMessageThread counts one dialog so CHAT is added, hasConnected adds
     * MESSAGING, and ATTENDEES ends the list as [CHAT, MESSAGING, ATTENDEES].
     */
    private void publishPages(List<Hello> hellos, List<Meeting> meetings) {
        if (!Validator.isNull(view)) {
            List<ResourceType> pages = new ArrayList<>();
            setLoading(false);
            if (!loginManager.isAuthorized()) {
                if (AppConfigHolder.StageLookup.find("isca_pc_conf_2019").enabled) {
                    view.setEmptyState(true);
                } else {
                    view.setEmptyState(false);
                    pages.add(ResourceType.ATTENDEES);
                    view.setPages(pages);
                }
            } else {
                view.setEmptyState(false);
                // CHAT and MEETING exclude each other: hasMessageThread needs MESSAGE mode and
                // hasActiveMeeting needs MEETING mode, so at most one is true and the list never
                // exceeds three pages.
                if (hasMessageThread(hellos)) {
                    pages.add(ResourceType.CHAT);
                } else if (hasActiveMeeting(meetings)) {
                    pages.add(ResourceType.MEETING);
                }

                if (hasConnected(hellos)) {
                    pages.add(ResourceType.MESSAGING);
                }
                pages.add(ResourceType.ATTENDEES);
                view.setPages(pages);
            }
        }
    }

    /**
     * Counts meetings the user hosts or is invited to whose host and invitee ids are both set. A
     * declined meeting counts only when the user is the invitee; any other counts unless declined
     * or cancelled. E.g. a declined meeting the user hosts adds nothing, while the same meeting
     * declined with the user as invitee makes the result true.
     */
    private boolean hasActiveMeeting(List<Meeting> meetings) {
        boolean hasActiveMeeting = false;
        if (!Validator.isEmptyCollection(meetings) && this.configProvider.getConfig().getType() == HelloConfig.Type.MEETING && this.loginManager.isAuthorized()) {
            int openRequestInvites = 0;
            int meetingInvites = 0;
            // getUser is read only after the authorized check in the condition above.
            String userId = this.loginManager.getUser().getId();
            Iterator iterator = meetings.iterator();

            while (iterator.hasNext()) {
                Meeting meeting = (Meeting) iterator.next();
                if (!Validator.isNull(meeting) && (meeting.isInvitee(userId) || meeting.isHost(userId)) && !Validator.isNull(meeting.getInviteeId()) && !Validator.isNull(meeting.getHostId())) {
                    if (meeting.isInvitee(userId) && meeting.getStatus() == MeetingStatus.DECLINED) {
                        ++openRequestInvites;
                    } else if (meeting.getStatus() != MeetingStatus.DECLINED && meeting.getStatus() != MeetingStatus.CANCELLED) {
                        ++meetingInvites;
                    }
                }
            }

            if (openRequestInvites + meetingInvites > 0) {
                hasActiveMeeting = true;
            }
        }

        return hasActiveMeeting;
    }

    /**
     * Same rule for hellos: the user must be sender or recipient and both ends set; a declined
     * hello counts only when the user sent it, any other counts unless declined. Statuses compare
     * case-insensitively against HelloStatus values.
     */
    private boolean hasMessageThread(List<Hello> hellos) {
        boolean providedContent = false;
        if (!Validator.isEmptyCollection(hellos) && this.configProvider.getConfig().getType() == HelloConfig.Type.MESSAGE && this.loginManager.isAuthorized()) {
            int dialogs = 0;
            int openRequests = 0;
            String userId = this.loginManager.getUser().getId();
            Iterator iterator = hellos.iterator();

            while (iterator.hasNext()) {
                Hello hello = (Hello) iterator.next();
                if (!Validator.isNull(hello) && (hello.isFromMe(userId) || hello.isToMe(userId)) && !Validator.isNull(hello.getTo()) && !Validator.isNull(hello.getFrom())) {
                    // getStatus is dereferenced, so a counted hello needs a non-null status.
                    if (hello.isFromMe(userId) && hello.getStatus().equalsIgnoreCase(HelloStatus.DECLINED.getStatusValue())) {
                        ++openRequests;
                    } else if (!hello.getStatus().equalsIgnoreCase(HelloStatus.DECLINED.getStatusValue())) {
                        ++dialogs;
                    }
                }
            }

            if (openRequests + dialogs > 0) {
                providedContent = true;
            }
        }

        return providedContent;
    }

    /**
     * Returns true at the first hello whose status matches CONNECTED in any letter case; an empty
     * list gives false. Unlike the two checks above, it looks at neither the user, the type nor
     * the login state.
     */
    private boolean hasConnected(List<Hello> hellos) {
        boolean hasConnected = false;
        Iterator iterator = hellos.iterator();

        while (iterator.hasNext()) {
            Hello hello = (Hello) iterator.next();
            if (hello.getStatus().equalsIgnoreCase(HelloStatus.CONNECTED.getStatusValue())) {
                hasConnected = true;
                break;
            }
        }

        return hasConnected;
    }

    /**
     * Package-private, unlike the other listeners. An added hello reloads everything; a removed
     * one changes nothing until the next load.
     */
    HelloPresenter.HelloStatusListener helloListener = new HelloPresenter.HelloStatusListener() {
        @Override
        public void onHelloAdded(Hello hello) {
            reloadHellos();
        }

        @Override
        public void onHelloRemoved(Hello hello) {
        }
    };

    /**
     * Any meeting update reloads hellos and meetings; errors are ignored.
     */
    private MeetingRepository.ObjectCallback<Meeting> meetingListener = new MeetingRepository.ObjectCallback<Meeting>() {
        @Override
        public void onSuccess(Meeting data) {
            reloadMeetings();
        }

        @Override
        public void onError(Exception e) {

        }
    };

    /**
     * Reloads when a message arrives while the shown tabs lack MESSAGING, e.g. [CHAT, ATTENDEES]
     * or [ATTENDEES]. Nothing happens before the first pages are shown or after detach.
     */
    private HelloPresenter.MessageListener messageListener = new HelloPresenter.MessageListener() {
        @Override
        public void onMessage(Hello hello, Message message) {
            if (!Validator.isNull(view)) {
                if (!Validator.isNull(view.getPages())) {
                    if ((view.getPages().size() != 3) && !view.getPages().contains(ResourceType.MESSAGING)) {
                        reloadHellos();
                    }
                }
            }
        }
    };

    /**
     * Reruns init in full, including its listener registration and loading state.
     */
    public void reload() {
        init();
    }

    /**
     * Republishes from empty lists without fetching: an authorized user gets only the attendees
     * tab, an unauthorized one the login prompt or the attendees tab.
     */
    public void refresh() {
        if (view != null) {
            publishPages(new ArrayList<Hello>(), new ArrayList<Meeting>());
        }
    }

    /**
     * Listeners go first so that no repository or event callback starts new loads after the view
     * is gone.
     */
    public void detach() {
        helloEvents.removeHelloStatusListener(helloListener);
        meetingRepository.removeListener(meetingListener);
        helloEvents.removeMessageListener(messageListener);
        view = null;
    }

    /**
     * The setters only store references; none triggers loading.
     */
    public void setRepository(HelloRepository repository) {
        this.repository = repository;
    }

    public void setLoginManager(SessionState loginManager) {
        this.loginManager = loginManager;
    }

    public void setPeopleRepository(PeopleDataSource peopleRepository) {
        this.peopleRepository = peopleRepository;
    }

    public void setHelloStore(MessageRepository helloStore) {
        this.helloStore = helloStore;
    }

    public void setMeetingRepository(MeetingRepository meetingRepository) {
        this.meetingRepository = meetingRepository;
    }

    public void setConfigProvider(HelloConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    public void setBroadcaster(EventManager broadcaster) {
        this.broadcaster = broadcaster;
    }

    public void setView(PagerContract.View view) {
        this.view = view;
    }

    public void setHelloEvents(HelloPresenter helloEvents) {
        this.helloEvents = helloEvents;
    }
}
