/*
 * Lists the sessions of one agenda group, optionally narrowed to a session set and to bookmarked
 * sessions. newInstance packs the group, set id and view type into arguments that onCreate reads
 * back; onViewCreated asks AgendaRepository for the set and builds the AgendaAdapter, and later
 * SessionListResultEvent posts on the bus replace that adapter's rows. The adapter field is the
 * state shared between the load callback and the event handler, so events that arrive before the
 * adapter exists change nothing. Tapping a linkable session opens the parent AgendaPagerFragment's
 * session pager.
 */
package com.norrilio.gevx2016.agenda;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.AppConfigHolder;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.agenda.view.AgendaPagerFragment;
import com.norrilio.gevx2016.agenda.view.SessionCallback;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.common.UiUtils;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.events.SessionListResultEvent;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helper.model.BaseItemClickListener;
import com.norrilio.gevx2016.helper.model.ListingConfig;
import com.norrilio.gevx2016.helper.model.ViewPagerHint;
import com.norrilio.gevx2016.helpers.CalendarHelper;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.AgendaGroup;
import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.model.config.agenda.AgendaStyleColor;
import com.norrilio.gevx2016.model.helper.AgendaGroupsHelper;
import com.norrilio.gevx2016.screens.ResourceEventJob;
import com.norrilio.gevx2016.search.SearchItem;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.norrilio.gevx2016.sessionset.filter.SessionSetFilter;
import com.norrilio.gevx2016.account.SessionState;

import sg.org.isca.isca_practitioners_conference.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the sessions of one agenda group in a single recycler view.
 */
public class AgendaListingFragment extends BaseContentFragment {

    com.path.android.jobqueue.JobManager jobManager;

    AgendaRepository agendaRepository;

    private final int pageSize = 100;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    SessionState localStore;
    private String agendaGroup;
    BannerController bannerManager;
    private CalendarHelper filterState;
    /**
     * Static, so every instance uses the listener from the most recent newInstance call;
     * onViewCreated hands it to the adapter config.
     */
    private static SessionCallback bookmarkListener;
    private String sessionSetId;
    private MenuItem.ViewType viewType;
    JobDispatcher jobDispatcher;

    com.squareup.otto.Bus ottoBus;

    SessionSetRepository sessionSetNavigator;

    DataRepository engineClient;

    private AgendaAdapter agendaAdapter;

    public static AgendaListingFragment newInstance(MenuItem.ViewType sessionViewType, String agendaGroup,
                                                    String sessionSetId, ViewPagerHint viewPagerHint,
                                                    boolean shouldRestrictAnalysis,
                                                    SessionCallback bookmarkListener
    ) {
        AgendaListingFragment.bookmarkListener = bookmarkListener;
        AgendaListingFragment fragobj = new AgendaListingFragment();
        Bundle args = new Bundle();
        args.putString("AGENDA_GROUP", agendaGroup);
        args.putString("VIEW_PAGER_HINT", viewPagerHint.toString());
        args.putString("session-set-id", sessionSetId);
        args.putInt("session-view-type", sessionViewType.ordinal());
        args.putBoolean("key-should-restrict-analysis", shouldRestrictAnalysis);

        fragobj.setArguments(args);
        return fragobj;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        agendaGroup = getArguments().getString("AGENDA_GROUP");
        sessionSetId = getArguments().getString("session-set-id");

        // Reverses the ordinal stored by newInstance; a bundle without this key yields getInt's
        // default 0, the first constant.
        viewType = MenuItem.ViewType.values()[getArguments().getInt("session-view-type")];

        filterState = new CalendarHelper();
    }

