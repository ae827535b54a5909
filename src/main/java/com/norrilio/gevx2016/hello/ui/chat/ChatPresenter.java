/*
 * Runs one chat conversation for the screen behind ChatContract.View. openHello looks up the hello
 * by id, finds the other participant, shows both, registers two message listeners on the event
 * source, resets the channel's read state and loads the first page, which then triggers a refresh.
 * The hello and person fields hold the open conversation and are read by later calls, so
 * loadMoreMessages and sendMessage need a hello opened first. Every collaborator arrives through a
 * setter and must be set before any call; stop removes the listeners that loadHello added.
 */
package com.norrilio.gevx2016.hello.ui.chat;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.aws.model.LogStatus;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.datasource.MessageDataSource;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.hello.utils.ConversationFilter;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.model.Message;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.User;
import com.norrilio.gevx2016.notification.presenter.NotificationView;
import com.norrilio.gevx2016.people.PeopleDataSource;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ChatPresenter implements ChatContract.Presenter {

    private HelloRepository helloService;
    private PeopleDataSource peopleDirectory;
    private MessageRepository messageRepository;
    private HelloPresenter messageEventSource;
    private NotificationView notificationManager;
    private SessionState accountManager;

    private ChatContract.View view;
    private Person person;
    private Hello hello;

    /**
     * Page size used for the first page and for every loadMoreMessages call.
     */
    final int pageSize = 10;

    /**
     * Both listeners are built once here, so stop can pass the remove methods the very objects
     * that loadHello added.
     */
    public ChatPresenter() {
        messageListener = new HelloPresenter.NewMessageListener(){
            @Override
            public void onNewMessage(Message message) {
                // Only messages for the open channel get through, and the match ignores case, so a
                // message on "ab12" is shown when the hello's channel is "AB12"; events arriving
                // before a hello is open are dropped. The channel is marked synced before the
                // message is appended with scrolling to the end.
                if(hello!=null && hello.getChannel()!=null && hello.getChannel().equalsIgnoreCase(message.getChannel())) {

                    messageRepository.setSynced(hello.getChannel(), true);

                    view.appendMessage(message, true);
                }
            }
        };

        messageBatchListener = new HelloPresenter.MessagesListener(){
            @Override
            public void onMessages(List<Message> messages) {
                // A batch is taken only if it is non-empty and its first message is on the open
                // channel; the other messages are not checked, and the batch is shown with append
                // false.
                if(!Validator.isEmptyCollection(messages) && hello!=null && hello.getChannel()!=null && hello.getChannel().equalsIgnoreCase(messages.get(0).getChannel())) {
                    messageRepository.setSynced(hello.getChannel(), true);

                    view.showMessages(messages, false);
                }
            }
        };
    }

    @Override
    public void openHello(String providedId) {
        loadHello(providedId);
    }


    @Override
    public Person getPerson() {
        return person;
    }

    /**
     * Fetches pageSize messages at the given offset and shows them with append false; it needs an
     * opened hello, since hello.getChannel() is read unconditionally.
     */
    @Override
    public void loadMoreMessages(int pageOffset) {
        messageRepository.loadMessages(hello.getChannel(), pageSize, pageOffset, new MessageDataSource.ListCallback<List<Message>>() {
            @Override
            public void onResult(List<Message> data) {
                view.showMessages(data, false);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    @Override
    public void sendMessage(String message) {
        // Without an authorized session the call does nothing and the view gets no error.
        if(accountManager.isAuthorized()) {
            User user = accountManager.getUser();
            // The local copy is built from the open hello, the user's id and the current time, and
            // is shown at once, before the repository replies.
            final Message messageO = ConversationFilter.createMessage(hello, message, user.getId(), new Date());

            //optimistic inserts
            view.appendMessage(messageO, true);

            messageRepository.sendMessage(hello.getChannel(), messageO, new MessageDataSource.ResultCallback<Message>() {
                @Override
                public void onResult(Message data) {
                    // On success a SUCCESS status is logged and the returned message is appended
                    // as well, after the local copy.
                    view.logMessageStatus(hello, LogStatus.SUCCESS, "");
                    view.appendMessage(data, true);
                }

                @Override
                public void onComplete() {
                    view.logMessageStatus(hello, LogStatus.FAIL, "Message Sending Failed");
                }

                @Override
                public void onError(Exception e) {
                    // A failure logs the exception message and shows a connectivity hint; nothing
                    // here removes the optimistic copy from the view.
                    view.logMessageStatus(hello, LogStatus.FAIL, "Problem sending message log: " + e.getMessage());
                    view.showError("Message could not be sent. Please check your Internet connection and try again");
                }
            });
        }
    }

    @Override
    public void onMessageReceived(Message data) {

    }

    @Override
    public void start() {
        view.showInitialState();
    }

    @Override
    public void stop() {
        // start does not register these listeners, so they are active only between a successful
        // openHello and stop.
        messageEventSource.removeNewMessageListener(messageListener);
        messageEventSource.removeMessagesListener(messageBatchListener);
    }



    HelloPresenter.NewMessageListener messageListener;
    HelloPresenter.MessagesListener messageBatchListener;

    private void loadHello(final String id) {
        // A blank id does nothing. Otherwise hello is replaced by the lookup result even when that
        // is null, and then both listeners drop every event.
        if(!Validator.isBlank(id)){
            hello = helloService.getHelloById(id);
            if(!Validator.isNull(hello)) {
                String teamMemberId = accountManager.getUser().getId();
                String otherPartId = ConversationFilter.getHelloOtherParty(hello, teamMemberId);
                // person is null when the directory has no entry; then showPerson is skipped but
                // the hello is still shown.
                person = peopleDirectory.findPerson(otherPartId);

                if(person != null){
                    view.showPerson(person);
                }
                view.showHello(hello);

                messageEventSource.addNewMessageListener(messageListener);
                messageEventSource.addMessagesListener(messageBatchListener);

                // A hello with a blank channel is shown and listened for, but gets no read-state
                // reset, loading indicator or message load.
                if(!Validator.isBlank(hello.getChannel())) {

                    notificationManager.setReadState(hello.getChannel(), 0);

                    // This flag is cleared by loadMessages on a first-page result, or by
                    // refreshMessages(true) when the first page completes or fails.
                    view.setLoading(true);

                    loadMessages();
                }
            }
        }
    }

    /**
     * Requests page 0. On a result the indicator is cleared and the page shown with append true,
     * then the refresh runs with complete false since loading is already off; on complete or error
     * the refresh runs with complete true so it clears the indicator. Example: if the first page
     * fails, the spinner stays until loadMessagesBefore answers.
     */
    private void loadMessages() {
        //load first page of messages
        messageRepository.loadMessages(hello.getChannel(), pageSize, 0, new MessageDataSource.ListCallback<List<Message>>() {
            @Override
            public void onResult(List<Message> data) {
                view.setLoading(false);
                view.showMessages(data, true);

                messageRepository.setSynced(hello.getChannel(), true);

                //refresh
                refreshMessages(false);
            }

            @Override
            public void onComplete() {
                //refresh
                refreshMessages(true);
            }

            @Override
            public void onError(Exception e) {
                refreshMessages(true);
            }

        });
    }

    /**
     * Asks for messages before a null cursor, sorts them in place by Message's natural order and
     * shows them with append false. The complete flag says whether this call must clear the
     * loading indicator, which it then does in each of the three callbacks.
     */
    private void refreshMessages(final boolean complete) {
        messageRepository.loadMessagesBefore(hello.getChannel(), null, new MessageDataSource.ListCallback<List<Message>>() {
            @Override
            public void onResult(List<Message> data) {
                if(complete){
                    view.setLoading(false);
                }
                Collections.sort(data);
                view.showMessages(data, false);

                messageRepository.setSynced(hello.getChannel(), true);
            }

            @Override
            public void onComplete() {
                if(complete){
                    view.setLoading(false);
                }
            }

            @Override
            public void onError(Exception e) {
                if(complete){
                    view.setLoading(false);
                }
            }
        });
    }


    /**
     * Setter injection with no checks; each collaborator must be set before start or openHello.
     */
    public void setHelloService(HelloRepository helloService) {
        this.helloService = helloService;
    }

    public void setPeopleDirectory(PeopleDataSource peopleDirectory) {
        this.peopleDirectory = peopleDirectory;
    }

    public void setMessageRepository(MessageRepository messageRepository) {
        this.messageRepository = messageRepository;
    }

    public void setAccountManager(SessionState accountManager) {
        this.accountManager = accountManager;
    }

    public void setNotificationManager(NotificationView notificationManager) {
        this.notificationManager = notificationManager;
    }

    public void setMessageEventSource(HelloPresenter messageEventSource) {
        this.messageEventSource = messageEventSource;
    }

    public void setView(ChatContract.View view) {
        this.view = view;
    }
}
