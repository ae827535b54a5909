/*
 * Shows a company's name and booth number above a list of the event's floor plans. The company
 * travels as JSON in the fragment arguments and is parsed back in onCreate. onCreateView builds
 * the header and list and registers on the event bus; onViewCreated then fills the list from the
 * cache or enqueues a floor-plan request. A FloorPlanResponseWrapper on the bus refills the list
 * from the cache on the UI thread, and onDestroyView ends the bus registration.
 */
package com.norrilio.gevx2016.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.api.model.FloorPlanResponseWrapper;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.MapResponse;
import com.squareup.otto.Subscribe;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Where a company's booth is: its name and booth number over the event's floor plans. The plans
 * come from the cache; when none are cached they are requested and shown when they arrive.
 */
public class FloorPlanFragment extends BaseFragment {

    JobDispatcher jobDispatcher;
    CachePrefs cachePrefs;

    private Company company;
    /**
     * Lives as long as the fragment, so a recreated view gets the same adapter and keeps the plans
     * it last received.
     */
    private final AllFloorPlanFragment.MapAdapter adapter = new AllFloorPlanFragment.MapAdapter();

    /**
     * Stores the company as JSON in the arguments bundle, which is kept when the fragment is
     * recreated; onCreate parses it back.
     */
    public static Fragment newInstance(Company company) {
        FloorPlanFragment fragment = new FloorPlanFragment();
        Bundle args = new Bundle();
        args.putString("company", company.toJson());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any use of jobDispatcher or cachePrefs, which are only read in later
        // lifecycle steps.
        getAppComponent().visit(this);
        if (getArguments() != null) {
            company = JsonHelper.getInstance().fromJson(getArguments().getString("company"), Company.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_floor_plans, container, false);
        TextView header = (TextView) view.findViewById(R.id.floor_plan_header);
        if (company != null) {
            // With a booth number the header reads, for example, "Name - Booth Number: 12";
            // without one it shows only the company name. A null company leaves the layout's own
            // header text.
            header.setText(company.getBoothNumber() != null
                    ? String.format("%s - Booth Number: %s", company.getCompanyName(), company.getBoothNumber())
                    : company.getCompanyName());
        }
        RecyclerView list = (RecyclerView) view.findViewById(R.id.floor_plan_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        // Registered here, before onViewCreated enqueues the request, so the fragment is already
        // listening when the response event is posted.
        eventBus.register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<MapResponse> plans = cachePrefs.getFloorPlans();
        // A null cache and an empty cache are handled the same way: both start a fetch for the
        // current event.
        if (plans == null || plans.isEmpty()) {
            jobDispatcher.enqueueFloorPlanGet(EventManager.getInstance().getEventId());
        } else {
            adapter.setMaps(plans);
        }
    }

    @Override
    public void onDestroyView() {
        eventBus.unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onFloorPlansReceived(FloorPlanResponseWrapper wrapper) {
        // A null activity means the fragment is detached, so the event is dropped.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reads the cache instead of the wrapper, so the list shows whatever the cache
                // holds when this runnable runs.
                adapter.setMaps(cachePrefs.getFloorPlans());
            }
        });
    }

    @Override
    protected void refreshContent() {
    }

    @Override
    protected ResourceType getMenuType() {
        return ResourceType.MAPS;
    }

    @Override
    public String getScreenName() {
        return ResourceType.MAPS.getResourceName();
    }

    @Override
    public String getTitle() {
        return MenuManager.getInstance().getTabTitle(ResourceType.MAPS);
    }

    @Override
    public String getSubtitle() {
        return company != null ? company.getCompanyName() : null;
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
}
