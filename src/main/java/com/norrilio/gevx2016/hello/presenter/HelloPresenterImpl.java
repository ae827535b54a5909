package com.norrilio.gevx2016.hello.presenter;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.HelloStatus;
import com.norrilio.gevx2016.hello.datasource.MessageDataSource;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.model.Message;
import com.norrilio.gevx2016.hello.utils.ConversationFilter;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.notification.DeviceTokenManager;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.NotificationFactory;
import com.norrilio.gevx2016.people.PeopleDataSource;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listens to the hello, message and meeting sources, stores notifications for what others send,
 * keeps unread counts and passes every change on to the registered screens.
 */
public class HelloPresenterImpl implements HelloPresenter {

    private HelloRepository helloRepository;
    private EventManager eventTracker;
    private SessionState accountProvider;
    private PeopleDataSource peopleRepository;
    private MessageRepository messageRepository;
    private MeetingRepository meetingRepository;
    private HelloConfigProvider configProvider;
    private DeviceTokenManager tokenProvider;
    private CounterStore unreadCounter;
    private NotificationContract notificationDisplayer;

    private String userId;
    private String subscribedUserId;
    private final Map<String, Hello> hellosByChannel = new ConcurrentHashMap<>();

    private final List<HelloStatusListener> helloStatusListeners = new CopyOnWriteArrayList<>();
    private final List<MessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<MessagesListener> messagesListeners = new CopyOnWriteArrayList<>();
    private final List<NewMessageListener> newMessageListeners = new CopyOnWriteArrayList<>();
    private final List<UnreadListener> unreadListeners = new CopyOnWriteArrayList<>();

    private final HelloRepository.HelloChannelCallback<Hello> helloListener = new HelloRepository.HelloChannelCallback<Hello>() {
        @Override
        public void onSuccess(String channel, Hello hello) {
            if (hello == null) return;
            onHello(hello);
            if (accountProvider.isAuthorized() && !hello.isFromMe(accountProvider.getUser().getId())) {
                Person sender = peopleRepository.findPerson(hello.getFrom());
                if (sender != null && hello.getUpdatedAt() != null) {
                    notificationDisplayer.save(NotificationFactory.fromHello(sender, hello));
                }
            }
        }

        @Override
        public void onError(String channel, Exception error) {
            error.printStackTrace();
        }
    };

    private final MessageDataSource.ChangeListener<Message> messageListener = new MessageDataSource.ChangeListener<Message>() {
        @Override
        public void onResult(String channel, Message message) {
            if (message == null) return;
            for (NewMessageListener listener : newMessageListeners) {
                listener.onNewMessage(message);
            }
            Hello hello = hellosByChannel.get(channel);
            if (hello != null) {
                for (MessageListener listener : messageListeners) {
                    listener.onMessage(hello, message);
                }
            }
            if (accountProvider.isAuthorized() && message.getSenderId() != null
                    && !message.getSenderId().equals(accountProvider.getUser().getId())) {
                Person sender = peopleRepository.findPerson(message.getSenderId());
                if (sender != null) {
                    notificationDisplayer.save(NotificationFactory.fromMessage(sender, message));
                }
            }
        }

        @Override
        public void onError(String channel, Exception e) {
            e.printStackTrace();
        }
    };

    private final MessageDataSource.ReactionCallback reactionListener = new MessageDataSource.ReactionCallback() {
        @Override
        public void onReaction(String key, int unreadCount) {
            unreadCounter.putCount(key, unreadCount);
            for (UnreadListener listener : unreadListeners) {
                listener.onUnreadCount(key, unreadCount);
            }
        }
    };

    private final MeetingRepository.ObjectCallback<Meeting> meetingListener = new MeetingRepository.ObjectCallback<Meeting>() {
        @Override
        public void onSuccess(Meeting meeting) {
            if (meeting == null || !accountProvider.isAuthorized() || meeting.getStartTime() == null) return;
            Person other = peopleRepository.findPerson(
                    ConversationFilter.getMeetingOtherParty(meeting, accountProvider.getUser().getId()));
            if (other != null) {
                notificationDisplayer.save(NotificationFactory.fromMeeting(other, meeting));
            }
        }

        @Override
        public void onError(Exception ex) {
            ex.printStackTrace();
        }
    };

    /**
     * Keeps the hello, follows its chat channel once it is connected and tells the screens.
     */
    private void onHello(Hello hello) {
        helloRepository.saveHello(hello);
        if (!Validator.isBlank(hello.getChannel())) {
            hellosByChannel.put(hello.getChannel(), hello);
            if (HelloStatus.CONNECTED.getStatusValue().equalsIgnoreCase(hello.getStatus())) {
                messageRepository.deleteMessage(hello.getChannel(), tokenProvider.getToken().getToken());
            }
        }
        boolean removed = HelloStatus.DECLINED.getStatusValue().equalsIgnoreCase(hello.getStatus());
        for (HelloStatusListener listener : helloStatusListeners) {
            if (removed) {
                listener.onHelloRemoved(hello);
            } else {
                listener.onHelloAdded(hello);
            }
        }
    }

