/*
 * Builds the home screen from the menu data in MenuManager. Each menu item gets a hidden fragment
 * tagged "tab" plus its index and a matching button in the tab bar, and selectTab shows one of
 * them. When no menu data exists yet, the activity forwards its extras to the splash screen and
 * closes instead. Drawer rows, sponsor banners driven by BannerController and the bus, and links
 * in the "link-item" extra all open through the selected tab. Back closes the drawer first, then
 * lets the tab pop a screen, then returns to tab 0, and only then leaves.
 */
package com.norrilio.gevx2016.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrilio.gevx2016.activity.drawer.DrawerAdapter;
import com.norrilio.gevx2016.activity.drawer.DrawerItemViewHolder;
import com.norrilio.gevx2016.activity.drawer.builder.DrawerMenuBuilder;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.banner.BannerPagerAdapter;
import com.norrilio.gevx2016.banner.BannerService;
import com.norrilio.gevx2016.banner.model.Sponsor;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.events.ResourceNameEvent;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.fragment.UnsupportedFeatureFragment;
import com.norrilio.gevx2016.fragment.callback.BannerViewHolder;
import com.norrilio.gevx2016.fragment.callback.Enableable;
import com.norrilio.gevx2016.fragment.callback.Navigable;
import com.norrilio.gevx2016.fragment.callback.ProgressListener;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorDataSource;
import com.norrilio.gevx2016.fragment.sponsor.model.SponsorsContent;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.model.Banner;
import com.norrilio.gevx2016.model.LinkItem;
import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.model.TabItem;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.search.SearchActivity;
import com.norrilio.gevx2016.widget.BannerViewPager;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.path.android.jobqueue.JobManager;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * The main screen: one tab per main-menu item (the fifth is "More" when there are more items),
 * each tab keeping its own screen stack, plus the drawer menu. Links from notifications arrive
 * in the "link-item" extra and open in the current tab.
 */
