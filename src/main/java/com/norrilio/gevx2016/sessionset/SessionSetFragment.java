/*
 * Container fragment for session sets. It inflates an empty frame, puts a SessionSetListFragment
 * in it as the first screen, and lets the list push a set's sessions on top through showFragment.
 * The link source and title travel in the arguments bundle. The source decides whether the banner
 * shows, and the title, if present, overrides the menu tab title. Its own refresh hook does
 * nothing, leaving loading to the child list.
 */
package com.norrilio.gevx2016.sessionset;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.LinkSource;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Container of the session set screens: starts with the list of sets; a chosen set's sessions
 * are stacked on top.
 */
public class SessionSetFragment extends BaseContentFragment {

    JobDispatcher jobDispatcher;
    CachePrefs cachePrefs;
    AgendaRepository agendaRepository;

    private LinkSource source;
    private String title;

    /**
     * The source is stored as its enum ordinal, so reordering the LinkSource constants changes
     * what saved arguments decode to.
     */
    public static Fragment newInstance(LinkSource source, String title) {
        SessionSetFragment fragment = new SessionSetFragment();
        Bundle args = new Bundle();
        args.putInt("type", source.ordinal());
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject(FragmentVisitor visitor) {
        // Double dispatch: the visitor's overload for SessionSetFragment is chosen, so the
        // injection for this exact type runs.
        visitor.visit(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            source = LinkSource.values()[getArguments().getInt("type")];
            title = getArguments().getString("title");
            // Without arguments, source and title stay null, the banner keeps its base-class
            // setting, and getTitle falls back to the menu tab title.
            setBannerVisible(source == LinkSource.MORE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.root_container_framelayout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view gets a new list as its first screen. The list is passed false here, where
        // a chosen set's sessions are later passed true.
        showFragment(new SessionSetListFragment(), false);
    }

    @Override
    public String getTitle() {
        return title != null ? title : MenuManager.getInstance().getTabTitle(ResourceType.SESSION_SETS);
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getScreenName() {
        return ResourceType.SESSION_SETS.getResourceName();
    }

    @Override
    protected void refreshContent() {
    }

    @Override
    protected ResourceType getMenuType() {
        return ResourceType.SESSION_SETS;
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
