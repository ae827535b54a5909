/*
 * Fragment that lists the current event's floor plans as name and image rows. A MapPresenter built
 * in onCreate fetches the maps once the view exists and reports back through onMapsLoaded. That
 * callback hands the list to the adapter on the UI thread. refreshContent clears the presenter and
 * loads again. Tapping a row opens its image in the in-app browser.
 */
package com.norrilio.gevx2016.maps;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.LinkSource;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.maps.data.MapDataSource;
import com.norrilio.gevx2016.model.MapResponse;
import com.norrilio.gevx2016.helpers.UrlUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * The event's floor plans, one titled image per map, in map order.
 */
public class AllFloorPlanFragment extends BaseContentFragment implements MapPresentationContract.MapPresentationListener {

    /**
     * Package-private so the visitor called from inject can fill it. It is read in onCreate when
     * the presenter is built.
     */
    MapDataSource mapDataSource;
    AnalyticsManager analytics;

    private LinkSource source;
    private MapPresenter presenter;
    private final MapAdapter adapter = new MapAdapter();

    public static Fragment newInstance(LinkSource source) {
        AllFloorPlanFragment fragment = new AllFloorPlanFragment();
        Bundle args = new Bundle();
        // The source is stored by its enum ordinal, so reordering LinkSource would map saved
        // arguments to a different value.
        args.putInt("type", source.ordinal());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject(FragmentVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reverses the ordinal stored by newInstance. Without arguments, source stays null and
            // the banner setting is left as it is.
            source = LinkSource.values()[getArguments().getInt("type")];
            // The banner shows only when the screen was opened from the More list.
            setBannerVisible(source == LinkSource.MORE);
        }
        // The event id is read once here, so a presenter keeps serving the event that was current
        // when the fragment was created.
        presenter = new MapPresenter(EventManager.getInstance().getEventId(), mapDataSource, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_floor_plans, container, false);
        // The header view in the shared layout is not used by this screen.
        view.findViewById(R.id.floor_plan_header).setVisibility(View.GONE);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.floor_plan_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created with the fragment, so it is already attached when results arrive.
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts once the view and list exist.
        presenter.load();
    }

    @Override
    public void onMapsLoaded(final List<MapResponse> maps) {
        // The callback may come after the fragment is detached; with no activity the result is
        // dropped.
        if (getActivity() == null) return;
        // Adapter changes must run on the UI thread, and the presenter may call back from another
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setMaps(maps);
            }
        });
    }

    @Override
    protected void refreshContent() {
        // Clearing before loading makes the refresh fetch again instead of reusing what the
        // presenter holds.
        presenter.clear();
        presenter.load();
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
        return null;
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

    /**
     * Rows of map name and map image.
     */
    static class MapAdapter extends RecyclerView.Adapter<MapAdapter.Holder> {
        private List<MapResponse> maps = new ArrayList<>();

        void setMaps(List<MapResponse> maps) {
            // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
            this.maps = maps != null ? maps : new ArrayList<MapResponse>();
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_floor_plan, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            MapResponse map = maps.get(position);
            holder.name.setText(map.getName());
            // The image loads asynchronously into the row's ImageView.
            ImageLoader.getInstance().displayImage(map.getImage(), holder.image);
            // Copied into a final local so the click listener keeps this row's url after the
            // holder is rebound.
            final String image = map.getImage();
            // A tapped plan opens full size in the in-app browser, where it can be zoomed.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view's context is cast to Activity, so the list must be hosted directly
                    // in an activity context.
                    UrlUtils.openInAppBrowser((Activity) v.getContext(), image);
                }
            });
        }

        @Override
        public int getItemCount() {
            return maps.size();
        }

        /**
         * Caches the two child lookups so binding does not search the row layout each time.
         */
        static class Holder extends RecyclerView.ViewHolder {
            final TextView name;
            final ImageView image;

            Holder(View view) {
                super(view);
                name = (TextView) view.findViewById(R.id.floor_plan_name);
                image = (ImageView) view.findViewById(R.id.floor_plan_image);
            }
        }
    }
}