    /**
     * Once per signed-in user: follows the user's hello channel and the channels of its hellos.
     */
    private void subscribe() {
        if (!accountProvider.isAuthorized() || accountProvider.getUser() == null) return;
        final String currentUserId = accountProvider.getUser().getId();
        if (currentUserId == null || currentUserId.equals(subscribedUserId)) return;
        // channels are followed with the device's push token, so nothing happens without one
        final String token = tokenProvider.getToken().getToken();
        if (Validator.isBlank(token)) return;
        subscribedUserId = currentUserId;
        helloRepository.updateHelloChannel(currentUserId, token);
        helloRepository.loadHellos(eventTracker.getEventId(), new HelloRepository.ListCallback<List<Hello>>() {
            @Override
            public void onSuccess(List<Hello> hellos) {
                for (Hello hello : hellos) {
                    if (!Validator.isBlank(hello.getChannel())) {
                        hellosByChannel.put(hello.getChannel(), hello);
                        messageRepository.deleteMessage(hello.getChannel(), token);
                    }
                }
            }

            @Override
            public void onEmpty() {
            }

            @Override
            public void onError(Exception e) {
                subscribedUserId = null;
            }
        });
    }

    @Override
    public void addHelloStatusListener(HelloStatusListener listener) {
        helloStatusListeners.add(listener);
        subscribe();
    }

    @Override
    public void removeHelloStatusListener(HelloStatusListener listener) {
        helloStatusListeners.remove(listener);
    }

    @Override
    public void addMessageListener(MessageListener listener) {
        messageListeners.add(listener);
        subscribe();
    }

    @Override
    public void removeMessageListener(MessageListener listener) {
        messageListeners.remove(listener);
    }

    @Override
    public void addMessagesListener(MessagesListener listener) {
        messagesListeners.add(listener);
        subscribe();
    }

    @Override
    public void removeMessagesListener(MessagesListener listener) {
        messagesListeners.remove(listener);
    }

    @Override
    public void addNewMessageListener(NewMessageListener listener) {
        newMessageListeners.add(listener);
        subscribe();
    }

    @Override
    public void removeNewMessageListener(NewMessageListener listener) {
        newMessageListeners.remove(listener);
    }

    @Override
    public void addUnreadListener(UnreadListener listener) {
        unreadListeners.add(listener);
        subscribe();
    }

    @Override
    public void removeUnreadListener(UnreadListener listener) {
        unreadListeners.remove(listener);
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Fetches the newest messages of the hello's channel (or of the holder's channel when the
     * hello is unknown) into the store, then hands the channel to the holder.
     */
    @Override
    public void checkChannelForLatestMessages(String helloId, final ChannelHolder holder) {
        Hello hello = helloRepository.getHelloById(helloId);
        final String channel = (hello != null && !Validator.isBlank(hello.getChannel())) ? hello.getChannel() : holder.getChannel();
        if (Validator.isBlank(channel)) return;
        messageRepository.loadMessagesBefore(channel, null, new MessageDataSource.ListCallback<List<Message>>() {
            private boolean done = false;

            @Override
            public void onResult(List<Message> data) {
                for (MessagesListener listener : messagesListeners) {
                    listener.onMessages(data);
                }
                finish();
            }

            @Override
            public void onComplete() {
                finish();
            }

            @Override
            public void onError(Exception e) {
                finish();
            }

            private synchronized void finish() {
                if (!done) {
                    done = true;
                    holder.setChannel(channel);
                }
            }
        });
    }

    @Override
    public void handleHelloWithCallback(Hello hello, HelloCallback callback) {
        if (hello == null) return;
        if (accountProvider.isAuthorized()) {
            onHello(hello);
        }
        callback.onHello(hello);
    }

    public void setHelloRepository(HelloRepository helloRepository) {
        this.helloRepository = helloRepository;
        helloRepository.setListener(helloListener);
    }

    public void setEventTracker(EventManager eventTracker) {
        this.eventTracker = eventTracker;
    }

    public void setAccountProvider(SessionState accountProvider) {
        this.accountProvider = accountProvider;
    }

    public void setPeopleRepository(PeopleDataSource peopleRepository) {
        this.peopleRepository = peopleRepository;
    }

    public void setMessageRepository(MessageRepository messageRepository) {
        this.messageRepository = messageRepository;
        messageRepository.registerListener(messageListener);
        messageRepository.setReactionListener(reactionListener);
    }

    public void setMeetingRepository(MeetingRepository meetingRepository) {
        this.meetingRepository = meetingRepository;
        meetingRepository.addListener(meetingListener);
    }

    public void setConfigProvider(HelloConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    public void setTokenProvider(DeviceTokenManager tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    public void setUnreadCounter(CounterStore unreadCounter) {
        this.unreadCounter = unreadCounter;
    }

    public void setNotificationDisplayer(NotificationContract notificationDisplayer) {
        this.notificationDisplayer = notificationDisplayer;
    }
}
