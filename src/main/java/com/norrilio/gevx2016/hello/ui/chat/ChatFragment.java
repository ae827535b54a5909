/*
 * Runs one chat conversation screen. onCreate reads a hello id, a serialized message or a person
 * id from the arguments. A non-blank person id selects a ConversationPresenter, and anything else
 * selects a ChatPresenter. That presenter then drives the screen through the ChatContract.View
 * callbacks. The message list uses a reversed layout, so adapter position 0 is the newest message,
 * drawn at the bottom. Scrolling toward the other end asks the presenter for older messages. Most
 * view updates are posted with runOnUiThread and skipped once the fragment is no longer added. For
 * person chats, a meeting panel can be placed above the list, and its accept, decline, cancel and
 * schedule actions go to the meeting repository.
 */
package com.norrilio.gevx2016.hello.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.activity.confirm.ContinueConfirmationAdapter;
import com.norrilio.gevx2016.aws.model.AWSLogDevicePlatform;
import com.norrilio.gevx2016.aws.model.LogStatus;
import com.norrilio.gevx2016.aws.model.MessageLogRequest;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.fragment.callback.PersonView;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.HelloStatus;
import com.norrilio.gevx2016.hello.datasource.MessageDataSource;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.model.HelloConfig;
import com.norrilio.gevx2016.hello.model.Message;
import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.hello.ui.conversation.ConversationPresenter;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.meetings.MeetingStatus;
import com.norrilio.gevx2016.meetings.MeetingsActivity;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.model.LogoutResponseWrapper;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.notification.DeviceTokenManager;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.presenter.NotificationView;
import com.norrilio.gevx2016.notification.model.NotificationItem;
import com.norrilio.gevx2016.notification.push.NotificationFilters;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.widget.MeetingActionButton;
import com.norrilio.gevx2016.widget.MeetingContainerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class ChatFragment extends BaseFragment implements ChatContract.View {

    /**
     * Like the other unannotated collaborator fields, this one is never assigned in this class.
     * onCreate reads these fields only after getAppComponent().visit(this).
     */
    HelloRepository helloService;

    NotificationView notificationStore;

    UIConfigManager brandingManager;

    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;

    @Bind(R.id.chat_list)
    RecyclerView mRecyclerView;

    @Bind(R.id.send_message)
    EditText mSendMessage;

    @Bind(R.id.btn_send)
    Button mSendButtonMessage;

    @Bind(R.id.send_message_layout)
    LinearLayout mSendMessageLayout;

    /**
     * Taken from ARG_HELLO_ID, or else from the hello id of the ARG_MESSAGE message. It can remain
     * null, and is passed as-is to presenter.openHello.
     */
    private String helloId;
    /**
     * When non-blank, this id picks ConversationPresenter in onCreate. It is also the "people-id"
     * extra for MeetingsActivity and the lookup key in removeMeetingListener.
     */
    private String personId;

    HelloPresenter helloStore;

    EventManager sessionManager;

    private ChatMessageAdapter messageAdapter;
    private LinearLayoutManager layoutManager;
    MeetingRepository meetingService;
    PeopleDataSource peopleManager;
    DeviceTokenManager authService;
    MessageRepository chatService;
    NotificationContract notificationService;
    HelloConfigProvider helloConfigStore;
    private DialogPlus dialog;
    BannerController bannerManager;
    SessionState currentUserProvider;
    JobDispatcher messageLogger;
    /**
     * Set just before MeetingsActivity is launched so that the following onPause skips
     * PersonView.showError. onResume resets it.
     */
    private boolean openingMeetings = false;
    CounterStore configStore;
    AppExecutors preferenceStore;
    private View rootView;
    /**
     * Assigned once in onCreate, to either presenter type. onCreateView, the scroll listener and
     * every UI callback assume it is non-null.
     */
    private ChatContract.Presenter presenter;

    /**
     * ARG_HELLO_ID is never stored by this factory. onCreate therefore always falls back to the
     * message's hello id, and a ChatPresenter is chosen.
     */
    public static ChatFragment newChatForMessage(Message message, String recipientId) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putSerializable("ARG_MESSAGE", message);
        args.putString("ARG_RECIPIENT_ID", recipientId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * A null id leaves the bundle empty. onCreate then reads a null helloId and builds a
     * ChatPresenter.
     */
    public static ChatFragment newChatForHello(String helloId) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        if (helloId != null) {
            args.putString("ARG_HELLO_ID", helloId);
        }

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A non-null, non-blank id makes onCreate build a ConversationPresenter. For example,
     * newChatForPerson("p1") yields a presenter for "p1" plus the current event id.
     */
    public static ChatFragment newChatForPerson(String personId) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        if (personId != null) {
            args.putString("ARG_PERSON_ID", personId);
        }
        fragment.setArguments(args);

        return fragment;
    }

    // CHAT links carry a hello id, MEETING links the other person's id
    public static Fragment newChatInstance(String helloId) {
        return newChatForHello(helloId);
    }

    public static Fragment newMeetingInstance(String personId) {
        return newChatForPerson(personId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the argument handling below, which hands the collaborator fields to the
        // presenter.
        getAppComponent().visit(this);

        // getArguments() is assumed non-null. Every factory here sets a Bundle, but a fragment
        // built without one fails at this line.
        helloId = getArguments().getString("ARG_HELLO_ID");
        if (Validator.isBlank(helloId)) {
            Message message = (Message) getArguments().getSerializable("ARG_MESSAGE");
            if (message != null) {
                helloId = message.getHelloId();
            }
        }

        personId = getArguments().getString("ARG_PERSON_ID");
        // Only ConversationPresenter receives the meeting repository. The ChatPresenter branch
        // wires the same collaborators minus that one.
        if (!Validator.isBlank(personId)) {
            presenter = new ConversationPresenter(personId, sessionManager.getEventId());
            ConversationPresenter conversationPresenter = (ConversationPresenter) presenter;
            conversationPresenter.setHelloService(helloService);
            conversationPresenter.setPeopleDirectory(peopleManager);
            conversationPresenter.setAccountManager(currentUserProvider);
            conversationPresenter.setMessageRepository(chatService);
            conversationPresenter.setMessageEventSource(helloStore);
            conversationPresenter.setMeetingManager(meetingService);
            conversationPresenter.setNotificationManager(notificationStore);
            conversationPresenter.setView(this);
        }
        else {
            presenter = new ChatPresenter();
            ChatPresenter chatPresenter = (ChatPresenter) presenter;
            chatPresenter.setHelloService(helloService);
            chatPresenter.setPeopleDirectory(peopleManager);
            chatPresenter.setAccountManager(currentUserProvider);
            chatPresenter.setMessageRepository(chatService);
            chatPresenter.setMessageEventSource(helloStore);
            chatPresenter.setNotificationManager(notificationStore);
            chatPresenter.setView(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chat, container, false);
        // The @Bind fields stay null until this line runs, so nothing above it may touch them.
        ButterKnife.bind(this, rootView);

        // Subscribes onLogoutEvent. onDestroyView undoes this, so the registration lasts as long
        // as the view.
        eventBus.register(this);

        // set layout manager; newest messages sit at the bottom
        layoutManager = new LinearLayoutManager(getContext());
        // Reversing puts adapter index 0 at the bottom. That is why new messages are inserted at 0
        // and scrollToPosition(0) shows the latest one.
        layoutManager.setReverseLayout(true);
        mRecyclerView.setLayoutManager(layoutManager);

        // create an adapter
        messageAdapter = new ChatMessageAdapter(getContext(), new ArrayList<Message>(), currentUserProvider.getUser());

        // set adapter
        mRecyclerView.setAdapter(messageAdapter);

        // The progress bar is tinted only when an event config exists. Color.parseColor throws on
        // a colour string it cannot parse.
        if (UIConfigManager.getInstance().getEventConfig() != null) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(UIConfigManager.getInstance().getEventConfig().getBaseColour()), PorterDuff.Mode.SRC_IN);
        }
        // Focus moves to the send button so the text field does not hold focus when the screen
        // opens.
        mSendMessage.clearFocus();
        mSendButtonMessage.requestFocus();

        // openHello runs before getPerson is read, so the adapter receives whatever person the
        // presenter holds after opening.
        presenter.openHello(helloId);
        messageAdapter.setCurrentPerson(presenter.getPerson());

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalCount = linearLayoutManager.getItemCount();
                // near the oldest loaded message: fetch older ones
                boolean scrolledToBottom = linearLayoutManager.findLastVisibleItemPosition()+2 >= totalCount;
                if (totalCount > 0 && scrolledToBottom ) {
                    // The argument is the number of messages already loaded.
                    presenter.loadMoreMessages(totalCount);
                }
            }
        });

        return rootView;
    }

    @OnTextChanged(R.id.send_message)
    public void onChatEdit(CharSequence s, int start, int before, int count) {
        // The send button turns blue whenever the field has at least one character and grey when
        // it is empty.
        if (s.length() > 0)
            mSendButtonMessage.setTextColor(ContextCompat.getColor(getContext(), R.color.chat_button_send_blue));
        else
            mSendButtonMessage.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_grey));
    }

    @OnClick(R.id.btn_send)
    public void onSendBtnClick(View v) {
        // Only a zero-length string is skipped, so whitespace-only text is still sent. The field
        // is cleared before the presenter gets the text.
        String message = mSendMessage.getText().toString();
        if (!TextUtils.isEmpty(message)) {
            mSendMessage.setText("");
            presenter.sendMessage(message);
        }
    }

    @Override
    protected List<ThemedView> getPrimaryItems() {
        return null;
    }

    @Override
    protected List<ThemedView> getSecondaryItems() {
        return null;
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        loadNotifications();
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity containerActivity = getActivity();
        // Paired with onPause. Resuming shows loading on a PersonView host, and pausing shows its
        // error state unless the meetings screen is being opened.
        if (containerActivity instanceof PersonView) {
            openingMeetings = false;
            ((PersonView) containerActivity).showLoading();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Activity containerActivity = getActivity();
        if (containerActivity instanceof PersonView && openingMeetings == false) {
            ((PersonView) containerActivity).showError();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        eventBus.unregister(this);

        // The presenter stops after the bus unregisters. hideKeyboard then needs getActivity() to
        // still be non-null here.
        presenter.stop();
        hideKeyboard();
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public void showMessages(List<Message> messages, boolean scrollToTop) {
        displayMessages(messages, scrollToTop);
    }

    @Override
    public void appendMessage(final Message message, final boolean scrollToTop) {
        // Messages are matched by id. An unknown id is inserted at index 0, which is the bottom. A
        // known id only has both timestamps copied onto the stored message, which is then redrawn,
        // so duplicate deliveries never add a second row.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Integer pos = messageAdapter.indexOfMessage(message.getId());
                    if (pos == null) {
                        messageAdapter.addMessage(message, 0);
                        messageAdapter.notifyItemInserted(0);
                        if (scrollToTop)
                            mRecyclerView.scrollToPosition(0);
                    }
                    else {
                        Message messageFound = messageAdapter.getMessage(pos);
                        if (messageFound != null) {
                            messageFound.setUnixTimestamp(message.getUnixTimestamp());
                            messageFound.setPubnubTimeStamp(message.getPubnubTimeStamp());
                            messageAdapter.notifyItemChanged(pos);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void showInitialState() {
        // Only has an effect when the root fragment is a BaseContentFragment.
        if (findRootFragment(this) instanceof BaseContentFragment) {
            ((BaseContentFragment) findRootFragment(this)).consumesBack();
        }
    }

    @Override
    public void showPerson(Person person) {
        Activity containerActivity = getActivity();
        if (containerActivity instanceof PersonView) {
            ((PersonView) containerActivity).showPerson(person);
        }
    }

    @Override
    public void showError(final String message) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void logMessageStatus(Hello hello, LogStatus status, String reason) {
        // The event id comes from the EventManager singleton rather than the sessionManager field.
        MessageLogRequest request = buildLogRequest(hello, status, reason);
        messageLogger.enqueueMessageLogTask(EventManager.getInstance().getEventId(), request);
    }

    @Override
    public void addMeetingListener(final Meeting meeting) {
        if (getActivity() != null) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    if (rootView instanceof LinearLayout) {
                        // A MeetingContainerView at index 0 is removed first, so repeated calls
                        // leave at most one panel at the top.
                        if (((LinearLayout) rootView).getChildAt(0) instanceof MeetingContainerView) {
                            ((LinearLayout) rootView).removeViewAt(0);
                        }

                        LinearLayout parentView = (LinearLayout) rootView;
                        MeetingContainerView meetingContainerView = new MeetingContainerView(getContext());
                        meetingContainerView.bindMeeting(meeting, currentUserProvider.getUser().getId());
                        meetingContainerView.setOnScheduleMeetingClickListener(new MeetingContainerView.MeetingContainerListener() {
                            @Override
                            public void onAccept() {
                                hideKeyboard();
                                meetingService.acceptMeeting(meeting.getMeetingId(), new MeetingRepository.MeetingCallback<Meeting>() {
                                    @Override
                                    public void onSuccess(Meeting meeting) {

                                    }

                                    @Override
                                    public void onError(Exception e) {

                                    }
                                });
                            }

                            @Override
                            public void onDecline() {
                                hideKeyboard();
                                // presenter.getPerson() must be non-null here, and in
                                // onMeetingAction below.
                                String message = "Are you sure you want to decline the meeting invite" + " from " + presenter.getPerson().getSearchableTitle() + "?";
                                showConfirmDialog(message, meeting.getMeetingId(), true);
                            }

                            @Override
                            public void onMeetingAction(MeetingActionButton.MeetingState state) {
                                hideKeyboard();
                                String message;
                                // A pending request the user sent uses invite wording. Any other
                                // state uses wording for an existing meeting. Both paths confirm
                                // with decline set to false, which leads to cancelMeeting.
                                if (state == MeetingActionButton.MeetingState.CANCEL_MEETING_REQUEST) {

                                    message = "Are you sure you want to cancel the meeting invite sent to the " + presenter.getPerson().getSearchableTitle() + "?";
                                }
                                else {
                                    message = "Are you sure you want to cancel the meeting with " + presenter.getPerson().getSearchableTitle() + "?";
                                }

                                showConfirmDialog(message, meeting.getMeetingId(), false);
                            }

                            @Override
                            public void onSchedule() {
                                hideKeyboard();
                                // Set before startActivity so the onPause that follows leaves the
                                // PersonView error state alone.
                                openingMeetings = true;
                                Intent intent = new Intent(getActivity(), MeetingsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("people-id", personId);
                                intent.putExtras(bundle);
                                ChatFragment.this.startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay);
                            }
                        });
                        parentView.addView(meetingContainerView, 0);

                    }

                }
            };

            preferenceStore.getMainThread().execute(r);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden send bar takes up no layout space.
     */
    private void setSendBarVisible(boolean show) {
        if (show) {
            mSendMessageLayout.setVisibility(View.VISIBLE);
        }
        else {
            mSendMessageLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public String getScreenName() {
        return MenuLinkFragments.ResourceType.CHAT.getResourceName();
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    public void removeMeetingListener(final Meeting meeting) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final Person person = peopleManager.findPerson(personId);
                    showMeetingOrNone(meeting);
                    setLoading(false);
                    // helloConfigStore.getConfig() must be non-null here and in showHello.
                    if (helloConfigStore.getConfig().isAutoConnect() == false) {
                        openChatWithPerson(person);
                    }
                }
            });
        }
    }

    @Override
    public void setLoading(final boolean isLoading) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The progress bar and the list are never visible at the same time.
                    mProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
                    mRecyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
                }
            });
        }
    }

    @Override
    protected MenuLinkFragments.ResourceType getMenuType() {
        return MenuLinkFragments.ResourceType.CHAT;
    }

    @Override
    public void showHello(Hello hello) {
        // A null hello leaves the send bar as it was. For MEETING configs the bar shows only when
        // the status equals CONNECTED ignoring case, so "connected" counts. Every other config
        // type always shows it.
        if (!Validator.isNull(hello)) {
            if (helloConfigStore.getConfig().getType() == HelloConfig.Type.MEETING) {
                if (hello.getStatus().equalsIgnoreCase(HelloStatus.CONNECTED.getStatusValue())) {
                    setSendBarVisible(true);
                }
                else {
                    setSendBarVisible(false);
                }
            }
            else {
                setSendBarVisible(true);
            }
        }
    }

    @Subscribe
    public void onLogoutEvent(final LogoutResponseWrapper wrapper) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Start and stop run in that order, and only for a SUCCESS logout response.
                if (wrapper.getResponseStatus() == ResponseStatus.SUCCESS) {
                    presenter.start();
                    presenter.stop();
                }
            }
        });
    }

    /**
     * The message becomes the header text. The dialog cannot be cancelled, so it closes only when
     * an item is tapped.
     */
    private void showConfirmDialog(String message, final String meetingId, final boolean decline) {
        // A new dialog is only built when none exists or the previous one reports false from isShowing().
        if (dialog == null || !dialog.isShowing()) {
            View dialogTitle = LayoutInflater.from(getActivity()).inflate(R.layout.event_logout_header, null);
            ((TextView) dialogTitle.findViewById(R.id.event_logout_description)).setText(message);
            dialog = DialogPlus.newDialog(getActivity())
                    .setCancelable(false)
                    .setHeader(dialogTitle)
                    .setAdapter(new ContinueConfirmationAdapter())
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(DialogPlus sender, Object item, View view, int position) {
                            // first entry confirms the action
                            if (position == 0) {
                                if (decline) {
                                    meetingService.declineMeeting(meetingId, new MeetingRepository.MeetingCallback<Meeting>() {
                                        @Override
                                        public void onSuccess(Meeting meeting) {
                                        }

                                        @Override
                                        public void onError(Exception e) {

                                        }
                                    });
                                }
                                else {
                                    meetingService.cancelMeeting(meetingId, new MeetingRepository.MeetingCallback<Meeting>() {
                                        @Override
                                        public void onSuccess(Meeting meeting) {

                                        }

                                        @Override
                                        public void onError(Exception e) {

                                        }
                                    });
                                }
                            }
                            dialog.dismiss();
                        }
                    }).create();

            dialog.show();
        }
    }

    /**
     * Refreshes the hellos for the current event and picks the one between person and the current
     * user. If that hello has a channel, deleteMessage is called on it with the device token.
     * loadHelloChat then runs on the main looper 500 ms later. person must be non-null.
     */
    private void openChatWithPerson(final Person person) {
        helloService.refreshHellos(sessionManager.getEventId(), new HelloRepository.ListCallback<List<Hello>>() {
            @Override
            public void onSuccess(final List<Hello> hellos) {
                final Hello chat = findHello(hellos, person.id);
                if (!Validator.isNull(chat)) {
                    if (!Validator.isBlank(chat.getChannel())) {
                        chatService.deleteMessage(chat.getChannel(), authService.getToken().getToken());
                    }
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadHelloChat(chat);
                        }
                    }, 500);
                }
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Matches either direction, ignoring case. For example, from "p1" to the current user, or from
     * the current user to "p1". Returns the first match, or null when there is none or the list is
     * empty.
     */
    private Hello findHello(List<Hello> hellos, String personId) {
        for (Hello hello : hellos) {
            if ((hello.getFrom().equalsIgnoreCase(personId) && hello.getTo().equalsIgnoreCase(currentUserProvider.getUser().getId())) ||
                    (hello.getTo().equalsIgnoreCase(personId) && hello.getFrom().equalsIgnoreCase(currentUserProvider.getUser().getId()))
                    ) {
                return hello;
            }
        }

        return null;
    }

    private void loadHelloChat(final Hello hello) {
        showHello(hello);

        loadMessages(hello);
    }

    private void loadMessages(final Hello hello) {
        // A null second argument asks for messages with no starting bound. The result is sorted in
        // place by Message's natural order before display, and the channel is then marked synced.
        chatService.loadMessagesBefore(hello.getChannel(), null, new MessageDataSource.ListCallback<List<Message>>() {
            @Override
            public void onResult(List<Message> result) {
                Collections.sort(result);
                displayMessages(result, false);
                chatService.setSynced(hello.getChannel(), true);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    private void showMeetingOrNone(Meeting meeting) {
        // A null meeting becomes a Meeting with status NONE, so a panel is always placed.
        if (!Validator.isNull(meeting)) {
            addMeetingListener(meeting);
        }
        else {
            addMeetingListener(new Meeting(MeetingStatus.NONE));
        }
    }

    /**
     * The channel argument is ignored. Every message is forwarded to the presenter, which decides
     * how to show it.
     */
    MessageDataSource.ChangeListener<Message> helloListener = new MessageDataSource.ChangeListener<Message>() {
        @Override
        public void onResult(String channel, final Message message) {
            // The received message is handed to the presenter on the UI thread, and only when isAdded()
            // is true.
            if (isAdded()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        presenter.onMessageReceived(message);
                    }
                });
            }
        }

        @Override
        public void onError(String channel, Exception e) {

        }
    };

    /**
     * Stamps the current time, the hello's id and both parties, "Android" plus the OS release, and
     * the maker and model. A reason is recorded only when status is FAIL; any other status leaves
     * it unset.
     */
    private MessageLogRequest buildLogRequest(Hello hello, LogStatus status, String reason) {
        MessageLogRequest request = new MessageLogRequest();
        request.setDate(new Date());
        request.setHelloId(hello.getId());
        request.setFrom(hello.getFrom());
        request.setTo(hello.getTo());
        request.setPlatform(new AWSLogDevicePlatform("Android", android.os.Build.VERSION.RELEASE));
        request.setDevice(Build.MANUFACTURER + " " + Build.MODEL);
        request.setStatus(status.getLogStatus());
        if (status == LogStatus.FAIL) request.setReason(reason);
        return request;
    }

    /**
     * The whole list is replaced and fully redrawn. Despite the parameter name, scrolling to
     * position 0 lands on the newest message at the bottom because the layout is reversed.
     */
    private void displayMessages(final List<Message> messages, final boolean shouldScrollToBottom) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    messageAdapter.replaceMessages(messages);
                    messageAdapter.notifyDataSetChanged();

                    if (shouldScrollToBottom) {
                        mRecyclerView.scrollToPosition(0);
                    }
                }
            });
        }
    }

    private void hideKeyboard() {
        // Does nothing when no view in the activity has focus. getActivity() must be non-null.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputManager =
                    (InputMethodManager) getActivity().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    0);
        }
    }

    private void loadNotifications() {
        notificationService.loadNotifications(new NotificationContract.LoadCallback<List<NotificationItem>>() {
            @Override
            public void onSuccess(List<NotificationItem> result) {
                // A null result is skipped.
                if (result != null)
                    for (NotificationItem notif : result) {
                        if (NotificationFilters.isChatLink(notif)) {

                        }
                    }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onEmpty() {

            }
        });
    }
}
