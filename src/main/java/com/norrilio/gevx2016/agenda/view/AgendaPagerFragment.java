/*
 * Shows the conference agenda as swipeable date tabs with one page per date group, for every
 * session, for one session set, or for only the user's bookmarks. Sessions come from
 * AgendaPresenter or from the repository and are split into AgendaGroup lists on a background
 * executor. On the main thread they go to one of two pager adapters, which share and replace the
 * fragment's agendaGroups field. The view type from the arguments picks the attached adapter and
 * which of showSessions or showSessionsForSet renders anything. Bookmark toggles from the listing
 * pages return through onSession, which mirrors them into the device calendar and into the server
 * or a local cache.
 */
package com.norrilio.gevx2016.agenda.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.norrilio.gevx2016.AppConfigHolder;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.activity.MainActivity;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.agenda.AgendaListingFragment;
import com.norrilio.gevx2016.agenda.SessionListFragment;
import com.norrilio.gevx2016.agenda.presenter.cache.SessionCache;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.TextFormatter;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.engine.api.model.BookmarkResponse;
import com.norrilio.gevx2016.events.BookmarkChangedEvent;
import com.norrilio.gevx2016.events.ProfileLoginEvent;
import com.norrilio.gevx2016.fragment.BackPressHandler;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.fragment.callback.Retryable;
import com.norrilio.gevx2016.helper.model.ViewPagerHint;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.helpers.AppDateUtils;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.helpers.CalendarHelper;
import com.norrilio.gevx2016.helpers.CollectionUtils;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.helpers.ResourceLabels;
import com.norrilio.gevx2016.model.AgendaGroup;
import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.model.helper.AgendaGroupsHelper;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.norrilio.gevx2016.sessionset.entity.SessionSet;
import com.norrilio.gevx2016.sessionset.filter.SessionSetFilter;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.norrilio.gevx2016.widget.ActigageSmartTitleTabLayout;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Besides being the sessions view, the fragment is the SessionCallback handed to every listing
 * page through the adapters, and the back-press handler for stepping back through date tabs.
 */
public class AgendaPagerFragment extends BaseFragment implements AgendaContract.SessionsView, SessionCallback, BackPressHandler {

    AnalyticsManager trackingContext;
    AppExecutors executors;
    AgendaRepository presenter;
    SessionState authSession;
    SessionSetRepository sessionSetRepository;
    public EventManager commonHelper;
    Bus bus;
    /**
     * Built in onCreate around the repository and this view; it delivers results back through
     * showSessionsForSet, showSessions, showSession and setLoading.
     */
    private AgendaPresenter sessionLoader;

    private ViewPager viewPager;
    private ActigageSmartTitleTabLayout tabLayout;
    private ViewGroup contentContainer;
    private LinearLayout noResultsContainer;
    private ProgressBar progressBar;
    private View emptyView;
    private ActigageResourceHeaderView emptyHeader;
    private TextView headerTitle;
    private TextView subHeader;

    private AgendaPagerAdapter pagerAdapter;
    /**
     * Shares the fragment's agendaGroups field with pagerAdapter, so whichever adapter last
     * received setAgendaGroups defines the data both adapters report.
     */
    private AgendaPagerAdapter bookmarkedPagerAdapter;
    /**
     * Replaced as a whole by setAgendaGroups; it is read by the adapters, scrollToToday,
     * getSubtitle and the page-change listener.
     */
    private List<AgendaGroup> agendaGroups;
    private Button viewSessionsButton;
    private ImageView calendarImage;
    /**
     * Set only in onAttach when the host context implements the interface; when present, it takes
     * over the view-sessions button.
     */
    private AgendaNavigationListener navigationListener;

    private Session lastSession;
    private String sessionSetId;
    /**
     * Stays null when the fragment is created without arguments, so every FILTERED_BOOKMARKED
     * comparison is then false and the full-agenda path runs.
     */
    private MenuItem.ViewType viewType;

