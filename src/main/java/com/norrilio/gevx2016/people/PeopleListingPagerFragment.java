/*
 * Shows the people of one role as a tabbed pager, one page per category. newInstance stores the
 * resource type in the arguments; onCreate injects dependencies, registers on the bus, creates the
 * category presenter and maps the type to a person role. onCreateView wires the adapter and page
 * listener, shows the spinner and asks the presenter to load. The presenter answers through
 * showCategories, which rebuilds pages and tabs on the UI thread and hides the spinner, while page
 * changes flow back to the presenter as the filter index.
 */
package com.norrilio.gevx2016.people;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.fragment.BackPressHandler;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.model.PeopleCategory;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.norrilio.gevx2016.widget.ActigageSmartTitleTabLayout;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import sg.org.isca.isca_practitioners_conference.R;

public class PeopleListingPagerFragment extends BaseFragment implements BackPressHandler, PeopleContract.CategoryView {

    @Bind(R.id.slidingTab)
    ActigageSmartTitleTabLayout mTabLayout;
    @Bind(R.id.resource_header_view)
    ActigageResourceHeaderView mActigageResourceHeaderView;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;
    @Inject
    CachePrefs analytics;

    @Inject
    Bus bus;

    /**
     * Created in onCreate rather than injected, so the page listener and every lifecycle method
     * after onCreate rely on it being set.
     */
    private PeopleContract.PageView presenter;

    @Inject
    PeopleDataSource peopleProvider;

    @Inject
    JobDispatcher jobDispatcher;

    private ResourceType pageType;
    private PeopleDataSource.PersonRole personType;

    @Inject
    AnalyticsManager analyticsContext;

    private static final String KEY_PEOPLE_TYPE = "people-type";

    /**
     * Null until onCreateView runs, which is why getSubtitle checks it.
     */
    private CategoryPagerAdapter categoryAdapter;