public class MainActivity extends BaseActivity implements ProgressListener, Navigable,
        DrawerItemViewHolder.DrawerItemClickListener, BannerViewHolder, Enableable {

    /** Pending file-chooser callback of a web page; answered in onActivityResult (request 1). */
    public static ValueCallback<Uri[]> uploadMessageLollipop;
    /** File URI the camera writes to when a web page asks for an image. */
    public static String cameraImagePath;

    /** A tab's root fragment. */
    public interface TabPage {
        /** Handles back inside the tab; false when the tab is at its root. */
        boolean consumesBack();

        /**
         * Read by selectTab: when it is true for the newly selected tab, the toolbar back button
         * is shown.
         */
        boolean isAtFirstTab();

        /** The tab was left: drop its pushed screens. */
        void onPageHidden();
    }

    @Inject DataRepository dataRepository;
    @Inject JobManager jobManager;
    @Inject MeetingRepository meetingRepository;
    @Inject MessageRepository messageRepository;
    /**
     * Holds the banner config and pin state. selectTab and the sponsor callback tell it which
     * fragment is on screen.
     */
    @Inject BannerController bannerController;
    @Inject PeopleDataSource peopleDataSource;
    @Inject UIConfigManager uiConfigManager;
    @Inject HelloConfigProvider helloConfigProvider;

    private View toolbar;
    private ImageView toolbarLogo;
    private ImageView btnBack;
    private ImageView btnDrawer;
    private ImageView btnEmail;
    private ImageView btnSearch;
    private LinearLayout tabBar;
    private DrawerLayout drawerLayout;
    private RecyclerView drawerList;
    /**
     * Tab fragments in menu order; index i matches the tag "tab" plus i and tabButtons.get(i).
     */
    private final List<Fragment> tabs = new ArrayList<>();
    private final List<View> tabButtons = new ArrayList<>();
    /**
     * Stays -1 until the first selectTab, so that call hides nothing and any in-range index passes
     * its equality check. It is saved under "tab" in onSaveInstanceState.
     */
    private int currentTab = -1;
    private BannerViewPager bannerPager;
    private BannerPagerAdapter bannerAdapter;
    /**
     * Config changes can arrive off the main thread, so storing the config and redrawing are
     * posted to the UI thread.
     */
    private final BannerController.ConfigListener bannerListener = new BannerController.ConfigListener() {
        @Override
        public void onBannerConfigChanged(final Sponsor config) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bannerController.setBanner(config);
                    showBanner();
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before the MenuManager check and before any use of sessionState,
        // bus or bannerController below.
        getActivityComponent().injectMainActivity(this);
        if (!MenuManager.isInitialized() || MenuManager.getInstance().getMenuItems() == null) {
            // No menus yet (e.g. a notification opened a fresh process): start up first.
            Intent intent = new Intent(this, SplashScreenActivity.class);
            // The extras are copied, including any pending "link-item", so they are not lost on
            // the detour through the splash screen.
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            startActivity(intent);
            // The return keeps the rest of onCreate from touching views that were never inflated.
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        toolbarLogo = (ImageView) findViewById(R.id.toolbarLogo);
        btnBack = (ImageView) findViewById(R.id.btn_back);
        btnDrawer = (ImageView) findViewById(R.id.btn_drawer);
        btnEmail = (ImageView) findViewById(R.id.btn_email);
        btnSearch = (ImageView) findViewById(R.id.btnSearch);
        tabBar = (LinearLayout) findViewById(R.id.main_tab_bar);
        drawerLayout = (DrawerLayout) findViewById(R.id.main_drawer_layout);
        drawerList = (RecyclerView) findViewById(R.id.drawer_list);
        trackTopNavImage(btnBack);
        trackTopNavImage(btnDrawer);
        trackTopNavImage(btnEmail);
        trackTopNavImage(btnSearch);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SearchActivity.class));
                overridePendingTransition(R.anim.slide_up, R.anim.stay);
            }
        });

        List<MenuItem> items = MenuManager.getInstance().getMenuItems();
        List<TabItem> tabItems = MenuManager.getInstance().getTabItems();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < items.size(); i++) {
            // After recreation the fragment manager already holds the earlier tab fragments.
            // Reusing them by tag avoids adding a second copy.
            Fragment fragment = fm.findFragmentByTag("tab" + i);
            if (fragment == null) {
                fragment = MenuLinkFragments.createFragment(items.get(i), MenuLinkFragments.LinkSource.TAB);
                ft.add(R.id.main_container, fragment, "tab" + i);
            }
            // Every tab starts hidden; selectTab below shows exactly one.
            ft.hide(fragment);
            tabs.add(fragment);
            // tabItems is indexed in step with items, so it needs at least as many entries as
            // items.
            addTabButton(tabItems.get(i), i);
        }
        ft.commit();
        // Running the transaction now attaches the fragments before selectTab commits its own show
        // and hide.
        fm.executePendingTransactions();
        // Reselects the saved tab after recreation; a fresh start, or state without the key, opens
        // tab 0.
        selectTab(savedInstanceState != null ? savedInstanceState.getInt("tab", 0) : 0);
        setupDrawer();
        setupBanner();
        // Called after the tabs exist, so a launching link lands in the selected tab.
        openLink(getIntent());
    }

    private void addTabButton(TabItem tabItem, final int index) {
        View button = getLayoutInflater().inflate(R.layout.item_main_tab, tabBar, false);
        ((TextView) button.findViewById(R.id.tab_title)).setText(tabItem.getTitle());
        ImageView icon = (ImageView) button.findViewById(R.id.tab_icon);
        // A non-zero resource id is used directly. An id of 0 means there is no bundled icon, so
        // the image is loaded from the item's URL.
        if (tabItem.getIcon() != 0) {
            icon.setImageResource(tabItem.getIcon());
        } else {
            ImageLoader.getInstance().displayImage(tabItem.getIconUrl(), icon);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        tabBar.addView(button);
        // Kept in the same order as tabs, so selectTab can recolour button i for tab i.
        tabButtons.add(button);
    }

    /** Shows tab {@code index}; the tab left behind drops its pushed screens. */
    public void selectTab(int index) {
        // Reselecting the current tab, or any out-of-range index, does nothing; with 5 tabs, both
        // 5 and -1 are ignored.
        if (index == currentTab || index < 0 || index >= tabs.size()) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            Fragment previous = tabs.get(currentTab);
            // The tab being left is told before it is hidden, so it can drop its pushed screens.
            if (previous instanceof TabPage) {
                ((TabPage) previous).onPageHidden();
            }
            ft.hide(previous);
        }
        ft.show(tabs.get(index));
        ft.commit();
        currentTab = index;
        // The selected button's title and icon take the theme's primary colour, and every other
        // button turns grey.
        int selected = ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary);
        for (int i = 0; i < tabButtons.size(); i++) {
            int color = i == index ? selected : Color.GRAY;
            ((TextView) tabButtons.get(i).findViewById(R.id.tab_title)).setTextColor(color);
            ((ImageView) tabButtons.get(i).findViewById(R.id.tab_icon)).setColorFilter(color);
        }
        Fragment current = tabs.get(index);
        // The back button is visible only when the new tab is a TabPage whose isAtFirstTab returns
        // true.
        btnBack.setVisibility(current instanceof TabPage && ((TabPage) current).isAtFirstTab() ? View.VISIBLE : View.GONE);
        bannerController.onFragmentChanged(current);
    }

    private void setupDrawer() {
        List<MenuItem> drawerItems = CachePrefs.requireInstance().getProfileDrawerItems();
        Map<String, List<MenuItem>> subMenus = CachePrefs.requireInstance().getProfileDrawerSubItems();
        // Groups are built only when drawer items are cached, and the builder is told whether the
        // session is authorized.
        Map<MenuItem, List<MenuItem>> groups = drawerItems == null ? null
                : DrawerMenuBuilder.getInstance().buildGroups(sessionState.isAuthorized(), drawerItems, subMenus);
        // With nothing to list, the button is hidden and the drawer is locked closed, so it cannot
        // be swiped open either.
        if (groups == null || groups.isEmpty()) {
            btnDrawer.setVisibility(View.GONE);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            return;
        }
        drawerList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives this activity, which implements DrawerItemClickListener, along with
        // the notification contract.
        drawerList.setAdapter(new DrawerAdapter(this, DrawerMenuBuilder.getInstance().toSections(groups), notificationContract));
        btnDrawer.setVisibility(View.VISIBLE);
        btnDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
    }

    /** The sponsor banner strip: one page a sponsor, rotating by the banner config; a tap opens its detail. */
    private void setupBanner() {
        bannerPager = (BannerViewPager) findViewById(R.id.main_banner);
        bannerAdapter = new BannerPagerAdapter(this) {
            @Override
            public void onBannerClicked(Banner banner) {
                // The click is tracked before the detail screen opens. The banner travels to that
                // screen as JSON in the "objString" extra.
                bannerPager.trackBannerClick(banner, appSettings);
                startActivity(new Intent(MainActivity.this, BannerDetailActivity.class)
                        .putExtra("objString", JsonHelper.getInstance().toJson(banner)));
                overridePendingTransition(R.anim.slide_up, R.anim.stay);
            }
        };
        bannerPager.setAdapter(bannerAdapter);
        // Sizing waits for the pre-draw pass, when the pager has been laid out. Returning true
        // lets that draw go ahead.
        bannerPager.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                bannerPager.setBannerHeight(bannerPager.measureBanner(this));
                showBanner();
                return true;
            }
        });
        // Registering here, after bannerPager is set, matches onDestroy, which unregisters only
        // when bannerPager is non-null.
        bus.register(this);
        bannerController.addListener(bannerListener);
        // The listener is added before refresh, so a config that the refresh produces still
        // reaches bannerListener.
        bannerController.refresh();
        // Paired with stopService in onDestroy.
        startService(new Intent(this, BannerService.class));
    }

    private void showBanner() {
        // Without a config the pager is hidden and no sponsor load is started.
        if (!bannerController.hasBannerConfig()) {
            bannerPager.hideBanner();
            return;
        }
        // Rotation starts at once; the sponsor load below fills the adapter when it returns.
        bannerPager.startBanner(bannerController);
        ((ActigageApplication) getApplication()).getAppComponent().getSponsorDataSource().load(true,
                new SponsorDataSource.DataCallback<SponsorsContent>() {
                    @Override
                    public void onSuccess(final SponsorsContent content) {
                        // The load callback may run off the main thread, so binding and controller
                        // updates are posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bannerAdapter.bindSponsors(content);
                                jobDispatcher.enqueueSponsorLogoDownloadV2();
                                bannerController.setPinned(true);
                                // Guarded because the callback can arrive while currentTab is
                                // still -1.
                                if (currentTab >= 0) {
                                    bannerController.onFragmentChanged(tabs.get(currentTab));
                                }
                            }
                        });
                    }

                    // A failed load leaves the adapter and the controller as they were.
                    @Override
                    public void onError(Exception e) {
                    }
                });
    }

    /** BannerService names the screen shown: the banner hides on the config's modules and shows elsewhere. */
    @Subscribe
    public void onResourceName(ResourceNameEvent event) {
        // Delivered through the bus registration made in setupBanner.
        bannerPager.onCategorySelected(event.getResourceName());
    }

    /** Back in the foreground: refetch the menus and reload what changed. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Queues a sessions fetch for the current user session's event id.
        jobDispatcher.enqueueSessionsGet(userSession.getEventId());
    }

    @Override
    protected void onDestroy() {
        // bannerPager is null when onCreate left early for the splash screen. In that case nothing
        // was registered or started, so nothing is undone.
        if (bannerPager != null) {
            bus.unregister(this);
            bannerController.removeListener(bannerListener);
            stopService(new Intent(this, BannerService.class));
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(String menuItemLink) {
        drawerLayout.closeDrawer(GravityCompat.START);
        MenuLinkFragments.ResourceType type = MenuLinkFragments.resourceTypeFor(menuItemLink);
        // An unrecognised link gives a null type and an index of -1. For example, index 2 selects
        // tab 2, while index 6 or -1 opens in the current tab.
        int index = type == null ? -1 : MenuManager.getInstance().indexOfResource(type);
        // A resource with its own tab selects that tab; others (More rows included) open in the current tab.
        if (index >= 0 && index < 4) {
            selectTab(index);
        } else {
            // An unknown type gets a placeholder fragment built with two empty strings.
            showInCurrentTab(type == null ? UnsupportedFeatureFragment.newInstance("", "")
                    : MenuLinkFragments.createLinkedFragment(type, null));
        }
    }

    private void openLink(Intent intent) {
        // Returns when the intent is null or carries no "link-item" extra.
        String json = intent != null ? intent.getStringExtra("link-item") : null;
        if (json == null) {
            return;
        }
        // A null parse result, or a resourceName with no matching type, leads to the placeholder
        // fragment.
        LinkItem link = JsonHelper.getInstance().fromJson(json, LinkItem.class);
        MenuLinkFragments.ResourceType type = link == null ? null : MenuLinkFragments.resourceTypeFor(link.resourceName);
        // The link's id is passed along with its type to build the fragment.
        showInCurrentTab(type == null ? UnsupportedFeatureFragment.newInstance("", "")
                : MenuLinkFragments.createLinkedFragment(type, link.id));
    }

    private void showInCurrentTab(Fragment fragment) {
        Fragment tab = currentTab >= 0 ? tabs.get(currentTab) : null;
        // Only a BaseContentFragment tab can push a screen. Otherwise, or when no tab is selected,
        // nothing is shown.
        if (tab instanceof BaseContentFragment && fragment != null) {
            ((BaseContentFragment) tab).showFragment(fragment, true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps later getIntent calls current, and the new link then opens in the
        // selected tab.
        setIntent(intent);
        openLink(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to reselect this tab after recreation.
        outState.putInt("tab", currentTab);
    }

    @Override
    public void onBackPressed() {
        // Step one of back: an open drawer is closed and nothing else happens.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        Fragment current = currentTab >= 0 ? tabs.get(currentTab) : null;
        // Step two: the current tab may pop one of its own screens.
        if (current instanceof TabPage && ((TabPage) current).consumesBack()) {
            return;
        }
        // Step three: any tab other than tab 0 returns to tab 0. Only from tab 0 does the activity
        // handle back normally.
        if (currentTab > 0) {
            selectTab(0);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 with a pending callback is the web page's file chooser; every other result
        // goes to the base class.
        if (requestCode == 1 && uploadMessageLollipop != null) {
            Uri[] results = null;
            // A picked file's URI wins over the camera path. When the result is not OK, or neither
            // is present, the page receives null.
            if (resultCode == RESULT_OK) {
                if (data != null && data.getDataString() != null) {
                    results = new Uri[]{Uri.parse(data.getDataString())};
                } else if (cameraImagePath != null) {
                    results = new Uri[]{Uri.parse(cameraImagePath)};
                }
            }
            // The callback is cleared after its one answer, so a later result cannot answer it a
            // second time.
            uploadMessageLollipop.onReceiveValue(results);
            uploadMessageLollipop = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** The toolbar's e-mail button; the notes list sends its notes from it. */
    @Override
    public ImageView getBannerView() {
        return btnEmail;
    }

    /** Shown while the notes list is on top. */
    @Override
    public void setEnabled(boolean enabled) {
        btnEmail.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /** Whether the private-app gate guards this screen (read by the featured pager). */
    public boolean isPrivateAppsEnabled() {
        return isPrivateAppEnabled();
    }

    /** A tab pushed a screen: offer a way back. */
    @Override
    public void onLoadStarted() {
        btnBack.setVisibility(View.VISIBLE);
    }

    /** A tab is back at its root. */
    @Override
    public void onLoadFinished() {
        btnBack.setVisibility(View.GONE);
    }

    /** Hides the tab bar (full-screen lists such as search). */
    @Override
    public void next() {
        tabBar.setVisibility(View.GONE);
    }

    /** Shows the tab bar again. */
    @Override
    public void previous() {
        tabBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected boolean isPrivateAppEnabled() {
        // True places this screen behind the base class's private-app gate.
        return true;
    }

    @Override
    protected List<ThemedView> getActivityItemList() {
        return null;
    }

    @Override
    protected void onPasscodeCancel() {
        // Cancelling the passcode closes the main screen.
        finish();
    }

    @Override
    protected View getNavBarView() {
        // The toolbar and its logo are the only views handed to the base class.
        return toolbar;
    }

    @Override
    protected ImageView getTopNavImage() {
        return toolbarLogo;
    }

    @Override
    protected SimplePersonInfoView getChatPersonView() {
        // This screen has no chat person view and no panels.
        return null;
    }

    @Override
    protected View getPanelOne() {
        return null;
    }

    @Override
    protected View getPanelTwo() {
        return null;
    }
}
