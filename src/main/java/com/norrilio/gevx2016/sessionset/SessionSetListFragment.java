/*
 * Shows the session sets in a RecyclerView and receives the presenter's results as its
 * SessionSetListListener. onCreate injects dependencies through the application component and then
 * builds the presenter with the repository. onViewCreated asks the presenter to load, and
 * onSessionSetsLoaded fills the adapter and toggles the empty view on the UI thread. Choosing a
 * set records a resource event in the background. When the parent is a BaseContentFragment such as
 * SessionSetFragment, it also pushes that set's session list into the parent's container.
 */
package com.norrilio.gevx2016.sessionset;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.agenda.SessionListFragment;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.screens.ResourceEventJob;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.norrilio.gevx2016.sessionset.entity.SessionSet;
import com.path.android.jobqueue.JobManager;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * The event's session sets; choosing one opens its sessions in the enclosing container.
 */
public class SessionSetListFragment extends BaseFragment implements SessionSetCallbacks.SessionSetListListener {

    /**
     * Package-private fields filled by the app component's visit in onCreate.
     */
    SessionSetRepository sessionSetRepository;
    UpdateTracker updateTracker;
    JobManager jobManager;
    BannerController bannerController;

    private SessionSetPresenter presenter;
    private SessionSetAdapter adapter;
    private View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the presenter is built, or the presenter would get a null repository.
        getAppComponent().visit(this);
        presenter = new SessionSetPresenter(sessionSetRepository, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sessionset_list, container, false);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.sessionset_list);
        emptyView = view.findViewById(R.id.sessionset_empty);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no sets and is given the presenter.
        adapter = new SessionSetAdapter(null, presenter);
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes true, as refreshContent always does, unless the update tracker reports session
        // sets as already updated.
        presenter.loadSessionSets(!updateTracker.isUpdated(ResourceType.SESSION_SETS));
    }

    @Override
    public void onSessionSetsLoaded(final List<SessionSet> sessionSets) {
        // A detached fragment has no activity to post to, so late results are dropped.
        if (getActivity() == null) return;
        // Views are touched on the UI thread, whatever thread the presenter calls back on.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                emptyView.setVisibility(sessionSets.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.setSessionSets(sessionSets);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onSessionSetSelected(SessionSet sessionSet) {
        // The event is queued even if no parent can show the sessions.
        jobManager.addJobInBackground(new ResourceEventJob(ResourceType.SESSION_SETS.getResourceName(), sessionSet.getId()));
        Fragment parent = getParentFragment();
        // Any other parent leaves the selection with no screen change.
        if (parent instanceof BaseContentFragment) {
            ((BaseContentFragment) parent).showFragment(SessionListFragment.newInstanceForSessionSet(sessionSet.getId()), true);
        }
    }

    @Override
    protected void refreshContent() {
        presenter.loadSessionSets(true);
    }

    @Override
    protected ResourceType getMenuType() {
        return ResourceType.SESSION_SETS;
    }

    @Override
    public String getScreenName() {
        return ResourceType.SESSION_SETS.getResourceName();
    }

    @Override
    public String getTitle() {
        return MenuManager.getInstance().getTabTitle(ResourceType.SESSION_SETS);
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
}