    /**
     * Only page selection matters here; it fires for swipes, tab taps and the back-press step, and
     * hands the new index to the presenter.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int index) {
            presenter.setFilterIndex(index);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public static PeopleListingPagerFragment newInstance(ResourceType page) {
        Bundle args = new Bundle();
        // The enum ordinal is stored, so reordering ResourceType changes which page type saved
        // arguments restore to.
        args.putInt(KEY_PEOPLE_TYPE, page.ordinal());
        PeopleListingPagerFragment fragment = new PeopleListingPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().visit(this);
        // Registered here and unregistered in onDestroy(), so the subscription spans the whole fragment
        // life and not just the view.
        bus.register(this);

        presenter = new PeopleCategoryPresenter(this, getAppComponent());

        // The -1 default marks arguments created without newInstance.
        int pageTypeId = getArguments().getInt(KEY_PEOPLE_TYPE, -1);

        if (pageTypeId == -1) {
            throw new IllegalStateException("Cannot instantiate Fragment, KEY_PEOPLE_TYPE needs to be defined.");
        }

        // An ordinal beyond the enum's range throws here before the type check below.
        pageType = ResourceType.values()[pageTypeId];
        if (!(pageType == ResourceType.PEOPLE || ResourceType.ATTENDEES == pageType)) {
            throw new IllegalArgumentException("SupportedResourcePage must be of type PEOPLE or ATTENDEES");
        }
        personType = null;
        // Add people identification here.
        if (pageType == ResourceType.ATTENDEES) {
            personType = PeopleDataSource.PersonRole.ATTENDEE;
        } else if (pageType == ResourceType.PEOPLE) {
            personType = PeopleDataSource.PersonRole.SPEAKER;
        } else {
            personType = PeopleDataSource.PersonRole.ALL;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_speaker_view_pager, container, false);

        ButterKnife.bind(this, view);

        // The event config is optional; when present, its base colour string goes through
        // Color.parseColor, which throws on a format it cannot parse.
        if (UIConfigManager.getInstance().getEventConfig() != null) {
            mProgressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(UIConfigManager.getInstance().getEventConfig().getBaseColour()), PorterDuff.Mode.SRC_IN);
        }

        mTabLayout.setTabTextAppearance(R.style.MyCustomTabText);
        // The child fragment manager makes the page fragments belong to this fragment instead of
        // the activity.
        categoryAdapter = new CategoryPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(categoryAdapter);
        mViewPager.addOnPageChangeListener(pageChangeListener);

        // The spinner stays up until showCategoriesOnUiThread hides it, and only a non-null category list
        // hides it.
        setProgressVisible(true);
        presenter.setLoading(true);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.setLoading(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        mViewPager.requestLayout();

        // Before categories arrive the pager is empty, so getTabAt returns null and the scroll is
        // skipped; for example, current item 0 with zero tabs does nothing.
        if (!Validator.isNull(mTabLayout.getTabAt(mViewPager.getCurrentItem()))) {
            mTabLayout.setScrollPosition(mViewPager.getCurrentItem(), 0f, true);
        }
        // Refreshing is switched on only between onStart and onStop, which switches it off again.
        presenter.setRefreshing(true);
    }

    @Override
    public void onStop() {
        presenter.setRefreshing(false);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        bus.unregister(this);
        super.onDestroy();
    }

    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    public boolean handleBackPressed() {
        // Requires a BaseContentFragment parent; a parent with back stack entries gets the press
        // first, so false is returned for it to pop.
        BaseContentFragment baseContentFragment = (BaseContentFragment) getParentFragment();
        if (baseContentFragment.getBackStackCount() > 0) {
            return false;
        }

        // On tab 2 a press moves to tab 1 and consumes it; on tab 0 it returns false so the press
        // goes further up.
        int currentTabIndex = mViewPager.getCurrentItem();
        if (currentTabIndex > 0) {
            // The pager itself is moved here; the tab strip follows it, and its page change is
            // what updates the presenter.
            mViewPager.setCurrentItem(currentTabIndex - 1, true);
            return true;
        }

        return false;
    }

    @Override
    public String getTitle() {
        return MenuManager.getInstance().getTabTitle(pageType);
    }

    @Override
    public String getSubtitle() {

        // Each check avoids a failure in the lookup: with 3 categories and filter index 3 the size
        // check fails and the subtitle is null.
        if (categoryAdapter != null && presenter != null && categoryAdapter.getCategories() != null && categoryAdapter.getCategories().size() > 0 && presenter.getFilterIndex() < categoryAdapter.getCategories().size() && categoryAdapter.getCategories().get(presenter.getFilterIndex()) != null) {
            return categoryAdapter.getCategories().get(presenter.getFilterIndex()).name;
        }
        return null;
    }

    @Override
    public String getScreenName() {
        // pageType is only set in onCreate, so an earlier call yields null.
        return pageType == null ? null : pageType.getResourceName();
    }

    @Override
    protected void refreshContent() {
        // A refresh reuses the same loading path that onCreateView starts.
        presenter.setLoading(true);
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
    protected ResourceType getMenuType() {
        return ResourceType.PEOPLE;
    }

    /**
     * Does nothing once detached from an activity; runOnUiThread runs the change at once when
     * already on the UI thread and posts it otherwise.
     */
    public void setProgressVisible(final boolean visible) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    /**
     * A state adapter keeps only nearby page fragments alive and saves the state of the others.
     */
    public class CategoryPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Starts empty so the pager shows no pages until a category list is set.
         */
        List<PeopleCategory> categories = new ArrayList<>();

        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is built from the fragment's role and the id of the category at that
            // position.
            return PeopleFragment.newInstance(personType, categories.get(position).id);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).name;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, so a new
            // category list never leaves pages from the old one.
            return POSITION_NONE;
        }

        public List<PeopleCategory> getCategories() {
            return categories;
        }

        /**
         * Keeps the given list itself; it must not be null since getCount calls size on it.
         */
        public void setCategories(List<PeopleCategory> categories) {
            this.categories = categories;
        }
    }

    @Override
    public void selectCategory(int index) {
        // Reporting is skipped without an analytics manager; the index must lie within the current
        // category list or the lookup throws.
        if (analyticsContext != null) {
            AnalyticsHelper.sendScreenViewReport(analyticsContext.getTracker(), getTitle(), categoryAdapter.getCategories().get(index).name);
            AnalyticsHelper.logFirebaseEvent(analyticsContext.getFirebaseAnalytics(), analyticsContext.getAppName(), AnalyticsEventType.SCREEN_VIEW, getTitle(), categoryAdapter.getCategories().get(index).name);
        }
    }

    private void showHackyGroup(final boolean isShow, final String groupName) {
        // Logs the caller's stack trace at debug level each time the header is toggled.
        Log.d("HACKY_GROUP", "showHackyGroup: isShow: " + isShow + "\n" + Log.getStackTraceString(new Throwable()));

        // The header and the tab strip are kept mutually exclusive: showing one hides the other.
        if (isShow) {
            mTabLayout.setVisibility(View.GONE);
            mActigageResourceHeaderView.setVisibility(View.VISIBLE);
            mActigageResourceHeaderView.bindHeader(ThemeManager.getInstance(), groupName);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
            mActigageResourceHeaderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCategories(List<PeopleCategory> categories) {
        // May be called off the UI thread; the work is moved onto it.
        showCategoriesOnUiThread(categories);
    }

    @Override
    public PeopleDataSource.PersonRole getFilter() {
        return personType;
    }

    private void showCategoriesOnUiThread(final List<PeopleCategory> categories) {
        // Skipped when isAdded() is false; the list is then dropped and the spinner stays visible.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Hide tab if there is only one category.
                    if (categories != null) {
                        // With exactly one category, tabs are hidden and the header shows an
                        // upper-cased title instead.
                        if (categories.size() == 1) {
                            mTabLayout.setVisibility(View.GONE);
                            PeopleCategory category = categories.get(0);
                            // A null single category leaves the tabs hidden with no header shown.
                            if (category != null) {
                                // For this one id the menu's tab title is preferred, falling back
                                // to the category name when the menu has none.
                                if (category.id.equalsIgnoreCase("10001")) {
                                    String tabTitle = MenuManager.getInstance().getTabTitle(pageType);
                                    if (tabTitle != null) {
                                        showHackyGroup(true, tabTitle.toUpperCase());
                                    } else {
                                        showHackyGroup(true, category.name.toUpperCase());
                                    }
                                } else {
                                    showHackyGroup(true, category.name.toUpperCase());
                                }
                            }
                        } else if (categories.size() > 1) {
                            mTabLayout.setVisibility(View.VISIBLE);
                            showHackyGroup(false, "");
                        }

                        // The adapter is updated and notified before setupWithViewPager so the
                        // tabs are built from the new page titles.
                        categoryAdapter.setCategories(categories);
                        categoryAdapter.notifyDataSetChanged();
                        mTabLayout.setupWithViewPager(mViewPager);
                        mTabLayout.setTabMinWidth(categoryAdapter.getCount());

                        // Scrolls the strip back to the first tab only when it is shown and that
                        // tab exists.
                        if (mTabLayout.getVisibility() == View.VISIBLE && !Validator.isNull(mTabLayout.getTabAt(0))) {
                            mTabLayout.setScrollPosition(0, 0f, true);
                        }

                        // Hiding the spinner happens only here, inside the non-null branch.
                        setProgressVisible(false);

                    }
                }
            });
        }
    }
}
