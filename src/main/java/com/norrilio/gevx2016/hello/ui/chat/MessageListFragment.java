/*
 * Shows the current user's connected conversations, one row each, with the latest message text and
 * timestamp. When the view is created it registers with the bus, adds five HelloPresenter
 * listeners, builds the adapter and calls loadHellos, which keeps connected hellos and fetches a
 * message per channel. Fetched messages and those from the per-hello message listener go through
 * updateListItem. That method upserts, sorts and copies the rows under a lock on the background
 * executor, then hands the copy to the adapter on the main thread. onDestroyView removes the same
 * listeners, and a row tap opens a ChatFragment by hello id or by person id depending on the
 * configured type.
 */
package com.norrilio.gevx2016.hello.ui.chat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.HelloStatus;
import com.norrilio.gevx2016.hello.datasource.MessageDataSource;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.hello.utils.ConversationFilter;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.model.HelloConfig;
import com.norrilio.gevx2016.hello.model.Message;
import com.norrilio.gevx2016.hello.model.MessageListItem;
import com.norrilio.gevx2016.hello.model.MessageListItemBuilder;
import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.people.PeopleDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class MessageListFragment extends BaseFragment implements MessageListAdapter.OnItemClickListener {
    private final String TAG = MessageListFragment.class.getName();
    /**
     * These package-private collaborators are never assigned in this class; onCreate calls
     * getAppComponent().visit(this) before onCreateView reads them.
     */
    com.squareup.otto.Bus bus;
    private String currentPersonId;
    PeopleDataSource peopleDataSource;
    MessageRepository chatService;
    HelloRepository helloRepository;
    SessionState currentUserProvider;
    BannerController bannerManager;
    JobDispatcher messageLogger;
    CounterStore configStore;
    AppExecutors preferenceStore;
    HelloPresenter helloStore;
    HelloConfigProvider helloConfigStore;
    private HelloPresenter.HelloStatusListener helloListener;
    private HelloPresenter.NewMessageListener messageListener;
    private HelloPresenter.MessagesListener messagesListener;
    private HelloPresenter.MessageListener helloMessageListener;
    private HelloPresenter.UnreadListener channelMessageListener;
    private MessageListAdapter messageListAdapter;
    @Bind(R.id.message_list)
    RecyclerView mMessageList;
    @Bind(R.id.progress_bar)
    ProgressBar mProgressbar;
    /**
     * Row model worked on by the background task in updateListItem. It is only read or changed
     * while holding messageListLock, and the adapter receives copies, never this list.
     */
    private List<MessageListItem> messageListItems = new ArrayList<>();
    private final Object messageListLock = new Object();

    public static MessageListFragment newInstance() {
        MessageListFragment messageListFragment = new MessageListFragment();
        return messageListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which uses the injected fields.
        getAppComponent().visit(this);

        // This id is what loadHellos passes to HelloRepository.loadHellos.
        currentPersonId = EventManager.getInstance().getEventId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message_list, container, false);
        // Binding the views first fills mMessageList, which is set up further down.
        ButterKnife.bind(this, rootView);
        // Registration here is paired with the unregister in onDestroyView(); both must stay in step or the
        // fragment stays subscribed after it is gone.
        bus.register(this);
        // A newly added hello triggers a full reload; removals are ignored here.
        this.helloListener = new HelloPresenter.HelloStatusListener() {
            @Override
            public void onHelloAdded(Hello hello) {
                loadHellos();
            }

            @Override
            public void onHelloRemoved(Hello hello) {
            }
        };
        this.messageListener = new HelloPresenter.NewMessageListener() {
            @Override
            public void onNewMessage(Message message) {
                // The isAdded() check guards getActivity(), which is null once the fragment is
                // detached. Updates are posted to the UI thread because presenter callbacks are
                // not assumed to arrive on it.
                if (isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            messageListAdapter.updateMessage(message);
                        }
                    });
                }
            }
        };
        this.messagesListener = new HelloPresenter.MessagesListener() {
            @Override
            public void onMessages(final List<Message> messages) {
                if (isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Sorts the caller's list in place by Message's natural order before
                            // merging.
                            Collections.sort(messages);
                            messageListAdapter.mergeMessages(messages);
                        }
                    });
                }
            }
        };

        this.channelMessageListener = new HelloPresenter.UnreadListener() {
            @Override
            public void onUnreadCount(final String channelId, final int unreadCount) {
                if (isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the channel id is passed on; the unread count is not used here.
                            messageListAdapter.notifyChannelChanged(channelId);
                        }
                    });
                }

            }
        };

        // Unlike the other listeners this one does not check isAdded(), because updateListItem does its
        // work on the background executor.
        this.helloMessageListener = new HelloPresenter.MessageListener() {
            @Override
            public void onMessage(Hello hello, Message message) {
                updateListItem(hello, message);
            }
        };

        // The adapter starts with an empty list and this fragment as its click listener; rows only
        // appear once updateListItem posts a copy.
        this.messageListAdapter = new MessageListAdapter(getContext(), peopleDataSource, chatService, helloRepository, currentUserProvider, configStore, new ArrayList<MessageListItem>(), this);
        mMessageList.setLayoutManager(new LinearLayoutManager(getContext()));
        mMessageList.setAdapter(messageListAdapter);

        // Listeners are added only after the adapter exists, because their callbacks use
        // messageListAdapter.
        helloStore.addHelloStatusListener(this.helloListener);
        helloStore.addNewMessageListener(this.messageListener);
        helloStore.addMessagesListener(this.messagesListener);
        helloStore.addUnreadListener(this.channelMessageListener);
        helloStore.addMessageListener(this.helloMessageListener);
        loadHellos();

        return rootView;
    }

    private void loadHellos() {
        // invalidate() is called before every load, including reloads triggered by helloListener.
        helloRepository.invalidate();
        helloRepository.loadHellos(currentPersonId, new HelloRepository.ListCallback<List<Hello>>() {
            @Override
            public void onSuccess(List<Hello> data) {
                if (isAdded()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Keeps hellos in CONNECTED status for the current user; getUser() is
                            // called here without an authorization check.
                            List<Hello> connectedHellos = ConversationFilter.filterHellos(currentUserProvider.getUser().getId(), HelloStatus.CONNECTED, data, peopleDataSource);
                            for (final Hello hello : connectedHellos) {
                                // Hellos without a channel get no fetch and so no row from this
                                // load.
                                if (!Validator.isBlank(hello.getChannel())) {
                                    // Every outcome updates the row: onResult passes the fetched
                                    // message, and onComplete and onError pass an empty Message,
                                    // so a conversation still appears when its fetch yields
                                    // nothing. Because rows are keyed by hello id, repeated calls
                                    // reuse the existing row.
                                    chatService.fetchMessage(hello.getChannel(), new MessageDataSource.ResultCallback<Message>() {
                                        @Override
                                        public void onResult(Message item) {
                                            updateListItem(hello, item);
                                        }

                                        @Override
                                        public void onComplete() {
                                            updateListItem(hello, new Message());
                                        }

                                        @Override
                                        public void onError(Exception ex) {
                                            updateListItem(hello, new Message());
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
            }

            // Empty results and errors leave the current rows and the progress bar as they are.
            @Override
            public void onEmpty() {

            }

            @Override
            public void onError(Exception ex) {

            }
        });
    }

    /**
     * Runs upsert, sort and copy on the background executor under the lock; handing the copy to
     * the adapter and the notify are posted back to the main thread.
     */
    private void updateListItem(final Hello hello, final Message message) {
        Runnable updateMessageTask = new Runnable() {
            @Override
            public void run() {

                        // If the background executor runs tasks in parallel, the lock keeps each
                        // upsert and sort whole, so no copy sees a half-updated list.
                        synchronized (messageListLock) {
                            upsertListItem(hello, message);
                            Collections.sort(messageListItems);
                            // The main thread receives this copy, so later background changes to
                            // messageListItems cannot alter the adapter's list.
                            final List<MessageListItem> itemsCopy = new ArrayList<>(messageListItems);
                            preferenceStore.getMainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    messageListAdapter.setItems(itemsCopy);
                                    messageListAdapter.notifyDataSetChanged();
                                }
                            });
                        }

            }
        };
        // Queued on the background executor, so updateListItem returns at once and can be called
        // from any thread.
        preferenceStore.getBackground().execute(updateMessageTask);
    }

    /**
     * Rows are matched by helloId, and a matching row takes the new content and timestamp only if
     * the message is newer. For example, a row at 100 given a message at 90 stays unchanged, while
     * one at 120 replaces it. A row is created only when no match exists.
     */
    private void upsertListItem(Hello hello, Message message) {
        boolean isFound = false;
        // Also covers a null list by starting a new one.
        if (Validator.isEmptyCollection(messageListItems)) {
            messageListItems = new ArrayList<>();
        }
        for (int i = 0; i < messageListItems.size(); i++) {
            if (messageListItems.get(i).helloId.equals(hello.getId())) {
                isFound = true;
                if (messageListItems.get(i).unixTimestamp < message.getUnixTimestamp()) {
                    messageListItems.get(i).unixTimestamp = message.getUnixTimestamp();
                    messageListItems.get(i).content = getMessageContent(message);
                    break;
                }
            }
        }

        if (!isFound) {
            MessageListItem newItem = createListItem(hello, message);
            // createListItem yields null when the user is not authorized, in which case no row is
            // added.
            if (!Validator.isNull(newItem)) {
                messageListItems.add(newItem);
            }
        }
    }

    private MessageListItem createListItem(Hello hello, Message message) {
        if (!currentUserProvider.isAuthorized()) {
            return null;
        }
        // The row's personId is the other participant of the hello, relative to the current user.
        String helloOtherParty = ConversationFilter.getHelloOtherParty(hello, currentUserProvider.getUser().getId());

        return new MessageListItemBuilder()
                .setHelloId(hello.getId())
                .setMessageChannelId(hello.getChannel())
                .setPersonId(helloOtherParty)
                .setContentText(getMessageContent(message))
                .setTimestamp(message != null ? message.getUnixTimestamp() : 0)
                .createMessageListItem();
    }

    /**
     * When the user is not authorized, the plain content is used. When authorized, a bot message
     * uses its plain content if non-null and otherwise the personalized text for the current user
     * id, or null if there is none; any other message uses plain content.
     */
    private String getMessageContent(Message message) {
        String messageContent = null;
        if (!currentUserProvider.isAuthorized()) {
            messageContent = message.getContent();
        }
        else {
            if (message.isEventBotMessage()) {
                if (Validator.isNull(message.getContent())) {
                    if (!Validator.isNull(message.getPersonalizedContent()) && message.getPersonalizedContent().containsKey(currentUserProvider.getUser().getId())) {
                        messageContent = message.getPersonalizedContent().get(currentUserProvider.getUser().getId());
                    }
                }
                else {
                    messageContent = message.getContent();
                }
            }
            else {
                messageContent = message.getContent();
            }
        }
        return messageContent;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each removal mirrors a registration in onCreateView with the same listener object, so
        // the presenter can find and drop it; this list must stay in step with those add calls.
        bus.unregister(this);
        helloStore.removeHelloStatusListener(this.helloListener);
        helloStore.removeNewMessageListener(this.messageListener);
        helloStore.removeMessagesListener(this.messagesListener);
        helloStore.removeUnreadListener(this.channelMessageListener);
        helloStore.removeMessageListener(this.helloMessageListener);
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
    public void onItemClick(View view) {
        // The tapped view's layout position is used as the adapter index for the row.
        int itemPosition = mMessageList.getChildLayoutPosition(view);
        MessageListItem item = messageListAdapter.getItem(itemPosition);
        ChatFragment chatFragment;
        // Nothing opens unless the root of the parent chain is a BaseContentFragment.
        Fragment parentFragment = findRootFragment(getParentFragment());
        if (parentFragment instanceof BaseContentFragment) {
            // A MESSAGE-type config opens the chat by hello id; any other type opens it by the
            // row's person id.
            if (helloConfigStore.getConfig().getType() == HelloConfig.Type.MESSAGE) {
                chatFragment = ChatFragment.newChatForHello(item.helloId);
                ((BaseContentFragment) parentFragment).showFragment(chatFragment, true);
            }
            else {
                chatFragment = ChatFragment.newChatForPerson(item.personId);
                ((BaseContentFragment) parentFragment).showFragment(chatFragment, true);
            }

        }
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
    public String getScreenName() {
        // Screen name and menu type both come from the MESSAGING resource type.
        return MenuLinkFragments.ResourceType.MESSAGING.getResourceName();
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected MenuLinkFragments.ResourceType getMenuType() {
        return MenuLinkFragments.ResourceType.MESSAGING;
    }
}
