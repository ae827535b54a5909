/*
 * Shows sponsors in a list or grid and opens a company on tap. onCreate injects fields, reads
 * column count and link source from the arguments and builds the presenter, whose constructor
 * loads cached content. onCreateView builds the RecyclerView and adapter, registers on the bus and
 * asks the presenter for a forced load. Content arrives through the presenter's callbacks into
 * showSponsors and showEmptyState, and also through SponsorsEvent posts on the bus. Taps go from
 * adapter to presenter to openCompany, which opens either a web link or a pager depending on the
 * company config.
 */
package com.norrilio.gevx2016.fragment.sponsor.list;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.events.SponsorsEvent;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.LinkFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.LinkSource;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.fragment.sponsor.SponsorAdapter;
import com.norrilio.gevx2016.fragment.sponsor.SponsorContainerFragment;
import com.norrilio.gevx2016.fragment.sponsor.SponsorPagerFragment;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorDataSource;
import com.norrilio.gevx2016.fragment.sponsor.model.SponsorsContent;
import com.norrilio.gevx2016.helper.model.BaseItemClickListener;
import com.norrilio.gevx2016.helper.model.ListingConfig;
import com.norrilio.gevx2016.helper.model.MenuItemTransformer;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.model.config.company.CompanyConfig;
import com.norrilio.gevx2016.screens.ResourceEventJob;
import com.norrilio.gevx2016.search.SearchItem;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class SponsorListFragment extends BaseFragment implements SponsorContracts.SponsorListView {
    private static final String ARG_COLUMN_COUNT = "column-count";

    Bus bus;

    SponsorDataSource dataSource;

    /**
     * Job queue used only to record company-open analytics.
     */
    com.path.android.jobqueue.JobManager analytics;

    private SponsorAdapter adapter;

    private RecyclerView recyclerView;

    private SponsorClickListener  itemListener;

    private View emptyView;

    private ActigageResourceHeaderView headerView;

    /**
     * Values of 1 or less give a vertical list; larger values give a grid with that many columns.
     */
    private int columnCount = 1;

    private LinkSource listType = null;
    private SponsorListPresenter presenter;

    private CompanyConfig config;

    /**
     * Last content passed to showSponsors; openCompany and hasSingleCategory read it, so they need
     * a showSponsors call first.
     */
    private SponsorsContent content;

    public static Fragment newInstance(int columnCount, LinkSource listType) {
        SponsorListFragment fragment = new SponsorListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        // The enum is stored by ordinal and read back with values()[ordinal], so reordering
        // LinkSource changes what saved arguments mean.
        args.putInt("type", listType.ordinal());
        fragment.setArguments(args);
        return fragment;
    }

    public SponsorListFragment() {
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the presenter, which uses the injected data source.
        getAppComponent().visit(this);

        if (getArguments() != null) {
            columnCount = getArguments().getInt(ARG_COLUMN_COUNT);
            listType = LinkSource.values()[getArguments().getInt("type")];
        }

        presenter = new SponsorListPresenter(this, this.dataSource);
        this.config = UIConfigManager.getInstance().getCompanyConfig();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sponsor_listing, container, false);

        headerView =  (ActigageResourceHeaderView) view.findViewById(R.id.resource_header_view);

        Context context = view.getContext();
        recyclerView = (RecyclerView) view.findViewById(R.id.fragment_sponsor_listing_recyclerview);

        emptyView = view.findViewById(R.id.emptyView);
        showEmptyState(emptyView, getTitle());
        if (columnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
        }

        ListingConfig config = new ListingConfig();
        if ("sample_conf_app".equalsIgnoreCase("sample_client")) {
            config.setImageOnlyMode(true);
        }

        // The adapter starts without companies and showSponsors fills it; generic item clicks are
        // ignored and only company clicks go on to the presenter.
        adapter = new SponsorAdapter(null, new SponsorClickListener() {
            @Override
            public void onItemClicked(SearchItem item) {

            }

            @Override
            public void onCompanyClick(Company company) {
                presenter.onCompanyClicked(company);
            }
        }, config);

        recyclerView.setAdapter(adapter);

        // Registered with each view, as onDestroyView unregisters.
        bus.register(this);
        // Forced load, so the repository may fetch when shouldRefresh agrees.
        presenter.loadSponsors(true);

        String tabTitle = MenuManager.getInstance().getTabTitle(ResourceType.SPONSORS);
        headerView.bindHeader(ThemeManager.getInstance(), tabTitle);

        return view;
    }


    @Subscribe
    public void onSponsorsListFetched(final SponsorsEvent event) {
        // Only successful events are shown, and only while attached; the switch to the UI thread
        // covers posts made from background threads.
        if(isAdded() && event.getResponseStatus().equals(ResponseStatus.SUCCESS)) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showSponsors(event.getContent());
                }
            });
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        itemListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bus.unregister(this);
    }

    @Override
    public void showSponsors(SponsorsContent content) {
        // Stored before the attached check, so openCompany has content even when the UI update is
        // skipped.
        this.content = content;

        if(isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        // Reads the field when the runnable runs, so content from a later
                        // showSponsors call is what gets shown.
                        adapter.setCompanies(SponsorListFragment.this.content.getCompanies());
                        adapter.setCategories(SponsorListFragment.this.content.getCompanyCategories());
                        adapter.setHeaderHidden(hasSingleCategory());
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void showEmptyState(final boolean isEmpty) {
        // Skipped when detached, as there is no activity to run on.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isEmpty) {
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

    private boolean hasSingleCategory() {
        // True for null, empty or single-category lists; showSponsors then hides the adapter's
        // category headers.
        return (content.getCompanyCategories() == null || content.getCompanyCategories().size() == 1 || content.getCompanyCategories().size() == 0);
    }

    @Override
    public void openCompany(Company item) {
        // In web mode a company without a website does nothing, not even the analytics job.
        if (config.getLinkTypeSponsors() == CompanyConfig.LinkType.WEB) {
            if (item.getWebsite() == null) {
                return;
            }

            final MenuItem menuItem = MenuItemTransformer.transfom(item);
            getListener().showFragment(LinkFragment.newInstanceWithMode(menuItem, LinkFragment.AnalyticsMode.DENY, getScreenName()), true);
        } else {
            // indexOf uses Company.equals; an item missing from the list gives -1, which is stored
            // as the index.
            int index = content.getCompanies().indexOf(item);
            content.setIndex(index);

            getListener().showFragment(SponsorPagerFragment.newInstance(content, item), true);
        }

        // Logged for every company opened, in either mode.
        analytics.addJobInBackground(new ResourceEventJob(ResourceType.SPONSORS.getResourceName(), item.getId()));
    }

    @Override
    public String getTitle() {
        return MenuManager.getInstance().getTabTitle(ResourceType.SPONSORS);
    }

    @Override
    public String getScreenName() {
        return ResourceType.SPONSORS.getResourceName();
    }

    @Override
    protected void refreshContent() {
        // Non-forced, so the repository answers from cache or reports an error without fetching.
        this.presenter.loadSponsors(false);
    }

    @Override
    protected ResourceType getMenuType() {
        return ResourceType.SPONSORS;
    }

    @Override
    public String getSubtitle() {
        return "ALL";
    }

    public SponsorContainerFragment getListener() {
        // Fails with ClassCastException unless the parent fragment is a SponsorContainerFragment.
        return (SponsorContainerFragment) getParentFragment();
    }

    /**
     * Adds company taps to the base item listener; the adapter gets one built in onCreateView.
     */
    public interface SponsorClickListener extends BaseItemClickListener {
        void onCompanyClick(Company student);
    }
}