    @Override
    protected void inject(FragmentVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_agenda_listing, container, false);
        ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroyView, so bus events reach
        // onSessionsReceived only while the view exists.
        ottoBus.register(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        final ListingConfig config = new ListingConfig();

        // Both flags come from the same looked-up agenda entry: showFlag turns on alternating
        // colors and hasSecondary the bookmark button.
        config.setAlternateColors(AppConfigHolder.AgendaLookup.find("isca_pc_conf_2019").showFlag);

        config.setShowBookMarkButton(AppConfigHolder.AgendaLookup.find("isca_pc_conf_2019").hasSecondary);
        config.setSessionListingScreen(true);

        config.setBookmarkSelectedListener(bookmarkListener);


        config.setViewType(viewType);


        Logger.log("TRACK_DATE_FILTER", AgendaListingFragment.class.getSimpleName() + ":getAgendas():START");
        // The adapter and click handling are set up only inside this callback, and onEmpty does
        // nothing, so an empty result leaves the list without an adapter.
        agendaRepository.loadSessionSet(agendaGroup, sessionSetId, true, new AgendaRepository.SessionsCallback() {
            @Override
            public void onSessions(List<Session> sessions) {

                // In the bookmarked view an empty bookmark list returns before any adapter exists,
                // so agendaAdapter stays null and later bus events cannot fill the list.
                if (viewType == MenuItem.ViewType.FILTERED_BOOKMARKED) {
                    List<Session> bookmarks = filterBookmarked(sessions);
                    if(Validator.isEmptyCollection(bookmarks))
                        return;
                    agendaAdapter = new AgendaAdapter(recyclerView.getContext(), bookmarks, config, sessionSetNavigator);

                } else {
                    agendaAdapter = new AgendaAdapter(recyclerView.getContext(), sessions, config, sessionSetNavigator);
                }

                agendaAdapter.setItemClickListener(new AgendaAdapter.AgendaAdapterListener() {
                    @Override
                    public void onSessionSelected(Session session, int pos, AgendaStyleColor agendaStyleItem) {
                        // Builds the pager list from linkable, non-null adapter rows only, which
                        // drops the footer entry, and finds the tapped session's index in it.
                        // Example: rows A (linkable), B (not linkable), C (linkable), footer;
                        // tapping C gives pager list [A, C] and startingPos 1.
                        if (session != null && session.linkable) {

                            List<Session> sessions = new ArrayList<>();
                            int startingPos = 0;
                            for (Session session1 : agendaAdapter.getSessions()) {
                                if (session1 != null && session1.linkable) {
                                    // Matching is by id; if no id matches, the pager starts at 0.
                                    if (UiUtils.isSameNonEmpty(session.id, session1.id)) {
                                        startingPos = sessions.size();
                                    }

                                    sessions.add(session1);
                                }
                            }
                            getNavigator().showSessionPager(sessions, startingPos);

                            // Queues a ResourceEventJob with the sessions resource name and the
                            // tapped session's id once navigation has been requested.
                            jobManager.addJobInBackground(new ResourceEventJob(MenuLinkFragments.ResourceType.SESSIONS.getResourceName(), session.getId()));
                        }
                    }

                    @Override
                    public void onItemClicked(SearchItem searchItem) {

                    }

                    @Override
                    public void onPoweredByClicked() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The configured link with the agenda key appended is opened by whatever
                        // app handles ACTION_VIEW.
                        intent.setData(Uri.parse(getString(R.string.actigage_url) + "isca_pc_conf_2019"));
                        startActivity(intent);
                    }
                });
                recyclerView.setAdapter(agendaAdapter);
            }

            @Override
            public void onEmpty() {

            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ottoBus.unregister(this);
    }

    /**
     * Returns a new list of the sessions whose bookmarked flag is set, in input order; an empty
     * input yields an empty list.
     */
    private List<Session> filterBookmarked(List<Session> sessions) {
        List<Session> sessionsToBeShown1 = new ArrayList<>();

        for (Session session : sessions) {
            if (session.bookmarked)
                sessionsToBeShown1.add(session);
        }
        return sessionsToBeShown1;
    }

    @com.squareup.otto.Subscribe
    public void onSessionsReceived(SessionListResultEvent event) {
        Logger.log("AgendaListingFragment", "onSessionsReceived: ");
        if (event.getStatus() == ResponseStatus.SUCCESS) {
            Logger.log("AgendaListingFragment", "onSessionsReceived: success");
            if (agendaGroup.equalsIgnoreCase(event.getAgendaGroup())) {
                Logger.log("AgendaListingFragment", "onSessionsReceived: passed");
                List<AgendaGroup> newGroups = new AgendaGroupsHelper().splitSessionToGroups(event.getSessions());
                AgendaGroup currentGroup = null;

                // If several groups share the date, the last one wins; without a match the list
                // is left as it is.
                for (AgendaGroup newGroup : newGroups) {
                    if (newGroup.getDate().equalsIgnoreCase(agendaGroup)) {
                        currentGroup = newGroup;
                    }
                }
                if (currentGroup == null) {
                    return;
                }


                // A null set id or the all-items id shows the whole group: it is sorted in place,
                // then narrowed by view type. Otherwise the set and view-type filters run first
                // and the smaller result is sorted.
                if (sessionSetId == null || sessionSetId.equalsIgnoreCase("ID_SESSION_SET_ITEM_ALL")) {
                    Collections.sort(currentGroup.getSessions());
                    showSessionsOnUi(currentGroup.getDate().toUpperCase(), filterByViewType(currentGroup.getSessions(), viewType));
                } else {
                    List<Session> sessionsToBeShown = SessionSetFilter.filterBySessionSet(sessionSetId, currentGroup.getSessions());
                    sessionsToBeShown = filterByViewType(sessionsToBeShown, viewType);
                    Collections.sort(sessionsToBeShown);
                    showSessionsOnUi(currentGroup.getDate().toUpperCase(), sessionsToBeShown);
                }

            }
        }

    }

    /**
     * isAdded guards the getActivity call, and the replacement runs on the UI thread because
     * RecyclerView adapter changes must happen there. Nothing changes if the adapter was never
     * built.
     */
    private void showSessionsOnUi(final String date, final List<Session> newSessions) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (agendaAdapter != null) {
                        agendaAdapter.replaceSessions(newSessions);
                        agendaAdapter.notifyDataSetChanged();
                    }
                }
            });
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

    @Override
    public String getTitle() {
        return MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.SESSIONS);
    }

    @Override
    public String getScreenName() {
        return MenuLinkFragments.ResourceType.SESSIONS.getResourceName();
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected MenuLinkFragments.ResourceType getMenuType() {
        return MenuLinkFragments.ResourceType.SESSIONS;
    }

    @Override
    public String getSubtitle() {
        return agendaGroup != null ? agendaGroup : null;
    }

    /**
     * Only the bookmarked view type filters; any other type returns the same list object, not a
     * copy.
     */
    public List<Session> filterByViewType(final List<Session> sessions, MenuItem.ViewType viewType) {
        if (viewType == MenuItem.ViewType.FILTERED_BOOKMARKED) {
            List<Session> sessionsToBeShown = filterBookmarked(sessions);
            return sessionsToBeShown;
        }
        return sessions;
    }

    /**
     * Rows are the sessions plus an optional trailing footer entry; every row uses the same layout
     * and holder, and AgendaSessionBinder receives the whole list with the position.
     */
    public static class AgendaAdapter extends RecyclerView.Adapter {
        private final LayoutInflater inflater;
        private List<Session> sessions = new ArrayList<>();
        private AgendaAdapterListener itemClickListener;
        private Context context;
        private ListingConfig config;
        private AgendaSessionBinder binder;

        public AgendaAdapter(Context context, List<Session> sessions, ListingConfig config, SessionSetRepository sessionSetNavigator) {
            this.context = context;
            // The caller's list is kept as is, so the footer entry added below is appended to that
            // same list.
            this.sessions = sessions;

            inflater = LayoutInflater.from(context);
            this.config = config;
            binder = new AgendaSessionBinder(sessionSetNavigator);

            // The footer is added only outside speaker and search listings and only when the
            // agenda config enables the powered-by row.
            addPoweredByFooter((!config.isFromSpeakers() && !config.fromSearch()) && UIConfigManager.getInstance().getAgendaConfig().getShowPoweredByActigage());

        }

        public void setItemClickListener(AgendaAdapterListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public void replaceSessions(List<Session> newSessions) {
            // Copies first, so the footer entry never lands in the caller's list; the old list and
            // its footer are discarded and the footer is added again.
            this.sessions = new ArrayList<>(newSessions);
            addPoweredByFooter((!config.isFromSpeakers() && !config.fromSearch()) && UIConfigManager.getInstance().getAgendaConfig().getShowPoweredByActigage());
        }

        public List<Session> getSessions() {
            // Returns a copy, which still includes the footer entry when present.
            return new ArrayList<>(sessions);
        }

        // a null entry stands for the "powered by" footer row
        private void addPoweredByFooter(boolean show) {
            if (show) {
                sessions.add(null);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem(((AgendaViewHolder) holder), position);
        }

        public AgendaViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.view_session_list_item_1, parent, false);
            return new AgendaViewHolder(view);
        }

        public void bindItem(AgendaViewHolder viewHolder, int position) {


            // The config object is shared by every row of this adapter.
            config.setShowHeader(config.shouldShowHeader());
            config.setFromSearch(config.fromSearch());
            binder.bind(context, viewHolder, sessions, position, config, itemClickListener);
        }


        @Override
        public int getItemCount() {
            // The footer entry counts as a row.
            return sessions != null ? sessions.size() : 0;
        }

        public interface AgendaAdapterListener extends BaseItemClickListener {
            void onSessionSelected(Session session, int pos, AgendaStyleColor agendaStyleItem);

            void onPoweredByClicked();
        }


    }

    /**
     * Requires this fragment to be hosted inside an AgendaPagerFragment; any other parent type
     * fails the cast.
     */
    public AgendaPagerFragment getNavigator() {
        return ((AgendaPagerFragment) getParentFragment());
    }
}
