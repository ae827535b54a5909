/*
 * Shows a list of people for one role and an optional category, and hands loading to a
 * PeopleListLoader that is given this fragment as its listener. The role and category travel in
 * the fragment arguments and are restored in onCreate. They then drive the loader, the title, the
 * menu type and the adapter's indexing mode. Loaded lists pass through PersonFilter on the UI
 * thread and go into PeopleAdapter, which binds rows through one shared ListingConfig and offers
 * first-letter fast-scroll sections. Bus login events cause a reload and meeting updates cause a
 * full rebind, each subscribed in paired lifecycle callbacks; row clicks open a pager, and the
 * chat path first checks messaging and login.
 */
package com.norrilio.gevx2016.people;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;

import com.path.android.jobqueue.JobManager;
import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.AppConfigHolder.PeopleSorter;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.aws.AWSLoginActivity;
import com.norrilio.gevx2016.aws.model.AWSLoginScreenLaunchType;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.common.UiUtils;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.fragment.speakers.PeopleItemBinder;
import com.norrilio.gevx2016.fragment.speakers.PeopleViewHolder;
import com.norrilio.gevx2016.fragment.speakers.PeoplePagerFragment;
import com.norrilio.gevx2016.events.ProfileLoginEvent;
import com.norrilio.gevx2016.helper.model.BaseItemClickListener;
import com.norrilio.gevx2016.helper.model.ListingConfig;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.utils.PersonFilter;
import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.hello.ui.chat.ChatFragment;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.model.PeopleCategory;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.User;
import com.norrilio.gevx2016.model.config.people.PeopleConfig;
import com.norrilio.gevx2016.screens.ResourceEventJob;
import com.norrilio.gevx2016.search.SearchItem;
import com.norrilio.gevx2016.widget.IndexRecyclerView;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import sg.org.isca.isca_practitioners_conference.R;

public class PeopleFragment extends BaseFragment implements PeopleEvents.PersonListener {

    /**
     * UI configuration: feeds the adapter's meeting flag, the sort comparator in filterPersons and
     * the per-role indexing mode.
     */
    @Inject
    UIConfigManager userStore;

    @Inject
    HelloRepository helloRepository;

    @Inject
    MeetingRepository meetingsRepository;

    /**
     * Its config's isMeetingEnabled flag, together with a UI config flag, decides whether rows
     * show meeting controls.
     */
    @Inject
    HelloConfigProvider meetingsActions;

    /**
     * Receives the chosen person's id just before the login screen is launched from the login
     * dialog.
     */
    @Inject
    HelloPresenter loginTracker;

    private IndexRecyclerView recyclerView;
    private PeopleAdapter adapter;
    private LinearLayout emptyView;
    private View toolbar;

    @Inject
    DataRepository dataRepository;
    @Inject
    JobDispatcher jobDispatcher;
    @Inject
    PersonFilter personMapper;
    @Inject
    Bus bus;
    @Inject
    CachePrefs appStatus;
    @Inject
    JobManager analyticsTracker;
    @Inject
    PeopleDataSource categoryRepository;
    @Inject
    AppExecutors appExecutors;
    @Inject
    BannerController bannerManager;
    @Inject
    SessionState configStore;

    /**
     * Set from the arguments in onCreate and not changed afterwards; categoryId may be null.
     */
    private String categoryId;
    private PeopleDataSource.PersonRole filter;

    /**
     * Built in onCreate after injection, because it needs categoryRepository and this fragment as
     * its PersonListener.
     */
    private PeopleListLoader presenter;

    /**
     * Registered in onStart and removed in onStop, so meeting updates rebind the list only while
     * the fragment is started.
     */
    private MeetingRepository.ObjectCallback<Meeting> meetingsListener = new MeetingRepository.ObjectCallback<Meeting>() {
        @Override
        public void onSuccess(Meeting person) {
            // isAdded guards getActivity, which is null once the fragment is detached; the adapter
            // is then touched only on the UI thread.
            if (isAdded()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!Validator.isNull(adapter)) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }

        @Override
        public void onError(Exception exception) {

        }
    };

    /**
     * Builds the fragment with its role and category in the arguments, which onCreate reads back;
     * filter must be non-null because its ordinal is taken.
     */
    public static PeopleFragment newInstance(PeopleDataSource.PersonRole filter, String categoryId) {
        Bundle args = new Bundle();
        args.putString("category-id", categoryId);
        // Only the ordinal is stored, so reordering the PersonRole constants changes what stored
        // arguments decode to in onCreate.
        args.putInt("people-filter", filter.ordinal());
        PeopleFragment fragment = new PeopleFragment();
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
        return toolbar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: the loader created below and every later callback read the
        // injected members.
        getAppComponent().visit(this);

        categoryId = getArguments().getString("category-id", null);
        // If no filter was stored, the ordinal of ALL is used, so the screen falls back to all
        // people.
        int filterIndex = getArguments().getInt("people-filter", PeopleDataSource.PersonRole.ALL.ordinal());
        filter = PeopleDataSource.PersonRole.values()[filterIndex];

        presenter = new PeopleListLoader(this, categoryRepository);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_speakers_home, container, false);

