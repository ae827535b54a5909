/*
 * Shows the exhibitors of one group as swipeable pages, one detail page per company. onCreate
 * reads the group title and start index from the arguments that newInstance builds. onCreateView
 * then asks exhibitorRepository for that group's companies. When they arrive, they are sorted,
 * handed to the inner adapter, and the pager is linked to the tab strip and moved to the start
 * index. The outer companies list and the adapter hold the same sorted list object, so a page
 * index is also an index into companies; the page listener and getSubtitle both rely on that.
 */
package com.norrilio.gevx2016.fragment.exhibitor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.FragmentProvider;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContract;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.widget.ActigageSmartTitleTabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class ExhibitorPagerFragment extends BaseContentFragment implements FragmentProvider {

    private String groupTitle;
    private ViewPager viewPager;
    private ExhibitorPagerAdapter pagerAdapter;
    private List<Company> companies = new ArrayList<>();
    private ActigageSmartTitleTabLayout tabLayout;
    private PagerCallbacks callbacks;
    /**
     * Starts as the index passed to newInstance and is then overwritten by onPageSelected, so
     * after any swipe it holds the page currently shown.
     */
    private int initialIndex;

    AnalyticsManager analytics;

    ExhibitorContract exhibitorRepository;

    /**
     * Puts the group title and start page into the argument bundle, which Android keeps and hands
     * back if the fragment is recreated.
     */
    public static ExhibitorPagerFragment newInstance(final String groupTitle, final int index) {
        ExhibitorPagerFragment fragment = new ExhibitorPagerFragment();
        Bundle b = new Bundle();
        b.putString("exhibitors-group-title", groupTitle);
        b.putInt("exhibitor-index", index);

        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView reads exhibitorRepository, so this visit has to happen here, before any
        // view is built.
        getAppComponent().visit(this);
        if (getArguments() != null) {
            groupTitle = getArguments().getString("exhibitors-group-title");
            // getInt yields 0 when the key is absent, so in that case the pager opens on the first
            // company.
            initialIndex = getArguments().getInt("exhibitor-index");
        }
    }

    @Override
    protected void inject(final FragmentVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_exhibitor_view_pager, container, false);
        viewPager = (ViewPager)root.findViewById(R.id.pager);
        tabLayout = (ActigageSmartTitleTabLayout)root.findViewById(R.id.slidingTab);
        // The tab strip stays hidden even though it is linked to the pager once the data arrives.
        tabLayout.setVisibility(View.GONE);

        tabLayout.setTabTextAppearance(R.style.MyCustomTabText);
        pagerAdapter = new ExhibitorPagerAdapter(getChildFragmentManager());

        // All pager setup waits for this callback. Until onSuccess runs, the pager has no adapter
        // and companies is empty; if onError runs instead, both stay that way.
        exhibitorRepository.loadCompanies(groupTitle, new ExhibitorContract.ContractCallback<List<Company>>() {
            @Override
            public void onSuccess(final List<Company> data) {
                companies = data;
                // Sorts in place the same list object that the next line gives to the adapter, so
                // page order and companies order match.
                sortCompanies(companies);
                pagerAdapter.setCompanies(data);
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.setTabMinWidth(pagerAdapter.getCount());
                // The start page is selected before the listener is added, so that first selection
                // is not reported to analytics; only later page changes are.
                viewPager.setCurrentItem(initialIndex);
                viewPager.addOnPageChangeListener(pageChangeListener);
            }

            @Override
            public void onError(final Exception ex) {
            }
        });

        return root;
    }

    /**
     * Orders companies by getOrder ascending and breaks ties by lower-cased name. For example,
     * (1,"Beta"), (2,"Ace"), (1,"alpha") sort to alpha, Beta, Ace.
     */
    private void sortCompanies(final List<Company> companies) {
        Collections.sort(companies, new Comparator<Object>() {
            @Override
            public int compare(final Object o1, final Object o2) {
                return compareCompanies((Company)o1, (Company)o2);
            }

            public int compareCompanies(final Company company1, final Company company2) {
                if (company1.getOrder() == company2.getOrder()) {
                    return company1.getCompanyName().toLowerCase().compareTo(company2.getCompanyName().toLowerCase());
                }
                // The result is negative when company1 has the lower order, which puts lower
                // orders first.
                return company1.getOrder() - company2.getOrder();
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the callbacks reference once the fragment leaves its host.
        callbacks = null;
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
    public String getTitle() {
        // Reads the exhibitors tab title from the shared menu configuration; the page listener
        // passes this title into both analytics reports.
        return MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.EXHIBITORS);
    }

    @Override
    public String getScreenName() {
        return MenuLinkFragments.ResourceType.EXHIBITORS.getResourceName();
    }

    @Override
    protected void refreshContent() {
    }

    @Override
    protected MenuLinkFragments.ResourceType getMenuType() {
        return MenuLinkFragments.ResourceType.EXHIBITORS;
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(final int i, final float v, final int i2) {
        }

        @Override
        public void onPageSelected(final int i) {
            // Stored so that getSubtitle names the company now on screen.
            initialIndex = i;
            // Track screen view for this page
            AnalyticsHelper
                    .sendScreenViewReport(analytics.getTracker(), getTitle(), companies.get(i).getCompanyName());

            // Sends the same title and company name as a Firebase screen-view event, so each page
            // change is reported once to each tracker.
            AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(),
                    AnalyticsEventType.SCREEN_VIEW, getTitle(), companies.get(i).getCompanyName());
        }

        @Override
        public void onPageScrollStateChanged(final int i) {

        }
    };

    @Override
    public BaseContentFragment getFragment() {
        // Casts the parent fragment, so the parent has to be a BaseContentFragment.
        return (BaseContentFragment)getParentFragment();
    }

    @Override
    public String getSubtitle() {
        // Meant to be called after onSuccess, when companies holds the sorted list and
        // initialIndex points into it.
        return companies.get(initialIndex).getCompanyName();
    }

    /**
     * FragmentStatePagerAdapter creates pages on demand and keeps only saved state for pages that
     * scroll far off. As a result, getItem may be called again for a position it has already
     * served.
     */
    private class ExhibitorPagerAdapter extends FragmentStatePagerAdapter {
        private List<Company> companies;

        public ExhibitorPagerAdapter(final FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(final int position) {
            // Each page is a restricted detail fragment for that company's id, built with the
            // exhibitor key string and a true flag.
            return ExhibitorDetailFragment.newInstanceRestricted(companies.get(position).getId(),
                    ExhibitorPagerFragment.this.getString(R.string.key_exhibitor), true);
        }

        @Override
        public int getCount() {
            // Reports zero pages until setCompanies supplies a list.
            return companies == null ? 0 : companies.size();
        }

        public void setCompanies(final List<Company> companies) {
            this.companies = companies;
        }
    }

    public interface PagerCallbacks {

    }
}
