/*
 * Shows the notification list screen and routes taps on notifications to other screens. onCreate
 * injects dependencies and builds a NotificationPresenter from them. onCreateView wires the
 * RecyclerView, asks the presenter to start loading, and registers reload listeners with the
 * notification service and the NotificationView store; onDestroy removes them again. The presenter
 * calls back through the NotificationContract.View methods, and the ones that change the list
 * return early once the fragment is detached, otherwise posting their work to the UI thread. Taps
 * come back through onNotificationClicked, which marks the item read and opens either its linked
 * resource or the detail screen.
 */
package com.norrilio.gevx2016.notification.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrilio.gevx2016.AppConfigHolder;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.activity.confirm.DeleteAllConfirmationAdapter;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.fragment.callback.ActionControls;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.utils.ConversationFilter;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;
import com.norrilio.gevx2016.helper.model.MenuItemTransformer;
import com.norrilio.gevx2016.helpers.ConferenceCheck;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.LogoutResponseWrapper;
import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.notification.NotificationFragment;
import com.norrilio.gevx2016.notification.model.NotificationItem;
import com.norrilio.gevx2016.notification.presenter.NotificationView;
import com.norrilio.gevx2016.screens.ResourceEventJob;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.norrilio.gevx2016.widget.LineDividerDecoration;
import com.squareup.otto.Subscribe;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * The fragment to display notifications.
 */
public class NotificationListFragment extends BaseContentFragment implements NotificationContract.View {


    /**
     * Injected by NotificationListFragmentInjector; it must be set before onCreate builds the
     * presenter and before onCreateView registers the string listener.
     */
    public com.norrilio.gevx2016.notification.NotificationContract notificationService;
    /**
     * Used only in onCreateView, to read the app name when this is not a conference app.
     */
    ResourceProvider stringResolver;

    @Override protected void inject(final FragmentVisitor visitor) {
    }
    /**
     * The fragment argument representing the column count that this
     * fragment should be.
     */
    private static final String COLUMN_COUNT = "column-count";

    /**
     * Built in onCreate from the injected fields; it holds this fragment as its view, so its
     * results come back through the NotificationContract.View methods below.
     */
    private NotificationContract.Presenter presenter;


    private RecyclerView recyclerView;
    private TextView emptyView;
    /**
     * Stays null until the first onNotificationsLoaded call creates it; the adapter set in
     * onCreateView is a placeholder that is not stored here.
     */
    private NotificationAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the display name chosen in onCreateView, either the event app name or the app_name
     * string, and is passed to each NotificationAdapter created here.
     */
    private String userId;
    /**
     * Read from the arguments in onCreate; values of 1 or less give a single-column list.
     */
    private int columnCount = 1;
    private ActigageResourceHeaderView resourceHeaderView;

    /**
     * Kept so showLogoutConfirm can detect a dialog that is already open, and so the item listener
     * can dismiss it.
     */
    private com.orhanobut.dialogplus.DialogPlus logoutDialog;
    SessionState userStore;
    public HelloRepository helloRepository;

    com.norrilio.gevx2016.hello.presenter.HelloConfigProvider helloConfig;

    /**
     * Job queue used to record resource-view events in the background when a notification is
     * opened.
     */
    com.path.android.jobqueue.JobManager bus;
    BannerController bannerManager;
    NotificationView notificationStore;
    UIConfigManager appSettings;
    CachePrefs sessionState;

    /**
     * Reloads the whole list whenever the notification service reports a selection; the selected
     * id itself is not used.
     */
    private com.norrilio.gevx2016.notification.NotificationContract.StringListener notificationListener = new com.norrilio.gevx2016.notification.NotificationContract.StringListener() {
        @Override public void onSelected(final String selectedId) {
            presenter.reloadNotifications();
        }
    };

    /**
     * Reloads the list when the NotificationView store signals it is done; registered in
     * onCreateView and removed in onDestroy.
     */
    private NotificationView.DoneCallback notificationEventListener = new NotificationView.DoneCallback() {
        @Override public void onDone() {
            presenter.reloadNotifications();
        }
    };

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public NotificationListFragment() {
    }