        recyclerView = (IndexRecyclerView) view.findViewById(R.id.recyclerView);
        emptyView = (LinearLayout) view.findViewById(R.id.emptyView);
        // The empty view gets the title from getTitle, which depends on filter, already restored
        // in onCreate.
        showEmptyState(emptyView, getTitle());
        toolbar = view.findViewById(R.id.toolbar);

        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setBannerManager(bannerManager);

        // The adapter starts with a null list, and getItemCount reports 0 until showPeople
        // supplies data; the logged-in person and user are read once here and kept by the adapter.
        adapter = new PeopleAdapter(getActivity(), null, filter, userStore,
                meetingsActions, configStore.getPerson(), configStore.getUser(),
                meetingsRepository);
        adapter.setListener(new PeopleAdapter.PeopleItemListener() {

            @Override
            public void onItemClicked(SearchItem item) {

            }

            @Override
            public void onPersonAction(PeopleAdapter.PeopleItemListener.PersonAction action,
                                       Person person) {
                // Only MEET is forwarded to the loader; NOT_SUPPORTED actions and onItemClicked do
                // nothing.
                if (action == PeopleAdapter.PeopleItemListener.PersonAction.MEET) {
                    presenter.removePerson(person);
                }
            }

            @Override
            public void onPersonClicked(Person person, int type) {
                presenter.savePerson(person);
            }
        });
        recyclerView.setAdapter(adapter);

        // Paired with unregister in onDestroyView, so ProfileLoginEvent reaches this fragment only
        // while its view exists.
        bus.register(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading starts only after the adapter and the empty view exist, because loaded results
        // are applied to them.
        presenter.loadPeople(filter, categoryId);
    }