    /**
     * Bound to the looper of the thread running onCreate (the main thread for fragment callbacks),
     * so delayed tasks posted here touch views safely; onStop clears it.
     */
    private Handler handler;
    private CalendarHelper calendarHelper;
    /**
     * Holds the session whose calendar insert is in progress, so the add callback and a later
     * permission grant know which session to record; both add outcomes clear it.
     */
    private Session pendingCalendarSession;

    /**
     * Matches the case in onRequestPermissionsResult, which tells this fragment's calendar request
     * apart from other permission results.
     */
    private final int calendarPermissionRequestCode = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any load starts, because showSessionsForSet posts the delayed
        // scrollToToday through this handler.
        handler = new Handler(Looper.myLooper());
        calendarHelper = new CalendarHelper();
        // The presenter field is passed to AgendaPresenter a few lines below, so anything that
        // assigns it must run before that construction.
        getAppComponent().visit(this);
        if (getArguments() != null) {
            sessionSetId = getArguments().getString("session-set-id");
            // The keys and the ordinal encoding must match newInstance; the int is turned back
            // into the enum through values(), so it has to be a valid ordinal.
            viewType = MenuItem.ViewType.values()[getArguments().getInt("session-rootView-type")];
        } else
            sessionSetId = "ID_SESSION_SET_ITEM_ALL";


