/*
 * Shows the messaging area as a tab pager whose pages a PagerPresenter chooses, with a login
 * prompt for the empty state and a progress bar while loading. onCreate calls the app component's
 * visit on the fragment. onCreateView then binds the views, registers on the event bus and builds
 * the presenter from the repository fields before calling init. The presenter answers through the
 * PagerContract.View methods, each of which changes views on the main thread and does nothing once
 * the fragment is no longer added. Bus events ask the presenter to refresh or reload, and
 * onDestroyView unregisters and detaches it.
 */
package com.norrilio.gevx2016.hello.ui.pager;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.aws.AWSLoginActivity;
import com.norrilio.gevx2016.aws.model.AWSLoginScreenLaunchType;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.fragment.BackPressHandler;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.events.LoginEvent;
import com.norrilio.gevx2016.events.ProfileLoginEvent;
import com.norrilio.gevx2016.events.SessionEvent;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.model.LogoutResponseWrapper;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.norrilio.gevx2016.widget.ActigageSmartTitleTabLayout;
import com.squareup.otto.Subscribe;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class HelloViewPagerFragment extends BaseFragment implements BackPressHandler, PagerContract.View {

    /**
     * The bound fields are package-private because the view binder in this package assigns them
     * directly; ButterKnife.bind fills them in onCreateView.
     */
    @Bind(R.id.connect_empty_view)
    RelativeLayout mConnectEmptyView;
    @Bind(R.id.connect_pager_view)
    LinearLayout mConnectPagerView;
    @Bind(R.id.pager)
    ViewPager mViewPager;

    /**
     * Null until presenter pages first reach showPages; getPages and refreshContent check for
     * that.
     */
    private ResourcePagerAdapter pagerAdapter;

    @Bind(R.id.slidingTab)
    ActigageSmartTitleTabLayout mTabLayout;

    /**
     * Index of the last selected tab, kept by pageChangeListener and reapplied when showPages
     * installs a new adapter, so a rebuilt page list opens on the same tab; ViewPager clamps it
     * when the new list is shorter, e.g. 2 on a two-page list becomes 1.
     */
    private int currentPage;
    @Bind(R.id.emptyHeaderLayout)
    ActigageResourceHeaderView mEmptyHeaderView;
    @Bind(R.id.connect_log_in_btn)
    Button btnLogin;
    @Bind(R.id.emptyConnectMsgView)
    TextView mEmptyConnectMsgView;
    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * None of the repository fields below is assigned in this class; onCreateView hands each to
     * the presenter, so they have to be set before the view is created.
     */
    HelloRepository helloRepository;

    SessionState loginManager;

    PeopleDataSource peopleRepository;

    MessageRepository helloStore;

    MeetingRepository meetingRepository;

    HelloConfigProvider helloConfig;

    HelloPresenter helloEvents;

    private PagerPresenter presenter;

    public HelloViewPagerFragment() {
    }

    public static HelloViewPagerFragment newInstance() {
        HelloViewPagerFragment fragment = new HelloViewPagerFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs ahead of onCreateView, which reads the repository fields and passes them to the
        // presenter.
        getAppComponent().visit(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hello_viewpager,
                container, false);
        // Views must be bound before setupViews and presenter.init, since init starts by calling
        // setLoading, which touches the progress bar.
        ButterKnife.bind(this, rootView);
        eventBus.register(this);
        setupViews();

        // A fresh presenter per created view. Every setter, setView included, has to run before
        // init, because init at once shows loading and reads the login manager, the repositories
        // and the event id.
        presenter = new PagerPresenter();
        presenter.setBroadcaster(dataStore);
        presenter.setPeopleRepository(peopleRepository);
        presenter.setHelloStore(helloStore);
        presenter.setConfigProvider(helloConfig);
        presenter.setMeetingRepository(meetingRepository);
        presenter.setRepository(helloRepository);
        presenter.setLoginManager(loginManager);
        presenter.setHelloEvents(helloEvents);
        presenter.setView(this);
        presenter.init();
        return rootView;
    }

    private void setupViews() {

        mTabLayout.setTabTextAppearance(R.style.MyCustomTabText);

        // The header shows the messaging tab title in upper case.
        mEmptyHeaderView.bindHeader(ThemeManager.getInstance(),
                MenuManager.getInstance().getTabTitle(ResourceType.MESSAGING).toUpperCase());
        // The sentence uses the messaging tab title from getTitle(), so it follows the menu
        // configuration.
        String message = "Please log in to see the delegates list and to activate your " +
                getTitle() + " function.";
        mEmptyConnectMsgView.setText(message);

        btnLogin.setBackgroundColor(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary));
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the login screen as a modal; the launch type travels as the enum's
                // ordinal, so the receiver must map the int back by the same ordering. The new
                // screen slides up while this one stays.
                Intent intent = new Intent(getActivity(), AWSLoginActivity.class);
                intent.putExtra("LAUNCH_TYPE", AWSLoginScreenLaunchType.MODAL.ordinal());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay);
            }
        });
        // The spinner takes the event's base colour only when an event config exists, otherwise
        // keeping its default tint; Color.parseColor needs a parsable colour string such as
        // #RRGGBB.
        if (UIConfigManager.getInstance().getEventConfig() != null)
            mProgressBar.getIndeterminateDrawable().setColorFilter(
                    Color.parseColor(UIConfigManager.getInstance().getEventConfig().getBaseColour()), android.graphics.PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onResume() {
        super.onResume();
        mViewPager.requestLayout();
    }

    @Override
    public void onDestroyView() {
        // Unregistering and detaching before super stops bus events and presenter callbacks from
        // reaching views being torn down; detach also drops the presenter's reference to this
        // fragment.
        eventBus.unregister(this);
        presenter.detach();
        super.onDestroyView();
    }

    @Override
    public void setPages(final List<ResourceType> pages) {
        // isAdded skips updates once the fragment has left its activity. runOnUiThread runs the
        // block at once on the main thread and queues it from other threads, so views are only
        // touched on the main thread.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showPages(pages);
                }
            });
        }
    }

    @Override
    public void setEmptyState(final boolean empty) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mConnectEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                    mConnectPagerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void setLoading(final boolean loading) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    @Override
    public List<ResourceType> getPages() {
        return pagerAdapter != null ? pagerAdapter.getResources() : null;
    }

    private void showPages(final List<ResourceType> pages) {
        pagerAdapter = new ResourcePagerAdapter(getChildFragmentManager(), pages);
        mViewPager.setAdapter(pagerAdapter);

        mViewPager.setCurrentItem(currentPage);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        // The presenter publishes at most three pages, so with three kept off screen on each side
        // every page stays alive while swiping.
        mViewPager.setOffscreenPageLimit(3);

        // Give the TabLayout the ViewPager
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMinWidth(3);
        pagerAdapter.notifyDataSetChanged();
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    protected View getContentView() {
        return null;
    }

    @Subscribe
    public void onLogoutEvent(final LogoutResponseWrapper wrapper) {
        // Only a successful logout triggers refresh, which republishes from empty lists; with no
        // logged-in user that gives the login prompt or the attendees tab alone.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (wrapper.getResponseStatus() == ResponseStatus.SUCCESS) {
                    presenter.refresh();
                }
            }
        });

    }

    @Subscribe
    public void onProfileLoginChanged(final ProfileLoginEvent event) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Refreshes only when the change leaves no authorized user; an authorized user's
                // tabs are left as they are.
                if (!loginManager.isAuthorized()) {
                    presenter.refresh();
                }
            }
        });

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
    public String getTitle() {
        return MenuManager.getInstance().getTabTitle(ResourceType.MESSAGING);
    }

    @Override
    public String getScreenName() {
        return ResourceType.CHAT.getResourceName();
    }

    @Override
    protected void refreshContent() {
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected ResourceType getMenuType() {
        return ResourceType.PEOPLE;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Subscribe
    public void onUserProfile(final SessionEvent event) {
        // A successful session event reruns the presenter's init, which reloads hellos and
        // meetings and republishes the tabs.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (event.getStatus() == ResponseStatus.SUCCESS) {
                        presenter.reload();
                    }
                }
            });
        }
    }

    @Override
    public boolean handleBackPressed() {
        boolean eventConsumed = false;
        // The parent has to be a BaseContentFragment, or the cast throws. While it has back stack
        // entries the press is left unconsumed for it to handle; on the first tab the press is
        // also left unconsumed.
        int activeFragmentBackStackCount = ((BaseContentFragment) getParentFragment()).getBackStackCount();
        if (activeFragmentBackStackCount > 0) {
            eventConsumed = false;
        } else {
            int currentItem = mViewPager.getCurrentItem();
            if (currentItem > 0) {
                // Moves the pager and tab strip to the previous index with the tab selected; e.g.
                // pressing back on tab 2 goes to tab 1.
                mViewPager.setCurrentItem(--currentItem);
                mTabLayout.setScrollPosition(currentItem, 0, true);
                eventConsumed = true;
            }
        }
        return eventConsumed;
    }

    @Subscribe
    public void onUserProfileFetched(LoginEvent event) {
        // Switches from the login prompt to the pager without reloading, so the pager keeps
        // whatever pages it had.
        setEmptyState(false);
    }
}