    /**
     * Switches between the list and the empty view; with a non-empty list it replaces the adapter
     * data and rebinds every row.
     */
    private void showPeople(List<Person> people) {
        // On null or empty input the previous adapter contents stay in place, hidden behind the
        // empty view.
        if (Validator.isEmptyCollection(people)) {
            setEmptyState(true);
        } else {
            setEmptyState(false);
            adapter.setPeople(people);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onProfileLoginChanged(ProfileLoginEvent event) {
        // A login change reloads with the same role and category.
        presenter.loadPeople(filter, categoryId);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        meetingsRepository.addListener(meetingsListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        meetingsRepository.removeListener(meetingsListener);
    }

    @Override
    public String getTitle() {
        // ATTENDEE uses the attendees tab title; any other role, such as SPEAKER or ALL, uses the
        // people tab title.
        return (filter == PeopleDataSource.PersonRole.ATTENDEE)
                ? MenuManager.getInstance().getTabTitle(ResourceType.ATTENDEES)
                : MenuManager.getInstance().getTabTitle(ResourceType.PEOPLE);
    }

    @Override
    public String getScreenName() {
        // Same split as getTitle: ATTENDEE reports the attendees resource name, every other role
        // the people one.
        return (filter == PeopleDataSource.PersonRole.ATTENDEE)
                ? ResourceType.ATTENDEES.getResourceName()
                : ResourceType.PEOPLE.getResourceName();

    }

    @Override
    protected void refreshContent() {
    }

    @Override
    protected ResourceType getMenuType() {
        return (filter == PeopleDataSource.PersonRole.ATTENDEE)
                ? ResourceType.ATTENDEES
                : ResourceType.PEOPLE;
    }

    @Override
    public String getSubtitle() {
        // Looks the category up by role and id each time; returns null when the repository finds
        // no match.
        PeopleCategory category = categoryRepository.findPeopleCategory(filter, categoryId);
        return (category != null) ? category.name : null;
    }

    @Override
    public void onPersonsLoaded(final List<Person> people) {
        // If the fragment is detached, getActivity is null and the result is dropped; otherwise
        // filtering and display both run on the UI thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showPeople(personMapper.filterPeople(people));
                }
            });
        }
    }

    @Override
    public void onPersonSelected(final Person person) {
        if (person != null) {
            // The analytics type follows the person's isSpeaker flag rather than the screen's
            // filter.
            ResourceType type = person.isSpeaker ? ResourceType.PEOPLE : ResourceType.ATTENDEES;
            analyticsTracker.addJobInBackground(new ResourceEventJob(type.getResourceName(), person.id));

            // Navigation needs a BaseContentFragment at the root; otherwise only the analytics job
            // is queued.
            Fragment fragment = findRootFragment(getParentFragment());
            if (fragment instanceof BaseContentFragment) {
                final BaseContentFragment baseContentFragment = (BaseContentFragment) fragment;
                baseContentFragment.showFragment(
                        PeoplePagerFragment.newInstanceForType(filter, categoryId, person.id), true);
            }
        }
    }

    @Override
    public void onPersonDeselected(final Person person) {
        // Checks run in order: messaging disabled shows a notice, no logged-in user shows the
        // login dialog, and only otherwise does the chat with this person open.
        if (!EventManager.getInstance().isEnabledByConfig()) {
            UiUtils.showMessagingUnavailableDialog(getActivity());
        } else if (configStore.getUser() == null) {
            showLoginDialog(person);
        } else {
            Fragment fragment = findRootFragment(getParentFragment());
            if (fragment instanceof BaseContentFragment) {
                final BaseContentFragment baseContentFragment = (BaseContentFragment) fragment;
                baseContentFragment.showFragment(ChatFragment.newChatForPerson(person.id), true);
            }
        }
    }

    private void showLoginDialog(final Person person) {
        AlertDialog alertDialog =
                new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.attendee_login_message)
                        .setTitle(R.string.attendee_login_title)
                        .setPositiveButton("Log In", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int whichButton) {
                                // The person's id is handed over before the login activity starts.
                                loginTracker.setUserId(person.id);

                                final Intent intent = new Intent(getActivity(), AWSLoginActivity.class);
                                final AWSLoginScreenLaunchType loginType = AWSLoginScreenLaunchType.MODAL;
                                // The launch type travels as an ordinal, so the login activity
                                // must decode it with the same enum order.
                                intent.putExtra("LAUNCH_TYPE", loginType.ordinal());
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay);
                            }
                        })
                        .setNegativeButton("Cancel", null)
                        .create();

        // Touching outside does not dismiss the dialog, so the user must pick Log In or Cancel.
        alertDialog.setCanceledOnTouchOutside(false);

        // Button colours are set on show because AlertDialog creates its buttons only when shown;
        // getButton returns null before that.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            }
        });

        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Exactly one of the empty view and the list is visible after each call.
     */
    private void setEmptyState(final boolean empty) {
        if (empty) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public List<Person> filterPersons(final List<Person> input) {
        // Sorts the given list in place and returns that same list; the comparator is built from
        // the UI config, the list size and the filter.
        Collections.sort(input, PeopleSorter.createPersonComparator(userStore, input.size(), filter));
        return input;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super.onDestroyView, pairing with the register call in onCreateView.
        bus.unregister(this);
        super.onDestroyView();
    }

    /**
     * Binds Person rows via PeopleItemBinder and implements SectionIndexer with one section per
     * distinct initial, gated by the role's indexing mode.
     */
    public static class PeopleAdapter extends RecyclerView.Adapter implements SectionIndexer {

        private Context context;
        private LayoutInflater inflater;
        private List<Person> people = new ArrayList<>();
        private PeopleDataSource.PersonRole filter;
        private PeopleItemListener listener;

        private UIConfigManager uiConfig;

        private HelloConfigProvider helloConfigProvider;
        private Person loggedInPerson;
        private User loggedInUser;
        private MeetingRepository meetingsRepository;

        /**
         * Created once per adapter with the two default avatars and used for every row.
         */
        private final PeopleItemBinder cardPresenter;

        /**
         * One instance shared by all rows and fully rewritten in each bind, so no row inherits
         * another row's settings.
         */
        private final ListingConfig listingConfig;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            bindPersonViewHolder((PeopleViewHolder)viewHolder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            return createPersonViewHolder(parent, viewType);
        }

        public PeopleAdapter(final Context context, final List<Person> persons, final PeopleDataSource.PersonRole filter,
                             final UIConfigManager uiConfig, final HelloConfigProvider helloConfigProvider,
                             final Person loggedInPerson, final User loggedInUser,
                             final MeetingRepository meetingsRepository) {
            this.context = context;
            // May be null, as onCreateView passes; getItemCount and getSections treat null as
            // empty.
            this.people = persons;
            this.filter = filter;
            this.inflater = LayoutInflater.from(context);
            this.uiConfig = uiConfig;
            this.helloConfigProvider = helloConfigProvider;
            this.loggedInPerson = loggedInPerson;
            this.loggedInUser = loggedInUser;
            this.meetingsRepository = meetingsRepository;

            this.cardPresenter = new PeopleItemBinder(ActigageApplication.defaultAvatarAlt, ActigageApplication.defaultAvatar);
            this.listingConfig = new ListingConfig();

            // Stable ids let RecyclerView match rows across notifyDataSetChanged; getItemId
            // supplies them.
            setHasStableIds(true);
        }

        public void setListener(PeopleItemListener listener) {
            this.listener = listener;
        }

        public PeopleViewHolder createPersonViewHolder(ViewGroup parent, int viewType) {
            return new PeopleViewHolder(this.inflater.inflate(R.layout.view_speaker_list_item, parent, false));
        }

        public void bindPersonViewHolder(PeopleViewHolder holder, int position) {
            listingConfig.setFromSearch(false);
            listingConfig.setShowHeader(false);
            // Meeting controls show only when both the hello config enables meetings and the UI
            // config flag is on.
            listingConfig.setShowMeeting(helloConfigProvider.getConfig().isMeetingEnabled() && uiConfig.isEnabledFlagTwo());
            listingConfig.setLoggedInPerson(loggedInPerson);
            listingConfig.setLoggedInUser(loggedInUser);
            listingConfig.setMeetingsRepository(meetingsRepository);
            cardPresenter.bind(context, holder, people, position, listingConfig, listener);
        }

        @Override
        public int getItemCount() {
            return (this.people != null) ? this.people.size() : 0;
        }

        @Override
        public long getItemId(int position) {
            // The id is the person's hashCode widened to long, so persons with equal hash codes
            // share an id.
            return people.get(position).hashCode();
        }

        /**
         * The first list index of each new initial letter; it is filled by getSections and read by
         * getPositionForSection.
         */
        private ArrayList<Integer> sectionStarts;

        @Override
        public Object[] getSections() {
            if (this.people == null) {
                return new String[0];
            }
            // SPEAKER uses the speaker indexing mode; every other role uses the attendee mode.
            PeopleConfig.IndexingEnabled indexing = (filter== PeopleDataSource.PersonRole.SPEAKER) ?
                    uiConfig.getPeopleConfig().getIndexingEnabledSpeakers() :
                    uiConfig.getPeopleConfig().getIndexingEnabledAttendees();

            // In AUTO mode only lists with more than 50 entries get an index
            if ((indexing == PeopleConfig.IndexingEnabled.DISABLE) ||
                    ((indexing == PeopleConfig.IndexingEnabled.AUTO) && (people.size() <= 50))) {
                return new String[0];
            }
            List<String> hints = new ArrayList<>();
            sectionStarts = new ArrayList<>();

            String lastName;
            String name;
            // Records the first position of each initial, e.g. Adams, Baker, Brown, Clark gives
            // hints A, B, C with starts 0, 1, 3.
            for (int i = 0, size = people.size(); i < size; i++) {
                // Whether sorting is by last name is decided per person, so the initial comes from
                // the same name field the sort uses.
                lastName = PeopleSorter.sortsByLastName(uiConfig, people.get(i)) ?
                        people.get(i).lastName : people.get(i).firstName;
                // An entry whose chosen name is empty opens no section.
                if (lastName.isEmpty()) {
                    continue;
                }
                name = String.valueOf(lastName.charAt(0)).toUpperCase();
                if (!hints.contains(name)) {
                    hints.add(name);
                    sectionStarts.add(i);
                }
            }
            Collections.sort(hints);
            return hints.toArray(new String[0]);
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            PeopleConfig.IndexingEnabled indexing = (filter== PeopleDataSource.PersonRole.SPEAKER) ?
                    uiConfig.getPeopleConfig().getIndexingEnabledSpeakers() :
                    uiConfig.getPeopleConfig().getIndexingEnabledAttendees();

            // Same gate as getSections; when indexing is off, every section maps to the top of the
            // list.
            if ((indexing == PeopleConfig.IndexingEnabled.DISABLE) ||
                    ((indexing == PeopleConfig.IndexingEnabled.AUTO) && (people.size() <= 50))) {
                return 0;
            }
            // sectionStarts is assigned only in getSections, so that method must have run before
            // this lookup.
            return sectionStarts.get(sectionIndex);
        }

        @Override
        public int getSectionForPosition(int position) {
            // Always 0: positions are not mapped back to sections.
            return 0;
        }

        /**
         * Replaces the list reference without notifying; the caller must call
         * notifyDataSetChanged, as showPeople does.
         */
        public void setPeople(List<Person> people) {
            this.people = people;
        }

        public interface PeopleItemListener extends BaseItemClickListener {

            /**
             * Fired for a row tap; the fragment passes the person to the loader's savePerson.
             */
            void onPersonClicked(Person person, int position);

            /**
             * Fired for a row action; the fragment forwards only MEET.
             */
            void onPersonAction(PersonAction action, Person person);

            enum PersonAction {
                MEET,
                NOT_SUPPORTED
            }
        }
    }
}