        sessionLoader = new AgendaPresenter(presenter, this);
        // A bundle can carry a null set id; then the loader is destroyed straight after
        // construction.
        if (sessionSetId == null) {
            sessionLoader.destroy();
        }
    }

    public static AgendaPagerFragment newInstance(MenuItem.ViewType viewType, String sessionSetId) {
        AgendaPagerFragment fragment = new AgendaPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("session-set-id", sessionSetId);
        bundle.putInt("session-rootView-type", viewType.ordinal());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.fragment_agenda_pager, container, false);
        // Registration here pairs with the unregister in onDestroyView, so bus events reach the
        // fragment only while its views exist.
        bus.register(this);

        contentContainer = (ViewGroup) parent.findViewById(R.id.agenda_pager_content_container);

        tabLayout = (ActigageSmartTitleTabLayout) parent.findViewById(R.id.slidingTab);

        // The same configuration lookup also chooses between spannable and upper-cased tab titles
        // in the adapter's getPageTitle.
        if (AppConfigHolder.AgendaLookup.find("isca_pc_conf_2019").hasPrimary) {
            tabLayout.setTabTextAppearance(R.style.MyCustomTabTextForAgenda);
        } else
            tabLayout.setTabTextAppearance(R.style.MyCustomTabText);
        viewPager = (ViewPager) parent.findViewById(R.id.viewPager);

        headerTitle = (TextView) parent.findViewById(R.id.sessionset_listing_global_header_title);

        noResultsContainer = (LinearLayout) parent.findViewById(R.id.no_results_container);

        subHeader = (TextView) parent.findViewById(R.id.agenda_pager_sub_header);

        viewSessionsButton = (Button) parent.findViewById(R.id.agenda_pager_view_sessions);

        calendarImage = (ImageView) parent.findViewById(R.id.agenda_pager_calendar_image);

        progressBar = (ProgressBar) parent.findViewById(R.id.progress_bar);

        emptyView = parent.findViewById(R.id.emptyView);
        // Both the empty view and its header take the same title, so they name sessions or session
        // sets to match getTitle.
        showEmptyState(emptyView, getTitle());
        emptyHeader = (ActigageResourceHeaderView) parent.findViewById(R.id.emptyHeaderLayout);
        emptyHeader.bindHeader(ThemeManager.getInstance(), getTitle().toUpperCase());

        // Both adapters are created every time the view is built, but only the one matching the
        // view type is attached to the pager.
        pagerAdapter = new AgendaPagerAdapter(getChildFragmentManager(), this);
        bookmarkedPagerAdapter = new AgendaPagerAdapter(getChildFragmentManager(), this);
        if (viewType != MenuItem.ViewType.FILTERED_BOOKMARKED)
            viewPager.setAdapter(pagerAdapter);
        else
            viewPager.setAdapter(bookmarkedPagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

        // The tint is applied only when an event configuration exists; otherwise the drawable
        // keeps its default colour.
        if (UIConfigManager.getInstance().getEventConfig() != null) {
            //Set color for progress bar
            progressBar.getIndeterminateDrawable()
                    .setColorFilter(Color.parseColor(UIConfigManager.getInstance().getEventConfig().getBaseColour()), PorterDuff.Mode.SRC_IN);
        }

        // A specific set gets a coloured header whose text is fetched asynchronously; the
        // all-sessions id hides the header, which in turn lets setEmptyViewVisible show
        // emptyHeader.
        if (sessionSetId != null && !sessionSetId.equalsIgnoreCase("ID_SESSION_SET_ITEM_ALL")) {
            ThemeManager.getInstance().applyBackgroundColor((View) headerTitle, ThemeManager.ColorRole.Primary);
            sessionSetRepository.getSessionSetById(sessionSetId, new SessionSetRepository.SingleCallback<SessionSet>() {
                @Override
                public void onLoaded(final SessionSet sessionSet) {
                    // The callback can arrive after the fragment has left its activity, so the
                    // name is set only while the fragment is still added, and on the UI thread.
                    if (isAdded()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                headerTitle.setText(sessionSet.getName());
                            }
                        });
                    }
                }
            });
        } else {
            headerTitle.setVisibility(View.GONE);
        }

        viewSessionsButton.setBackgroundColor(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary));
        calendarImage.setColorFilter(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.dark_grey));

        viewSessionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A host-supplied listener replaces the default action completely. Without one,
                // the activity is asked to retry if it supports that, and a parent content
                // fragment opens the session-sets or sessions listing, chosen by the UI flag.
                if (navigationListener != null) {
                    navigationListener.onSessionClicked();
                } else {
                    if (getActivity() instanceof Retryable) {
                        ((Retryable) getActivity()).retry();
                    }

                    if (getParentFragment() instanceof BaseContentFragment) {
                        ResourceType resourceType = UIConfigManager.getInstance().isEnabledFlagOne() ? ResourceType.SESSION_SETS : ResourceType.SESSIONS;
                        ((BaseContentFragment) getParentFragment()).showFragment(MenuLinkFragments.createLinkedFragment(resourceType, null), true);
                    }
                }
            }
        });

        // For the normal views, loading starts here with true as its first argument;
        // onAnimationDone later asks again with false.
        if (viewType != MenuItem.ViewType.FILTERED_BOOKMARKED) {
            progressBar.setVisibility(View.VISIBLE);
            Logger.log("TRACK_DATE_FILTER", AgendaPagerFragment.class.getSimpleName() + "onCreateView:loadSessions:START");
            sessionLoader.loadSessions(true, sessionSetId);
        } else {
            // For bookmarks, a logged-in user first has the bookmark action set for the current
            // event, and the bookmarked list is requested only on success. A failure leaves the
            // sub-header and list unloaded, while a guest loads at once.
            if (authSession.getUser() != null) {

                presenter.setBookmarkAction(commonHelper.getEventId(), new AgendaRepository.ActionCallback() {
                    @Override
                    public void onSuccess() {

                        // The success callback can run off the UI thread and after detachment, so
                        // the update is posted only while an activity is still present.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateSubHeader();
                                }
                            });

                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            } else
                updateSubHeader();
        }

        return parent;
    }

    /**
     * Requests the bookmarked sessions, whose results come back through showSessions, and labels
     * the sub-header "My " plus the label resolved from the menu items. The sub-header is made
     * visible only inside MainActivity, although its colour and text are always set.
     */
    private void updateSubHeader() {
        sessionLoader.loadBookmarkedSessions();
        if(getActivity() instanceof MainActivity) {
            subHeader.setVisibility(View.VISIBLE);
        }
        subHeader.setBackgroundColor(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary));
        String whatsOn = ResourceLabels.resolveLabel(MenuManager.getInstance().getMenuItems());
        subHeader.setText("My " + whatsOn);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A relayout is requested, then the tab strip is scrolled to the pager's current page, but
        // only when a tab exists at that index, for example after tabs have been set up.
        viewPager.requestLayout();
        if (!Validator.isNull(tabLayout.getTabAt(viewPager.getCurrentItem()))) {
            tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0f, true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host context that implements AgendaNavigationListener is kept; any other context
        // leaves the listener null.
        if (context instanceof AgendaNavigationListener) {
            navigationListener = (AgendaNavigationListener) context;
        }
    }

    @Override
    protected void onAnimationDone() {
        super.onAnimationDone();
        // The bookmarked view is skipped because its data comes from updateSubHeader rather than
        // the session loader.
        if (viewType != MenuItem.ViewType.FILTERED_BOOKMARKED) {
            Logger.log("TRACK_DATE_FILTER", AgendaPagerFragment.class.getSimpleName() + "onAnimationEnd:loadSessions:START");
            sessionLoader.loadSessions(false, sessionSetId);
        }

    }

    /**
     * This fragment supplies no themed views or content view to the base class.
     */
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

    @Subscribe
    public void onBookmarkChanged(BookmarkChangedEvent event) {
        // In the bookmarked view the bookmark list and sub-header are reloaded; other views
        // re-query all sessions through the private loadSessions, bypassing sessionLoader.
        if (viewType == MenuItem.ViewType.FILTERED_BOOKMARKED) {
            updateSubHeader();
        } else {
            loadSessions();
        }

    }

    @Subscribe
    public void onUserLoginStatusChanged(ProfileLoginEvent event) {
        // Only the bookmarked view depends on who is logged in, so other views ignore login
        // changes.
        if (viewType == MenuItem.ViewType.FILTERED_BOOKMARKED)
            updateSubHeader();
    }

    @Override
    public boolean handleBackPressed() {
        // The parent fragment must be a BaseContentFragment or this cast throws. If the parent has
        // entries in its back stack, the press is left to it; otherwise the pager steps back one
        // date, so page 2 moves to page 1 and is consumed, while page 0 is not consumed.
        BaseContentFragment parent = (BaseContentFragment) getParentFragment();
        boolean shouldConsume = true;
        if (parent.getBackStackCount() > 0) {
            shouldConsume = false;
        } else {
            int index = viewPager.getCurrentItem();
            if (index > 0) {
                viewPager.setCurrentItem(index - 1);
            } else {
                shouldConsume = false;
            }
        }
        return shouldConsume;
    }

    @Override
    public String getTitle() {
        // A specific set uses the session-sets tab title and the all-sessions id uses the sessions
        // tab title; the id is compared ignoring case.
        String title = "";
        if (sessionSetId != null && !sessionSetId.equalsIgnoreCase("ID_SESSION_SET_ITEM_ALL"))
            title = MenuManager.getInstance().getTabTitle(ResourceType.SESSION_SETS);
        else
            title = MenuManager.getInstance().getTabTitle(ResourceType.SESSIONS);
        return title;
    }

    @Override
    public String getScreenName() {
        // Every view type reports the same sessions screen name.
        return ResourceType.SESSIONS.getResourceName();
    }

    @Override
    protected void refreshContent() {
        // Refresh applies only to the normal views; the bookmarked view is refreshed by bus events
        // instead.
        if (viewType != MenuItem.ViewType.FILTERED_BOOKMARKED) {
            progressBar.setVisibility(View.VISIBLE);
            Logger.log("TRACK_DATE_FILTER", AgendaPagerFragment.class.getSimpleName() + "onNewDataAvailable:loadSessions:START");
            sessionLoader.loadSessions(true, sessionSetId);
        }
    }

    @Override
    protected ResourceType getMenuType() {
        return ResourceType.SESSIONS;
    }

    @Override
    public String getSubtitle() {
        // Null is returned when no groups have loaded yet.
        String subtitle = null;

        if (agendaGroups != null && agendaGroups.size() > 0) {
            // currentPageIndex is only updated by page selection, so after a reload with fewer
            // groups it can point past the end; it is limited to the last group.
            subtitle = agendaGroups.get(Math.min(currentPageIndex, agendaGroups.size() - 1)).getDate();
        }
        return subtitle;
    }

    @Override
    public void showSessionsForSet(final List<Session> sessions, final String sessionSetId) {
        // The whole body is posted to the UI thread, so the presenter may call this from any
        // thread, and nothing happens once the fragment is detached.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the normal views render here; the bookmarked view ignores set results
                    // and uses showSessions.
                    if (viewType != MenuItem.ViewType.FILTERED_BOOKMARKED) {
                        toggleTabsVisibility(sessions);
                        // An empty list hides the pager and shows the empty state right away
                        // without splitting into groups, and the loading flag is cleared here
                        // because no later step runs.
                        if (sessions.isEmpty()) {
                            viewPager.setVisibility(View.GONE);
                            setEmptyViewVisible(true);
                            setLoading(false);
                        } else {
                            viewPager.setVisibility(View.VISIBLE);
                            setEmptyViewVisible(false);
                            // Splitting and persisting run on the background executor. Each date
                            // group is saved under its date and the set id, and only then is the
                            // adapter updated on the main thread, if the fragment is still added.
                            executors.getBackground().execute(new Runnable() {
                                @Override
                                public void run() {
                                    final List<AgendaGroup> list = new AgendaGroupsHelper().splitSessionToGroups(sessions);
                                    if (!Validator.isEmptyCollection(list)) {
                                        for (AgendaGroup agendaGroup : list) {
                                            presenter.saveSessionSet(agendaGroup.getDate(), sessionSetId, agendaGroup.getSessions());
                                        }
                                    }

                                    if (isAdded()) {
                                        executors.getMainThread().execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The adapter must receive the new groups before
                                                // notifyDataSetChanged, and the tabs are rebuilt
                                                // afterwards so their count and titles match the new
                                                // pages.
                                                pagerAdapter.setAgendaGroups(list);
                                                pagerAdapter.notifyDataSetChanged();
                                                tabLayout.setupWithViewPager(viewPager);
                                                tabLayout.setTabMinWidth(pagerAdapter.getCount());
                                                setLoading(false);
                                                // The jump to today's tab waits 200 ms so that the
                                                // freshly rebuilt pages and tabs exist; onStop drops
                                                // the task if the fragment stops first.
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        scrollToToday();
                                                    }
                                                }, 200);
                                            }
                                        });
                                    }
                                }
                            });
                        }

                    }

                }
            });
        }
    }

    @Override
    public void showSessions(final List<Session> sessions) {
        // Only the bookmarked view reacts. The empty state here is noResultsContainer rather than
        // the empty view, and no groups are saved and no jump to today follows.
        if (viewType == MenuItem.ViewType.FILTERED_BOOKMARKED) {
            toggleTabsVisibility(sessions);
            if (sessions.isEmpty()) {
                viewPager.setVisibility(View.GONE);
                noResultsContainer.setVisibility(View.VISIBLE);
                setLoading(false);
            } else {
                viewPager.setVisibility(View.VISIBLE);
                noResultsContainer.setVisibility(View.GONE);
                executors.getBackground().execute(new Runnable() {
                    @Override
                    public void run() {
                        final List<AgendaGroup> list = new AgendaGroupsHelper().splitSessionToGroups(sessions);
                        if (isAdded()) {

                            executors.getMainThread().execute(new Runnable() {
                                @Override
                                public void run() {

                                    bookmarkedPagerAdapter.setAgendaGroups(list);
                                    bookmarkedPagerAdapter.notifyDataSetChanged();
                                    tabLayout.setupWithViewPager(viewPager);
                                    tabLayout.setTabMinWidth(bookmarkedPagerAdapter.getCount());
                                    setLoading(false);

                                }
                            });
                        }
                    }
                });
            }
        }
    }

    private void toggleTabsVisibility(List<Session> sessions) {
        // Tabs are hidden for a null or empty list and shown otherwise.
        if (Validator.isEmptyCollection(sessions)) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setEmptyViewVisible(boolean visible) {
        // The empty header is shown or hidden only while the set title header is not visible, so a
        // specific set's header stays on top without a second header. The empty view becomes
        // INVISIBLE rather than GONE, which keeps its layout space.
        if (headerTitle.getVisibility() != View.VISIBLE) {
            emptyHeader.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        emptyView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void scrollToToday() {
        // The current groups are searched with both the month-day and day-month labels for today,
        // and -1 means no group has today's date. In that case the page stays where it is, but the
        // tab strip is still aligned with the current page.
        int todayIndex = new AgendaGroupsHelper().findAgendaGroup(agendaGroups, AppDateUtils.getMonthDayLabel(), AppDateUtils.getDayMonthLabel());
        if (todayIndex > -1) {
            viewPager.setCurrentItem(todayIndex, true);
        }
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0f, true);
    }

    /**
     * Updated only when a page is selected, and read by getSubtitle.
     */
    private int currentPageIndex = 0;
    /**
     * Outcome of removing a calendar event: success shows a toast, failure is ignored, and a
     * needed permission triggers the permission request.
     */
    private CalendarHelper.RemoveCallback calendarRemovalListener = new CalendarHelper.RemoveCallback() {
        @Override
        public void onSuccess(String uri) {
            showToast("Session has been removed from Calendar");
        }

        @Override
        public void onFailure() {

        }

        @Override
        public void onPermissionResult(boolean shouldAsk) {
            if (shouldAsk) {
                requestCalendarPermission();
            }
        }
    };

    /**
     * On success the returned uri is parsed as a long and stored as the calendar event id of the
     * pending session's bookmark, so it must hold a plain number. Both outcomes clear
     * pendingCalendarSession.
     */
    private CalendarHelper.AddCallback calendarAddListener = new CalendarHelper.AddCallback() {
        @Override
        public void onSuccess(String uri) {
            presenter.setBookmark(pendingCalendarSession.id, Long.valueOf(uri), true);
            showToast("Session added to Calendar");
            pendingCalendarSession = null;
        }

        @Override
        public void onFailure() {
            showToast("Syncing to Calendar not supported");
            pendingCalendarSession = null;
        }

        @Override
        public void onPermissionResult(boolean shouldAsk) {
            if (shouldAsk) {
                requestCalendarPermission();
            }
        }
    };
    /**
     * Only page selection matters. It records the page index and reports a screen view to both
     * analytics services, using the group's date as the detail.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {


        }

        @Override
        public void onPageSelected(int i) {
            currentPageIndex = i;
            // The index comes from the attached adapter, whose count is agendaGroups.size(), so it
            // is within range of the shared list while the adapters and the field agree.
            AnalyticsHelper.sendScreenViewReport(trackingContext.getTracker(), getTitle(), agendaGroups.get(i).getDate());
            AnalyticsHelper.logFirebaseEvent(trackingContext.getFirebaseAnalytics(),
                    trackingContext.getAppName(), AnalyticsEventType.SCREEN_VIEW,
                    getTitle(), agendaGroups.get(i).getDate());
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Removes every pending task, including the delayed scrollToToday.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showSession(Session session) {
        // A session equal to lastSession is not reopened; otherwise the parent SessionListFragment
        // shows its detail while the fragment is attached.
        if ((lastSession == null || !lastSession.equals(session)) && isAdded()) {
            getAgendaParent().showSessionDetail(session);
        }
    }

    @Override
    public void setLoading(final boolean loading) {
        if (getActivity() != null) {
            // Posted to the UI thread because presenter and executor callbacks may call this off
            // the main thread. INVISIBLE keeps the bar's space so the layout does not shift.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
                }
            });
        }
    }

    public SessionListFragment getAgendaParent() {
        // The parent fragment must be a SessionListFragment or this cast throws; handleBackPressed
        // casts the same parent to BaseContentFragment.
        return (SessionListFragment) getParentFragment();
    }

    public void showSessionPager(List<Session> sessions, int pos) {
        getAgendaParent().showSessionPager(sessions, pos);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bus.unregister(this);
    }

    /**
     * Called by the listing pages after a bookmark toggle. The session is first kept as pending
     * for the calendar callbacks and then mirrored into the calendar. A logged-in user's change
     * goes to the server, and a guest's change goes to SessionCache. A null session is ignored.
     */
    @Override
    public void onSession(Session session) {
        if (!Validator.isNull(session)) {
            pendingCalendarSession = session;
            syncBookmarkWithCalendar(session);
            if (authSession.getUser() != null) {
                reportBookmarkToServer(session);
            } else {
                SessionCache.saveSession(session);
            }
        }
    }

    private void loadSessions() {
        // A new UUID is made for each request's tag.
        presenter.loadSessions(true, new AgendaRepository.SessionListCallback() {
            @Override
            public void onSessions(List<Session> sessions) {
                // A null result is treated as an empty list, which shows the empty state.
                if (sessions == null) {
                    sessions = new ArrayList<>();
                    showSessionsForSet(sessions, sessionSetId);
                } else {
                    List<Session> filteredList = new ArrayList<>();
                    // A specific set keeps only that set's sessions, while the all-sessions id
                    // keeps all of them. The copy is then sorted by the sessions' natural order.
                    if (sessionSetId != null && !sessionSetId.equalsIgnoreCase("ID_SESSION_SET_ITEM_ALL")) {
                        filteredList.addAll(SessionSetFilter.filterBySessionSet(sessionSetId, sessions));
                    } else {
                        filteredList.addAll(sessions);
                    }

                    Collections.sort(filteredList);

                    // When exactly one session remains, its detail opens instead of a one-tab
                    // pager; for example, a set filter that matches a single session goes straight
                    // to that session.
                    if (filteredList.size() == 1) {
                        showSession(filteredList.get(0));
                    } else {
                        showSessionsForSet(filteredList, sessionSetId);
                    }
                }
            }

            @Override
            public String createTag() {
                return UUID.randomUUID().toString();
            }
        });
    }

    private void syncBookmarkWithCalendar(Session session) {
        if (isAdded()) {
            // A bookmarked session is added to the calendar. When the helper returns false, the
            // bookmark is still recorded as set, with -1 as its calendar event id.
            if (session.bookmarked) {
                if (!calendarHelper.addEventToCalendar(getActivity(), session, calendarAddListener))
                    presenter.setBookmark(session.id, Long.valueOf("-1"), true);
            } else {
                // For an unbookmarked session, the stored bookmark, if any, gives the calendar
                // event to remove, and the bookmark is then recorded as unset while keeping that
                // event id. Without a stored bookmark nothing happens.
                BookmarkResponse bookmarkResponse = presenter.getBookmark(session.id);
                if (bookmarkResponse != null) {
                    calendarHelper.removeCalendarEvent(getActivity(), bookmarkResponse, calendarRemovalListener);
                    String uri = String.valueOf(bookmarkResponse.getCalendarEventId());
                    presenter.setBookmark(session.id, Long.valueOf(uri), false);
                }
            }
        }
    }

    private void reportBookmarkToServer(Session session) {
        // The change is sent as a "sessions" resource with its bookmarked flag; every sync
        // callback is empty, so the outcome is not surfaced to the user.
        presenter.syncSession(dataStore.getEventId(), session.id, "sessions", session.bookmarked, new AgendaRepository.SyncCallback() {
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

    private void showToast(final String message) {
        // Safe to call from calendar callbacks on any thread, since the toast is posted to the UI
        // thread and skipped once the fragment is detached.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void requestCalendarPermission() {
        // Read and write calendar access are requested together under one code; the answer arrives
        // in onRequestPermissionsResult.
        String[] perms = new String[]{
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
        };
        requestPermissions(perms, calendarPermissionRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case calendarPermissionRequestCode:
                // The first grant result decides. A denial turns off the custom calendar message,
                // while a grant retries adding the pending session to the calendar. An empty
                // result array, such as from a cancelled dialog, does nothing.
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        CachePrefs.requireInstance().setShowCustomCalendarMessage(false);
                        return;
                    } else if (result == PackageManager.PERMISSION_GRANTED) {
                        calendarHelper.addEventToCalendar(getContext(), pendingCalendarSession, calendarAddListener);
                        return;
                    }
                }
                break;
        }
    }

    public interface AgendaNavigationListener {
        void onSessionClicked();
    }


    private class AgendaPagerAdapter extends FragmentStatePagerAdapter {

        private SessionCallback listener;

        public AgendaPagerAdapter(android.support.v4.app.FragmentManager fm, SessionCallback listener) {
            super(fm);
            this.listener = listener;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page learns whether neighbouring dates exist, so it can hint at swiping, and it
            // is built for its group's date with the view type, set id and the fragment as
            // bookmark callback.
            boolean hasNext = CollectionUtils.hasNextItem(agendaGroups, position);
            boolean hasPrevious = CollectionUtils.hasPreviousItem(agendaGroups, position);
            ViewPagerHint hint = new ViewPagerHint(hasNext, hasPrevious);
            Fragment agendaListingFragment = AgendaListingFragment.newInstance(viewType, agendaGroups.get(position).getDate(), sessionSetId, hint, true, listener);
            return agendaListingFragment;
        }

        @Override
        public int getCount() {
            // Reports zero before any groups arrive, so an attached adapter shows no pages.
            return agendaGroups == null ? 0 : agendaGroups.size();
        }


        // Always recreate pages when the data set changes
        @Override
        public int getItemPosition(Object object) {
            // -2 is PagerAdapter.POSITION_NONE.
            return -2;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Both branches use the same rule for the numeric argument: 3 when there are more than
            // two groups, otherwise -1. For example, three dates pass 3 and two dates pass -1. The
            // configured branch returns a spannable title, and the other returns an upper-cased
            // plain title.
            if (AppConfigHolder.AgendaLookup.find("isca_pc_conf_2019").hasPrimary) {
                return TextFormatter.formatSpannableTitle(AgendaPagerFragment.this.getActivity(), agendaGroups.get(position).getDate(),
                        agendaGroups.size() > 2 ? 3 : -1, UIConfigManager.getInstance().getAgendaConfig().getDateTitleMonthFirst());
            } else {
                return TextFormatter.formatTitle(
                        agendaGroups.get(position).getDate(), agendaGroups.size() <= 2 ? -1 : 3, UIConfigManager.getInstance().getAgendaConfig().getDateTitleMonthFirst()).toUpperCase();
            }
        }

        /**
         * The list is stored in the outer fragment's field rather than in the adapter, which is
         * why both adapters always see the same groups.
         */
        public void setAgendaGroups(List<AgendaGroup> groups) {
            agendaGroups = groups;
        }
    }
}
