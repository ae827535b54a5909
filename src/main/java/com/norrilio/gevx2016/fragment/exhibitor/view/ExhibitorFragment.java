/*
 * Shows exhibitor company groups as swipeable pages, one ExhibitorListingFragment per group. A tab
 * strip appears when there are several groups, and a single header otherwise. onCreate injects
 * dependencies, reads the link source from its arguments and wraps the injected ExhibitorContract
 * in an ExhibitorGroupsPresenter. onCreateView calls load(true), while onViewCreated and
 * refreshContent call load(false). Results arrive in onGroupsLoaded, which rebinds the pager on
 * the UI thread. selectedGroupPosition follows the current page for the subtitle and analytics,
 * and a back press steps to the previous page before leaving the screen.
 */
package com.norrilio.gevx2016.fragment.exhibitor.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.fragment.BackPressHandler;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.LinkFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.LinkSource;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorContainerFragment;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorListingFragment;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContract;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.model.CompanyGroup;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.norrilio.gevx2016.widget.ActigageSmartTitleTabLayout;

import java.util.ArrayList;
import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class ExhibitorFragment extends BaseFragment implements ExhibitorGroupsContract.GroupsCallback, BackPressHandler {

    public interface FragmentHost {

    }

    private ViewPager viewPager;
    private ExhibitorPagerAdapter pagerAdapter;
    private ActigageSmartTitleTabLayout tabLayout;
    private ActigageResourceHeaderView headerView;

    /**
     * Restored in onCreate from the ordinal saved by newInstance.
     */
    private LinkSource resourceType;
    private FragmentHost host;

    private ExhibitorGroupsPresenter groupsPresenter;

    AnalyticsManager analytics;
    ExhibitorContract presenter;

    /**
     * Only the enum ordinal is stored under "type", and onCreate maps it back through
     * LinkSource.values(), so both sides depend on the constants keeping their order.
     */
    public static ExhibitorFragment newInstance(LinkSource menuItem) {
        ExhibitorFragment fragment = new ExhibitorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", menuItem.ordinal());
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This fragment supplies no themed views and no content view to the base class.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to run before the next lines, since presenter is null until then and the
        // groups presenter is built on it.
        getAppComponent().visit(this);

        if (getArguments() !=null) {
            resourceType = LinkSource.values()[getArguments().getInt("type")];
        }
        groupsPresenter = new ExhibitorGroupsPresenter(this, presenter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exhibitor_view_pager, container, false);
        tabLayout = (ActigageSmartTitleTabLayout) view.findViewById(R.id.slidingTab);
        tabLayout.setTabTextAppearance(R.style.MyCustomTabText);
        headerView = (ActigageResourceHeaderView) view.findViewById(R.id.resource_header_view);
        String header = MenuManager.getInstance().getTabTitle(ResourceType.EXHIBITORS);
        headerView.bindHeader(ThemeManager.getInstance(), header);

        viewPager = (ViewPager) view.findViewById(R.id.pager);
        // The child fragment manager makes the page fragments children of this fragment.
        pagerAdapter = new ExhibitorPagerAdapter(getChildFragmentManager());

        // load(true) forces a fetch. The load(false) in onViewCreated then first reloads groups
        // from the cache and answers from them.
        groupsPresenter.load(true);

        setupTabs();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        groupsPresenter.load(false);
    }

    private void setupTabs() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a pager re-attached after a stop is laid out again.
        viewPager.requestLayout();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the reference is dropped here; the open methods reach the parent directly instead.
        host = null;
    }

    /**
     * Both open methods cast the parent fragment, so this fragment must be hosted by an
     * ExhibitorContainerFragment.
     */
    public void openScreen(LinkFragment fragment, boolean pop) {
        getExhibitorHost().showFragment(fragment, pop);
    }

    public void openFragment(Fragment fragment, boolean pop) {
        getExhibitorHost().showFragment(fragment, pop);
    }

    @Override
    public void onGroupsLoaded(final List<CompanyGroup> groups) {
        // Results can arrive off the main thread, so the check skips work once the fragment is
        // detached and the UI changes are posted to the activity's UI thread.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pagerAdapter.setGroups(groups);
                    // Setting the adapter again rebuilds the pages. The listener is removed before
                    // it is added so that repeated loads do not register it twice.
                    viewPager.setAdapter(pagerAdapter);
                    selectedGroupPosition = viewPager.getCurrentItem();
                    viewPager.removeOnPageChangeListener(pageListener);
                    viewPager.addOnPageChangeListener(pageListener);
                    // Two or more groups show tabs in place of the header. One group, or none,
                    // shows the header instead.
                    if (pagerAdapter.getCount() > 1) {
                        tabLayout.setVisibility(View.VISIBLE);
                        headerView.setVisibility(View.GONE);
                        tabLayout.setupWithViewPager(viewPager);
                        tabLayout.setTabMinWidth(pagerAdapter.getCount());
                    } else {
                        tabLayout.setVisibility(View.GONE);
                        headerView.setVisibility(View.VISIBLE);
                    }
                    pagerAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public boolean handleBackPressed() {
        boolean shouldRestart = false;
        // When the parent container has fragments on its back stack, this returns false so the
        // parent can pop. Otherwise it moves one page left, for example from page 2 to page 1, and
        // consumes the press; on page 0 it returns false.
        if (((BaseContentFragment) getParentFragment()).getBackStackCount() > 0) {
            shouldRestart = false;
        } else {
            int pos = viewPager.getCurrentItem();
            if (pos > 0) {
                viewPager.setCurrentItem(pos - 1, true);
                shouldRestart = true;
            }
        }
        return shouldRestart;
    }

    @Override
    public String getTitle() {
        return MenuManager.getInstance().getTabTitle(ResourceType.EXHIBITORS);
    }

    @Override
    public String getSubtitle() {
        String subtitle = null;
        if (pagerAdapter.getGroups() !=null && pagerAdapter.getGroups().size() > 0) {
            // selectedGroupPosition is updated only on page selection, so before any selection it
            // points at the first group.
            subtitle = pagerAdapter.getGroups().get(selectedGroupPosition).getTitle();
        }
        return subtitle;
    }

    @Override
    public String getScreenName() {
        return ResourceType.EXHIBITORS.getResourceName();
    }

    private int selectedGroupPosition = 0;
    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Each page selection reports a screen view to both the tracker and Firebase, using
            // the screen title and the selected group's title.
            selectedGroupPosition = position;
            AnalyticsHelper.sendScreenViewReport(analytics.getTracker(), getTitle(), pagerAdapter.getGroups().get(position).getTitle());
            AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(),
                AnalyticsEventType.SCREEN_VIEW, getTitle(), pagerAdapter.getGroups().get(position).getTitle());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void refreshContent() {
        // The same path as onViewCreated: reload from the cache, then let staleness decide whether
        // to fetch.
        groupsPresenter.load(false);
    }

    @Override
    protected ResourceType getMenuType() {
        return ResourceType.EXHIBITORS;
    }

    public ExhibitorContainerFragment getExhibitorHost() {
        return (ExhibitorContainerFragment) getParentFragment();
    }

    private class ExhibitorPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

        private List<CompanyGroup> groups = new ArrayList<CompanyGroup>();

        public ExhibitorPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            boolean shouldLoad = false;
            String groupName = null;
            // With no groups yet, one page is built under the menu's tab title and told to load
            // its own data.
            if (Validator.isEmptyCollection(groups)) {
                groupName = MenuManager.getInstance().getTabTitle(ResourceType.EXHIBITORS);
                shouldLoad = true;
            } else {
                groupName = groups.get(position).getTitle();
                // A lone group with no companies also asks its page to load; for example, 3 groups
                // give shouldLoad false on every page.
                shouldLoad = (groups.size() == 1 && Validator.isEmptyCollection(groups.get(0).getCompanies()));
            }
            return ExhibitorListingFragment.newInstance(groupName, 1, resourceType, shouldLoad, true);
        }

        @Override
        public int getCount() {
            // A null list gives 1 page, while an empty list gives 0 pages.
            return groups != null ? groups.size() : 1;
        }

        public List<CompanyGroup> getGroups() {
            return groups;
        }

        public void setGroups(List<CompanyGroup> groups) {
            this.groups = groups;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is read directly from groups at position, so this expects a non-empty
            // list.
            return groups.get(position).getTitle();
        }
    }

}