    /**
     * Stores the column count in the arguments, and their presence is what lets onCreate build the
     * presenter.
     */
    public static NotificationListFragment newInstance(int columnCount) {
        NotificationListFragment fragment = new NotificationListFragment();
        Bundle args = new Bundle();
        args.putInt(COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the injected fields; it must come first because the presenter below captures
        // notificationService, notificationStore, appSettings and sessionState when it is
        // constructed.
        getAppComponent().inject(this);
        if (getArguments() != null) {
            // Bundle.getInt returns 0 for a missing key, and the layout check in onCreateView
            // treats 0 like 1.
            columnCount = getArguments().getInt(COLUMN_COUNT);
            presenter = new NotificationPresenter(notificationService, notificationStore,
                    this, appSettings, sessionState);
        }
    }

    @Override public View onCreateView(final LayoutInflater inflater,
                                       final ViewGroup container,
                                       final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_listing, container, false);

        Context context = view.getContext();
        recyclerView = (RecyclerView) view.findViewById(R.id.notification_listing_recyclerview);
        emptyView = (TextView) view.findViewById(R.id.notification_listing_empty_view);
        resourceHeaderView = (ActigageResourceHeaderView) view.findViewById(R.id.resource_header_view);

        // The adapter gets the event's app name in conference builds and the app_name resource
        // otherwise.
        if (ConferenceCheck.isConferenceApp()) {
            userId = EventManager.getInstance().getAppName();
        } else {
            userId = stringResolver.getString(R.string.app_name);
        }

        resourceHeaderView.bindHeader(ThemeManager.getInstance(), getString(R.string.notification_header));

        // For example, columnCount 3 gives a three-span GridLayoutManager, while 0 or 1 gives a
        // vertical list.
        if (columnCount <= 1) {
            layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
        }
        // A placeholder adapter with no items gives the RecyclerView an adapter before data
        // arrives; onNotificationsLoaded replaces it.
        recyclerView.setAdapter(new NotificationAdapter(null, presenter, userId));
        recyclerView.addItemDecoration(new LineDividerDecoration(context));

        // Retrieve all notifications and display them
        presenter.onEmpty();
        // The host's action button opens the delete-all confirmation; hosts that do not implement
        // ActionControls get no such handler.
        if (getActivity() instanceof ActionControls) {
            ((ActionControls) getActivity()).getActionButton().setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view)
                {
                    showLogoutConfirm();
                }
            });
        }

        // Listen to when notifications are updated
        notificationService.setStringListener(notificationListener);
        // Paired with removeCallback in onDestroy so the store stops calling into a destroyed
        // fragment.
        notificationStore.addCallback(notificationEventListener);

        return view;
    }

    @Override public void onAttach(final Context context) {
        super.onAttach(context);
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onDestroy() {
        // Detaches the presenter's repository listeners before teardown, so repository events stop
        // reaching this view.
        presenter.onFailure();
        super.onDestroy();
        notificationListener = null;
        // Clears the service's listener so the service no longer holds this fragment.
        notificationService.setStringListener(null);
        notificationStore.removeCallback(notificationEventListener);
        notificationEventListener = null;
    }

    /**
     * Called by the presenter after the read flag is set and the count reloads, possibly off the
     * main thread; the isAdded check stops the work once the fragment is detached.
     */
    @Override public void onNotificationClicked(final NotificationItem item, final boolean openDetail) {
        if (!isAdded()) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            @Override public void run() {
                // The item is marked read locally and in the adapter so its row redraws at once;
                // indexOf is negative when the item is not in the current list, and then no row is
                // refreshed.
                item.isRead = true;
                adapter.markRead(item);
                int index = adapter.indexOf(item);
                if (index >= 0) {
                    adapter.notifyItemChanged(index);
                }
                // Navigation goes through the root fragment, and only if that fragment is a
                // BaseContentFragment.
                final Fragment fragment = findRootFragment(NotificationListFragment.this);

                // A linked item wins over openDetail: when linkItem is set, the linked screen
                // opens even if openDetail is false.
                if (fragment instanceof BaseContentFragment && item.linkItem != null) {
                    if (!Validator.isBlank(item.linkItem.resourceName))
                    {
                        // The event is queued before resolveMeetingLink runs, so it records the
                        // link's original resource name and id.
                        bus.addJobInBackground(new ResourceEventJob(item.linkItem.resourceName, item.linkItem.id));
                    }

                    // Rewrites linkItem in place, so the MenuItem built next points at the other
                    // party of the hello rather than at the hello itself.
                    resolveMeetingLink(item);
                    MenuItem meetingLink = MenuItemTransformer.transform(item.linkItem);
                    ((BaseContentFragment) fragment).showFragment(MenuLinkFragments.createFragment(meetingLink, MenuLinkFragments.LinkSource.LINKED_ITEM), true);
                } else if (openDetail && fragment instanceof BaseContentFragment) {
                    // Without a link, the detail screen opens only when openDetail is true, and
                    // the event is logged under the notifications resource with the notification
                    // id.
                    bus.addJobInBackground(new ResourceEventJob(MenuLinkFragments.ResourceType.NOTIFICATIONS.getResourceName(), item.id));

                    ((BaseContentFragment) fragment).showFragment(NotificationDetailFragment
                            .newInstance(item.id), true);
                }
            }
        });
    }

    /**
     * Turns a meeting or chat link that carries a hello id into a meeting link that carries the
     * other party's id. Example: a CHAT link with id h1, with meetings enabled and a hello between
     * the current user and u2, leaves with resourceName MEETING and id u2. Links of any other
     * type, or with a blank id or name, are left unchanged.
     */
    private void resolveMeetingLink(NotificationItem item) {
        if (Validator.isNull(item)
                || Validator.isNull(item.linkItem)
                || Validator.isBlank(item.linkItem.id)
                || Validator.isBlank(item.linkItem.resourceName))
        {
            return;
        }
        // resolve a meeting link to the other party of the hello
        if (item.linkItem.resourceName.equalsIgnoreCase(MenuLinkFragments.ResourceType.MEETING.getResourceName()))
        {
            String helloId = item.linkItem.id;

            Hello helloObject = helloRepository.getHelloById(helloId);
            if (Validator.isNull(helloObject)) {
                return;
            }


            // ConversationFilter picks the participant of the hello who is not the signed-in user.
            String otherId = ConversationFilter.getHelloOtherParty(helloObject, userStore.getUser().getId());
            item.linkItem.id = otherId;
        } else if (item.linkItem.resourceName.equalsIgnoreCase(MenuLinkFragments.ResourceType.CHAT.getResourceName())) {

            // Chat links are rewritten only when meetings are enabled in the hello config;
            // otherwise they stay chat links.
            if (!helloConfig.getConfig().isMeetingEnabled()) return;

            // The name is switched before the lookup, so a chat link whose hello is not found
            // still becomes a MEETING link with its original id.
            item.linkItem.resourceName = MenuLinkFragments.ResourceType.MEETING.getResourceName();

            String helloId = item.linkItem.id;

            Hello helloObject = helloRepository.getHelloById(helloId);
            if (Validator.isNull(helloObject)) {
                return;
            }

            String otherId = ConversationFilter.getHelloOtherParty(helloObject, userStore.getUser().getId());
            item.linkItem.id = otherId;
        }
    }

    @Override public void setEmptyVisible(final boolean visible) {
        if (!isAdded()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override public void run() {
                // GONE rather than INVISIBLE, so the empty message takes no space while the list
                // has items.
                emptyView.setVisibility(visible? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Adds a single pushed item; before the first full load the adapter is null and the item is
     * dropped.
     */
    @Override public void onNotificationUpdated(final NotificationItem item) {
        if (!isAdded()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override public void run() {
                if (adapter != null) {
                    adapter.addItem(item);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override public void onNotificationsLoaded(final List<NotificationItem> items) {
        if (!isAdded()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override public void run() {
                // The first load creates the stored adapter and swaps out the placeholder; later
                // loads reuse it and replace its items.
                if (adapter == null) {
                    adapter = new NotificationAdapter(items, presenter, userId);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.setItems(items);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The presenter reads this after markAsRead to decide whether to show the empty state.
     */
    @Override public int getItemCount() {
        return adapter.getItemCount();
    }

    @Override public String getTitle() {
        return MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.NOTIFICATIONS);
    }

    @Override public String getScreenName() {
        return MenuLinkFragments.ResourceType.NOTIFICATIONS.getResourceName();
    }

    @Override protected View getContentView() {
        return null;
    }

    @Override protected void refreshContent() {

    }

    @Override protected List<ThemedView> getPrimaryItems() {
        return null;
    }

    @Override protected List<ThemedView> getSecondaryItems() {
        return null;
    }

    @Override protected MenuLinkFragments.ResourceType getMenuType() {
        return MenuLinkFragments.ResourceType.NOTIFICATIONS;
    }

    /**
     * Returns the same notifications tab title as getTitle; null stays null.
     */
    @Override public String getSubtitle()
    {
        String title = MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.NOTIFICATIONS);
        return title == null? null : title;
    }

    /**
     * Delivered by the Otto bus; only a successful response installs the presenter's sync listener
     * and reloads the list right away.
     */
    @Subscribe public void onLogoutEvent(LogoutResponseWrapper event) {
        if (event.getResponseStatus() == ResponseStatus.SUCCESS) {
            presenter.refreshList();
            presenter.reloadNotifications();
        }
    }

    /**
     * Action buttons are hidden only when the feature flag is on and this list or
     * NotificationFragment is the top fragment. restoreActions reverses this under the same
     * conditions.
     */
    @Override public void onPageShown()
    {
        if (!AppConfigHolder.SessionWindowLookup.find("isca_pc_conf_2019").enabled) return;

        // The check uses the top fragment of the activity's manager, so the call has no effect
        // while another screen is on top.
        Fragment currentFragment = findTopFragment(getActivity().getSupportFragmentManager());
        if (getActivity() instanceof ActionControls && (currentFragment instanceof NotificationListFragment || currentFragment instanceof NotificationFragment)) {
            ((ActionControls) getActivity()).hideActions();
        }
    }

    @Override public void restoreActions()
    {

        if (!AppConfigHolder.SessionWindowLookup.find("isca_pc_conf_2019").enabled) return;

        Fragment currentFragment = findTopFragment(getActivity().getSupportFragmentManager());
        if (getActivity() instanceof ActionControls && (currentFragment instanceof NotificationListFragment || currentFragment instanceof NotificationFragment)) {
            ((ActionControls) getActivity()).showActions();
        }
    }

    @Override public void onPause()
    {
        super.onPause();
        // Shows the actions again when leaving the screen, so other screens do not inherit hidden
        // actions.
        restoreActions();
    }

    private void showLogoutConfirm()
    {
        // Keeps a second dialog from stacking on one that is still open.
        if (logoutDialog != null && logoutDialog.isShowing()) return;

        View header = LayoutInflater.from(getActivity())
                .inflate(R.layout.event_logout_header, null);
        TextView description = (TextView) header.findViewById(R.id.event_logout_description);
        description.setText(R.string.delete_all_confirmation);

        // Not cancelable, so the dialog closes only through an item tap.
        logoutDialog = com.orhanobut.dialogplus.DialogPlus.newDialog(getActivity())
                .setCancelable(false)
                .setHeader(header)
                .setAdapter(new DeleteAllConfirmationAdapter())
                .setOnItemClickListener(new com.orhanobut.dialogplus.OnItemClickListener() {
                    @Override public void onItemClick(com.orhanobut.dialogplus.DialogPlus dialog, Object item, View view, int position)
                    {
                        // The dialog is dismissed on any item, and only position 0 acts.
                        logoutDialog.dismiss();

                        if (position == 0)
                        {

                            // loadLatest registers an action with the service, and that action
                            // later clears the list and shows the empty view.
                            presenter.loadLatest();

                        }
                    }
                })
                .create();

        logoutDialog.show();
    }

}
