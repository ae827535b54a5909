/*
 * Hosts the agenda screens for either a session set or a menu view type and swaps child fragments
 * into its frame layout. A static factory puts the chosen key into the arguments bundle, and
 * onCreate reads that bundle back into sessionSetId and viewType. onCreateView then shows an
 * AgendaPagerFragment built from those two values. Selecting a session opens SessionDetailFragment
 * or AgendaDetailFragment through showFragment. Whether sessionSetId is null decides the title,
 * screen name and menu type.
 */
package com.norrilio.gevx2016.agenda;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.agenda.view.AgendaPagerFragment;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.model.Session;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import sg.org.isca.isca_practitioners_conference.R;

public class SessionListFragment extends BaseContentFragment {

    /**
     * Set by SessionListFragment_MembersInjector.injectMembers from its presenterProvider.
     */
    @Inject
    JobDispatcher presenter;
    /**
     * Stays null unless the fragment came from newInstanceForSessionSet with a non-null id;
     * non-null selects SESSION_SETS and null selects SESSIONS in the getters below.
     */
    private String sessionSetId;
    private MenuItem.ViewType viewType = MenuItem.ViewType.DEFAULT;
    public List<Session> sessions = new ArrayList<>();
    public int position = 0;
    /**
     * Holds the session passed to the first showSessionDetail call; once non-null, later calls
     * return without showing anything.
     */
    private Session session;

    /**
     * Stores only the set id, so onCreate falls back to the DEFAULT view type for fragments made
     * here.
     */
    public static SessionListFragment newInstanceForSessionSet(final String sessionSetId) {
        SessionListFragment fragment = new SessionListFragment();
        Bundle args = new Bundle();
        args.putString("session-set-id", sessionSetId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores only the enum ordinal. onCreate maps it back through values(), so an ordinal of 2
     * becomes values()[2]. Reordering the MenuItem.ViewType constants would change which type a
     * stored ordinal resolves to.
     */
    public static SessionListFragment newInstanceForViewType(final MenuItem menuItem) {
        SessionListFragment fragment = new SessionListFragment();
        Bundle args = new Bundle();
        args.putInt("session-view-type", menuItem.getViewType().ordinal());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isAtFirstTab() {
        // Returns true whenever the back stack count is above zero: a count of 1 gives true and 0
        // gives false.
        return getBackStackCount() > 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().visit(this);
        // Without arguments both fields keep their defaults, a null sessionSetId and the DEFAULT
        // view type.
        if (getArguments() != null) {
            this.sessionSetId = getArguments().getString("session-set-id");
            // A missing key yields DEFAULT's ordinal here. Bundle.getString above returns null for
            // a missing key, so each factory leaves the other value at its default.
            int ordinal = getArguments().getInt("session-view-type", MenuItem.ViewType.DEFAULT.ordinal());
            this.viewType = MenuItem.ViewType.values()[ordinal];
        }
    }


    @Override
    protected void inject(FragmentVisitor visitor) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the view returned by onCreateView to
        // the container itself.
        View rootView = inflater.inflate(R.layout.root_container_framelayout, container, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        // The pager is shown on every view creation, reading viewType and sessionSetId as parsed
        // in onCreate.
        showSessionList();
    }

    public void showSessionList() {
        // Reads viewType and sessionSetId at call time, so it depends on onCreate having parsed
        // the arguments first.
        showFragment(AgendaPagerFragment.newInstance(viewType, sessionSetId), false);
    }

    public void showSessionDetail(Session session) {
        // Only the first selected session is opened
        if(this.session == null) {
            this.session = session;
            showFragment(SessionDetailFragment.newInstance(session), false);
        }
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
     * currentPosition must lie in 0..size-1; with 3 sessions, a position of 3 makes List.get throw
     * IndexOutOfBoundsException before any fragment is shown.
     */
    public void showSessionPager(List<Session> sessions, int currentPosition) {
        Session currentSession = sessions.get(currentPosition);
        // Unlike the list and detail screens, which pass false, this call passes true to
        // showFragment.
        showFragment(AgendaDetailFragment.newInstance(sessions, currentSession), true);
    }

    @Override
    public String getTitle() {
        // The title comes from the MenuManager singleton's tab title for the chosen resource type.
        if(sessionSetId != null) {
            return MenuManager.getInstance().getTabTitle(ResourceType.SESSION_SETS);
        }
        else {
            return MenuManager.getInstance().getTabTitle(ResourceType.SESSIONS);
        }
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getScreenName() {
        if (sessionSetId != null) {
            return ResourceType.SESSION_SETS.getResourceName();
        } else {
            return ResourceType.SESSIONS.getResourceName();
        }
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected ResourceType getMenuType() {
        if (sessionSetId != null) {
            return ResourceType.SESSION_SETS;
        } else {
            return ResourceType.SESSIONS;
        }
    }
}
