/*
 * Shows one named group of exhibitors as a list or grid inside a parent ExhibitorFragment.
 * newInstance packs the title, column count, link source and flags into arguments, and onCreate
 * injects dependencies and unpacks them. onCreateView builds the RecyclerView with an adapter
 * whose list starts as null. onViewCreated either shows the empty view at once or asks the
 * ExhibitorContract for all groups and feeds the adapter the group whose title matches. Row clicks
 * open either a detail pager or a web link fragment in the parent, depending on the company
 * config, and each path first records analytics.
 */
package com.norrilio.gevx2016.fragment.exhibitor;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.LinkFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.LinkSource;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContract;
import com.norrilio.gevx2016.fragment.exhibitor.view.ExhibitorFragment;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.helper.model.BaseItemClickListener;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.CompanyGroup;
import com.norrilio.gevx2016.model.LinkItem;
import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.model.config.company.CompanyConfig;
import com.norrilio.gevx2016.screens.ResourceEventJob;
import com.norrilio.gevx2016.search.SearchItem;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class ExhibitorListingFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private CompanyListAdapter adapter;
    private View emptyView;

    /**
     * Set from the matched group and used by openCompanyDetail to turn a clicked company into a
     * pager index; it stays null until loading succeeds.
     */
    private List<Company> companies;

    private MenuLinkFragments.LinkSource exhibitorType = null;

    private int columnCount = 1;

    /**
     * Compared case-insensitively with CompanyGroup titles and passed on to the pager.
     */
    private String title;

    private boolean showEmptyView;
    private CompanyConfig companyConfig;

    /**
     * These four fields are package-private so ExhibitorListingFragmentMembersInjector, in the
     * same package, can assign them directly.
     */
    com.path.android.jobqueue.JobManager analyticsTracker;

    AnalyticsManager tracker;

    BannerController bannerManager;

    ExhibitorContract exhibitorRepository;

    public ExhibitorListingFragment() {
    }

    /**
     * The type is stored as its ordinal, so a null type throws here and the LinkSource order must
     * not change while saved arguments exist.
     */
    public static ExhibitorListingFragment newInstance(String title, int columnCount,
            LinkSource type, boolean showEmptyView, boolean restrictAnalysis) {
        ExhibitorListingFragment fragment = new ExhibitorListingFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        args.putInt("type", type.ordinal());
        args.putString("exhibitors-title", title);
        args.putBoolean("exhibitors-show-empty-view", showEmptyView);
        args.putBoolean("key-should-restrict-analysis", restrictAnalysis);
        fragment.setArguments(args);
        return fragment;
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
    public void refreshContent() {
    }

    @Override
    protected ResourceType getMenuType() {
        return MenuLinkFragments.ResourceType.EXHIBITORS;
    }

    // Injects dependencies and reads the listing arguments.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because onViewCreated calls exhibitorRepository and the
        // click paths use tracker and analyticsTracker.
        getAppComponent().inject(this);

        if (this.getArguments() != null) {
            columnCount = getArguments().getInt("column-count");
            // Without arguments the defaults stay: one column, a null type and title, and
            // showEmptyView false.
            exhibitorType = MenuLinkFragments.LinkSource.values()[getArguments().getInt("type")];
            title = getArguments().getString("exhibitors-title");
            showEmptyView = getArguments().getBoolean("exhibitors-show-empty-view");
        }

        // Cached here and read at click time to choose between the detail and website paths.
        companyConfig = UIConfigManager.getInstance().getCompanyConfig();
    }

    // Inflates the listing and sets up the list or grid.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exhibitor_listing, container, false);

        emptyView = view.findViewById(R.id.emptyView);
        // Passes the tab title to showEmptyState before onViewCreated decides whether the empty
        // view or the list is visible.
        showEmptyState(emptyView, getTitle());
        recyclerView = (RecyclerView) view
                .findViewById(R.id.fragment_exhibitor_listing_recyclerview);
        // For example, a columnCount of 0 or 1 gives a vertical LinearLayoutManager, and 3 gives a
        // GridLayoutManager with three spans.
        if (columnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), columnCount));
        }
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * Reads the company config from UIConfigManager again rather than using companyConfig.
     * LayoutType SIMPLE picks the logo adapter and any other type picks the row adapter. Both
     * start with a null list and route clicks the same way: LinkType DETAIL opens the pager, and
     * any other link type opens the website.
     */
    private CompanyListAdapter createAdapter() {
        if (UIConfigManager.getInstance().getCompanyConfig().getLayoutTypeExhibitors() == CompanyConfig.LayoutType.SIMPLE) {
            return new ExhibitorLogoAdapter(null, new CompanyClickListener() {
                // Generic search-item clicks are ignored; only company clicks navigate.
                @Override
                public void onItemClicked(SearchItem item) {
                }

                @Override
                public void onCompanyClicked(Company item) {
                    if (companyConfig.getLinkTypeExhibitors() == CompanyConfig.LinkType.DETAIL) {
                        openCompanyDetail(item);
                    } else {
                        openCompanyWebsite(item);
                    }
                }
            });
        } else {
            return new ExhibitorAdapter(null, new CompanyClickListener() {
                @Override
                public void onItemClicked(SearchItem item) {
                }

                @Override
                public void onCompanyClicked(Company item) {
                    if (companyConfig.getLinkTypeExhibitors() == CompanyConfig.LinkType.DETAIL) {
                        openCompanyDetail(item);
                    } else {
                        openCompanyWebsite(item);
                    }
                }
            });
        }
    }

    private void openCompanyWebsite(Company item) {
        // Builds a menu item with an empty name whose link has resourceName web and the company
        // website as its id.
        MenuItem menuItem = new MenuItem();
        menuItem.setName("");
        LinkItem linkItem = new LinkItem();
        linkItem.resourceName = "web";
        menuItem.setLink(linkItem);
        linkItem.id = item.getWebsite();
        // With a null or empty website nothing happens at all: no analytics and no navigation.
        if (linkItem.id != null && !linkItem.id.isEmpty()) {
            // A tab title T and website W give the screen name T:W, while the URL reported is W
            // alone.
            String screenName =
                    MenuManager.getInstance().getTabTitle(ResourceType.EXHIBITORS) + ":" + linkItem.id;
            String url = linkItem.id;
            // The same screen name and URL are reported to the screen-view tracker and to Firebase
            // before the link fragment opens in the parent.
            AnalyticsHelper.sendScreenViewReport(tracker.getTracker(), screenName, url);
            AnalyticsHelper.logFirebaseEvent(tracker.getFirebaseAnalytics(), tracker.getAppName(),
                    AnalyticsEventType.SCREEN_VIEW, screenName, url);
            ((ExhibitorFragment) getParentFragment()).openFragment(
                    LinkFragment.newInstance(menuItem, getScreenName()), true);
        }
    }


    public ExhibitorFragment getContainerFragment() {
        // Assumes the parent is an ExhibitorFragment; any other parent throws ClassCastException
        // here and in openCompanyWebsite.
        return (ExhibitorFragment) getParentFragment();
    }

    private void openCompanyDetail(Company item) {
        // Queues a background job with the exhibitors resource name and the company id before
        // navigating.
        analyticsTracker.addJobInBackground(
                new ResourceEventJob(ResourceType.EXHIBITORS.getResourceName(),
                        item.getId()));
        // indexOf depends on Company equality; a company not in the list gives -1, which is passed
        // to the pager unchanged.
        int index = companies.indexOf(item);
        // The pager receives the group title and an index, not the list itself.
        getContainerFragment().openFragment(ExhibitorPagerFragment.newInstance(title, index), true);
    }

    // Loads the companies of the group matching this listing's title.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When showEmptyView is set, no groups are loaded at all.
        if (this.showEmptyView) {
            setEmptyViewVisible(true);
        } else {
            this.exhibitorRepository
                    .loadGroups(false, new ExhibitorContract.ContractCallback<List<CompanyGroup>>() {
                        @Override
                        public void onSuccess(List<CompanyGroup> groups) {
                            // The result is ignored once the fragment has stopped reporting true
                            // from isAdded().
                            if (isAdded()) {
                                // Posted to the UI thread so the adapter and view updates run on
                                // the main thread, whatever thread delivers the callback.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only the first group whose title equals title, ignoring
                                        // case, is used. If no group matches, neither view's
                                        // visibility is changed.
                                        for (CompanyGroup group : groups) {
                                            if (group.getTitle().equalsIgnoreCase(title)) {
                                                if (Validator.isEmptyCollection(
                                                        group.getCompanies())) {
                                                    setEmptyViewVisible(true);
                                                } else {
                                                    setEmptyViewVisible(false);
                                                    // companies and the adapter hold the same list
                                                    // object, so openCompanyDetail searches the list
                                                    // that the adapter passed to sortCompanies.
                                                    companies = group.getCompanies();
                                                    adapter.setCompanies(group.getCompanies());
                                                    // Needed because setCompanies on either adapter does
                                                    // not notify the RecyclerView.
                                                    adapter.notifyDataSetChanged();
                                                }
                                                break;
                                            }
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            // Unlike onSuccess, there is no isAdded check here;
                            // setEmptyViewVisible does nothing when getActivity() is null.
                            setEmptyViewVisible(true);
                        }
                    });
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        clickListener = null;
    }

    @Override
    public String getTitle() {
        return MenuManager.getInstance().getTabTitle(ResourceType.EXHIBITORS);
    }

    @Override
    public String getScreenName() {
        return ResourceType.EXHIBITORS.getResourceName();
    }

    @Override
    public String getSubtitle() {
        // Returns the exhibitors tab title, or null when MenuManager has none.
        String text = MenuManager.getInstance()
                .getTabTitle(ResourceType.EXHIBITORS);
        if (text == null) {
            return null;
        } else {
            return text;
        }
    }

    /**
     * Adds a company-specific callback; ExhibitorLogoBinder checks for this type to decide between
     * onCompanyClicked and onItemClicked.
     */
    public interface CompanyClickListener extends BaseItemClickListener {

        void onCompanyClicked(Company item);
    }

    private CompanyClickListener clickListener;


    /**
     * The change is posted to the UI thread, so it is safe to call from callbacks. It does nothing
     * once getActivity() is null.
     */
    public void setEmptyViewVisible(final boolean visible) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (visible) {
                        // Requires onCreateView to have run, since emptyView and recyclerView are
                        // assigned there; each call leaves exactly one of the two visible.
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            });

        }
    }
}
