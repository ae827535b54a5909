/*
 * Shows one person's profile (name, job, company, HTML biography, avatar and interest tags) with a
 * row of rate, note and connect actions, and for speakers a list of their agenda sessions.
 * onViewCreated takes the person id from the arguments. onStart fetches the person and then, on
 * the UI thread, sets up the action buttons, profile fields, agenda list and tags before loading
 * sessions; when the sessions arrive the list is sorted and the rate and note buttons are
 * recomputed. Connect works on either hellos or meetings, depending on the hello config type: the
 * record for this person is kept in currentHello or currentMeeting, and updateConnectButton maps
 * it to an integer button state. sectionStates records which action sections are shown, so
 * updateDividers can hide the whole row when none is.
 */
package com.norrilio.gevx2016.fragment.speakers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.activity.ProfileActivity;
import com.norrilio.gevx2016.activity.addnotes.PersonAddNotesActivity;
import com.norrilio.gevx2016.activity.addnotes.model.Note;
import com.norrilio.gevx2016.activity.ratespeaker.SpeakerRatingActivity;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.agenda.AgendaDetailFragment;
import com.norrilio.gevx2016.agenda.AgendaListingFragment.AgendaAdapter;
import com.norrilio.gevx2016.screens.ResourceEventJob;
import com.norrilio.gevx2016.aws.AWSLoginActivity;
import com.norrilio.gevx2016.aws.model.AWSLoginScreenLaunchType;
import com.norrilio.gevx2016.repository.CachePolicy;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.common.UiUtils;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.engine.api.model.RatingResponse;
import com.norrilio.gevx2016.events.ChatMessageEvent;
import com.norrilio.gevx2016.events.HelloEvent;
import com.norrilio.gevx2016.events.ProfileLoginEvent;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.LinkFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.model.HelloConfig;
import com.norrilio.gevx2016.hello.model.HelloReaction;
import com.norrilio.gevx2016.hello.model.Message;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.hello.ui.chat.ChatFragment;
import com.norrilio.gevx2016.hello.utils.ConversationFilter;
import com.norrilio.gevx2016.helper.ContentWebViewClient;
import com.norrilio.gevx2016.helper.model.BaseItemClickListener;
import com.norrilio.gevx2016.helper.model.ListingConfig;
import com.norrilio.gevx2016.helpers.PersonFormatter;
import com.norrilio.gevx2016.helpers.SessionTimes;
import com.norrilio.gevx2016.helpers.UrlUtils;
import com.norrilio.gevx2016.helpers.AppDateUtils;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.meetings.MeetingStatus;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.model.Tag;
import com.norrilio.gevx2016.model.User;
import com.norrilio.gevx2016.model.config.agenda.AgendaStyleColor;
import com.norrilio.gevx2016.notification.model.NotificationItem;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.search.SearchItem;
import com.norrilio.gevx2016.searchdetail.SearchDetailActivity;
import com.norrilio.gevx2016.AppConfigHolder.FeatureLookup;
import com.norrilio.gevx2016.AppConfigHolder.PeopleSorter;
import com.norrilio.gevx2016.widget.ActigageWebView;
import com.norrilio.gevx2016.widget.ActionButtonView;
import com.norrilio.gevx2016.widget.CircleImageView;
import com.norrilio.gevx2016.widget.HelloMeetingButton;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import sg.org.isca.isca_practitioners_conference.R;

public class PersonDetailFragment extends BaseFragment {
    /**
     * None of the collaborator fields here or below the bound views is assigned in this class; the
     * visit call in onCreate has to fill them before any lifecycle method uses them.
     */
    DataRepository engine;
    HelloRepository helloManager;
    SessionState userManager;
    com.squareup.otto.Bus eventBus;
    com.norrilio.gevx2016.notification.NotificationContract notificationManager;
    MeetingRepository meetingManager;
    com.norrilio.gevx2016.banner.BannerController bannerManager;
    com.norrilio.gevx2016.hello.presenter.HelloPresenter helloUpdateNotifier;
    com.norrilio.gevx2016.hello.presenter.HelloConfigProvider helloConfigProvider;
    @Bind(R.id.tv_description)
    ActigageWebView tvInfo;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_job_title)
    TextView tvJobTitle;
    @Bind(R.id.iv_photo)
    CircleImageView ivPhoto;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.interests_view)
    FlowLayout mTagsView;
    @Bind(R.id.scrollView)
    NestedScrollView mScrollView;
    @Bind(R.id.ll_speaker_detail)

    View parentView;
    @Bind(R.id.actionButtonView)
    ActionButtonView actionButtonView;
    com.norrilio.gevx2016.dispatch.JobDispatcher dataSource;
    com.norrilio.gevx2016.activity.ratesession.data.RateSessionRepository ratingRepository;
    PeopleDataSource peopleRepository;
    com.norrilio.gevx2016.activity.addnotes.data.NotesRepository notesRepository;
    com.path.android.jobqueue.JobManager tracker;
    com.norrilio.gevx2016.common.AnalyticsManager configProvider;
    com.norrilio.gevx2016.sessionset.data.SessionSetRepository sessionSetRepository;
    com.norrilio.gevx2016.common.EventManager settings;
    /**
     * Created only for speakers in setupAgendaList and null for attendees, which is why
     * updateAgendaAdapter checks it.
     */
    private AgendaAdapter agendaAdapter;
    /**
     * Set in onAttach when the host activity implements SessionSelectListener and cleared in
     * onDetach; while set, it takes over session taps from in-app navigation.
     */
    private SessionSelectListener sessionSelectListener;
    /**
     * Sessions of this person, merged without duplicates by loadSessions and sorted before
     * display. The rate button also reads them to decide whether rating is open yet.
     */
    private List<Session> sessions = new ArrayList<>();
    /**
     * Set from the argument JSON in onViewCreated and replaced by the fetched record in onStart.
     * While it is null, the title, screen name, menu type and subtitle use their fallbacks.
     */
    private Person person;
    /**
     * The hello exchanged with this person, taken from loadHello or helloListener; null is mapped
     * to state 1 by getHelloState.
     */
    private Hello currentHello;
    private com.norrilio.gevx2016.meetings.model.Meeting currentMeeting;
    /**
     * Never null after onViewCreated, which throws otherwise. Async results are compared against
     * it, so data for another person is ignored.
     */
    private String personId;
    /**
     * Passed as the owner id to loadHellos, loadMeetings and sendHello; read from EventManager in
     * onViewCreated.
     */
    private String currentUserId;
    private HelloPresenter.HelloStatusListener helloListener = new HelloPresenter.HelloStatusListener() {
        @Override
        public void onHelloAdded(final Hello hello) {
            // isAdded() is checked before getActivity() is used, so a callback that arrives after the fragment has
            // gone does nothing.
            if (!isAdded()) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A pushed hello replaces currentHello only when its other party, seen from
                    // the signed-in user, is this person; the id match ignores case. With no
                    // signed-in user, the update is dropped.
                    if (personId != null) {
                        User user = userManager.getUser();
                        if (user != null) {
                            if (personId.equalsIgnoreCase(ConversationFilter.getHelloOtherParty(hello, user.getId()))) {
                                currentHello = hello;
                                updateConnectButton();
                                markNotificationsRead();
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onHelloRemoved(Hello hello) {

        }
    };
    /**
     * Meeting counterpart of helloListener: registered in onStart, removed in onStop, and it
     * adopts only meetings whose other party is this person.
     */
    private MeetingRepository.ObjectCallback<com.norrilio.gevx2016.meetings.model.Meeting> meetingListener = new MeetingRepository.ObjectCallback<com.norrilio.gevx2016.meetings.model.Meeting>() {
        @Override
        public void onSuccess(final com.norrilio.gevx2016.meetings.model.Meeting meeting) {
            if (!isAdded()) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (personId != null) {
                        User user = userManager.getUser();
                        if (user != null) {
                            if (personId.equalsIgnoreCase(ConversationFilter.getMeetingOtherParty(meeting, user.getId()))) {
                                currentMeeting = meeting;
                                updateConnectButton();
                                markNotificationsRead();
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onError(Exception e) {

        }
    };

    /**
     * Visibility of each action section, keyed by ActionType. updateDividers treats a missing key
     * the same as false.
     */
    private HashMap<ActionType, Boolean> sectionStates = new HashMap<>();

    /**
     * The person is serialised with toString into the "person" argument, and onViewCreated parses
     * that string back with JsonHelper. toString therefore has to yield JSON that parses into a
     * Person, or onViewCreated throws because no speaker_id is set.
     */
    public static PersonDetailFragment newInstance(Person person, boolean shouldRestrictAnalysis) {
        Bundle args = new Bundle();
        PersonDetailFragment fragment = new PersonDetailFragment();
        args.putBoolean("key-should-restrict-analysis", shouldRestrictAnalysis);
        args.putString("person", person.toString());
        fragment.setArguments(args);
        return fragment;
    }

    public static PersonDetailFragment newInstance(Person person) {
        PersonDetailFragment fragment = new PersonDetailFragment();
        Bundle args = new Bundle();
        args.putString("person", person.toString());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also stores the toolbar and restrict flags; this class itself reads only the "person" and
     * "speaker_id" arguments.
     */
    public static PersonDetailFragment newInstance(Person person, boolean hasToolbar, boolean shouldRestrictAnalysis) {
        PersonDetailFragment fragment = new PersonDetailFragment();
        Bundle args = new Bundle();
        args.putString("person", person.toString());
        args.putBoolean("has_toolbar", hasToolbar);
        args.putBoolean("key-should-restrict-analysis", shouldRestrictAnalysis);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the id is passed, so person stays null until the fetch in onStart returns; the toolbar
     * flag is off and the restrict flag is on.
     */
    public static PersonDetailFragment newInstanceForSpeaker(String speakerId) {
        PersonDetailFragment fragment = new PersonDetailFragment();
        Bundle args = new Bundle();
        args.putString("speaker_id", speakerId);
        args.putBoolean("has_toolbar", false);
        args.putBoolean("key-should-restrict-analysis", true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the collaborator fields. It has to run before onCreateView, which registers with
        // eventBus.
        getAppComponent().visit(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_speaker_detail, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so the @Subscribe method is called only
        // while a view exists.
        eventBus.register(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes the description web view; onStop pauses it again.
        tvInfo.onResume();
        // The person is fetched on every start, so returning to the screen refreshes the profile
        // and all buttons.
        peopleRepository.fetchPerson(CachePolicy.DIRTY_CLEAN, personId, new PeopleDataSource.Callback<Person>() {
            @Override
            public void onSuccess(final Person loadedPerson) {
                // Drops a result that arrives after the fragment is detached or that belongs to a
                // different id.
                if (!isAdded() || !personId.equalsIgnoreCase(loadedPerson.id)) {
                    return;
                }
                person = loadedPerson;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Order matters: setupAgendaList must create agendaAdapter before
                        // loadSessions, whose callback hands the merged sessions to that adapter.
                        setupActionButtons(loadedPerson);
                        bindPersonInfo(loadedPerson);
                        setupAgendaList(loadedPerson);
                        updateInterestTags();
                        loadSessions();
                    }
                });
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onError(Exception e) {
            }
        });
        // Both listeners are removed in onStop, so pushed hellos and meetings change the button
        // only while the fragment is started.
        helloUpdateNotifier.addHelloStatusListener(helloListener);
        meetingManager.addListener(meetingListener);
    }

    @Override
    public void onStop() {
        tvInfo.onPause();
        helloUpdateNotifier.removeHelloStatusListener(helloListener);
        meetingManager.removeListener(meetingListener);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // speaker_id is the default id. A person argument that parses to a non-null Person
        // overrides it and also sets the person field.
        personId = getArguments().getString("speaker_id");
        currentUserId = EventManager.getInstance().getEventId();
        String personJson = getArguments().getString("person", null);
        if (personJson != null) {
            Person person = JsonHelper.getInstance().fromJson(personJson, Person.class);
            if (person != null) {
                personId = person.id;
                this.person = person;
            }
        }

        // Fails fast when neither argument yields an id, for example when the person JSON parses
        // to null and no speaker_id was given.
        if (personId == null) {
            throw new IllegalArgumentException("Person does not exist");
        }
    }

    private void setupAgendaList(Person person) {
        // Attendees get no agenda list and no adapter. Their sessions still load, but they are not
        // displayed.
        if (person.isSpeaker) {
            if (sessions != null) {
                // Sorted with Session's natural ordering before the adapter first sees the list.
                Collections.sort(sessions);
            }

            ListingConfig listingConfig = new ListingConfig();
            listingConfig.setShowHeader(true);
            listingConfig.setIsMinimized(true);
            listingConfig.setChild(true);
            listingConfig.setFromSpeakers(true);
            listingConfig.setSessionListingScreen(false);
            if (getActivity() != null) {
                agendaAdapter = new AgendaAdapter(getActivity(), sessions, listingConfig, sessionSetRepository);
                agendaAdapter.setItemClickListener(new AgendaAdapter.AgendaAdapterListener() {
                    @Override
                    public void onItemClicked(SearchItem s) {
                    }

                    @Override
                    public void onSessionSelected(Session session, int position, AgendaStyleColor styleColor) {
                        // A host activity that implements SessionSelectListener handles the tap
                        // itself. Otherwise the detail opens inside the root content fragment, and
                        // outside one the tap does nothing.
                        if (sessionSelectListener != null) {
                            sessionSelectListener.onSessionSelected(session);
                        } else {
                            Fragment fragment = findRootFragment(getParentFragment());
                            if (fragment instanceof BaseContentFragment) {
                                // Queues a resource event job in the background before navigating,
                                // keyed by the sessions resource name and the session id.
                                tracker.addJobInBackground(new ResourceEventJob(ResourceType.SESSIONS.getResourceName(), session.id));
                                // Uses the adapter's current list rather than the field, so the
                                // detail screen receives exactly the list being displayed.
                                List<Session> sessions = agendaAdapter.getSessions();
                                ((BaseContentFragment) fragment).showFragment(AgendaDetailFragment.newInstance(sessions, session), true);
                            }
                        }
                    }

                    @Override
                    public void onPoweredByClicked() {
                    }
                });
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                // Auto-measure and a non-fixed size let the list grow with its content inside the
                // scroll view, since rows are added after setup.
                mLayoutManager.setAutoMeasureEnabled(true);
                recyclerView.setHasFixedSize(false);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setAdapter(agendaAdapter);
            }
        }

    }

    private void bindPersonInfo(Person person) {
        tvName.setText(PersonFormatter.getDisplayName(person));
        tvJobTitle.setText(person.jobTitle);
        tvCompany.setText(person.company);

        // Link taps in the biography go through ContentWebViewClient, with analytics allowed.
        tvInfo.setWebViewClient(new ContentWebViewClient(getActivity(), settings,
                configProvider.getTracker(), tracker, this, null, LinkFragment.AnalyticsMode.ALLOW));
        // A blank profile skips loading, so the web view keeps whatever it already showed.
        if (!Validator.isBlank(person.profile)) {
            // Trims the profile and wraps it in a head that sets the viewport and a body with no
            // margin or padding, then loads it as UTF-8 HTML with no base URL.
            tvInfo.loadDataWithBaseURL(null, UrlUtils.wrapHtml("<head><meta name='viewport' content='target-densityDpi=device-dpi'/></head>" +
                    "<body style=\"margin: 0; padding: 0\">" + person.profile.trim() + "</body>"), "text/html", "utf-8", null);
        }

        // Circle cropping is turned on only for attendees; speakers' photos are not cropped.
        ivPhoto.setEnableCircleCrop(!person.isSpeaker);
        if (person.avatar != null && !person.avatar.isEmpty()) {
            // Speakers and attendees use different image options and different default avatars.
            // When there is no avatar URL, the matching default drawable is set directly.
            ImageLoader.getInstance().displayImage(person.avatar, ivPhoto, person.isSpeaker ? PeopleSorter.buildPlaceholderOptions(ActigageApplication.defaultAvatar) : PeopleSorter.buildFallbackOptions(ActigageApplication.defaultAvatarAlt));
        } else {
            ivPhoto.setImageDrawable(person.isSpeaker ? ActigageApplication.defaultAvatar : ActigageApplication.defaultAvatarAlt);
        }
    }

    private void setupActionButtons(final Person person) {
        // Posted to the view's queue so the touch areas are expanded after the current layout
        // pass, once the buttons have their bounds.
        parentView.post(new Runnable() {
            public void run() {
                expandTouchArea(actionButtonView.getRateBtn());
                expandTouchArea(actionButtonView.getNoteBtn());
            }
        });
        actionButtonView.getNoteBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An existing note puts the button in its noted state and opens the editor in edit
                // mode; otherwise the editor starts a new note.
                boolean isEdit = false;
                Note note = notesRepository.getNote(person.id);
                if (note != null) {
                    markNoted();
                    isEdit = true;
                }
                openAddNotes(person, isEdit);
            }
        });

        actionButtonView.getRateBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ratingRepository.findRating(person.id) != null) {
                    markRated();
                }

                // The rating screen opens only once the current UTC time is past any of this
                // person's sessions, as judged by SessionTimes; otherwise a popup explains that
                // rating is not available yet.
                Date currentDate = AppDateUtils.newUtcCalendar().getTime();
                if (SessionTimes.isAfterAnySession(currentDate, sessions)) {
                    openRating(person);
                } else {
                    showOptionsPopup("Not Available", "You may only rate the person after the session has started.", "Dismiss",
                            new OnOptionSelectedListener() {
                                @Override
                                public void onOptionSelected(int option) {
                                    // Only option 2 closes the popup; any other option is ignored
                                    // here.
                                    if (option == 2) {
                                        hidePopup();
                                    }
                                }
                            }
                    );
                }
            }
        });
        actionButtonView.getConnectBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConnectButtonClicked((HelloMeetingButton) v);
            }
        });
        actionButtonView.getDeclineBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                declineHello();
            }
        });
        // Connect applies only when shouldShowConnect allows it. Hellos take precedence when both
        // hellos and meetings are enabled, and the button is first drawn from whatever is already
        // held in currentHello or currentMeeting.
        if (shouldShowConnect(person)) {
            updateConnectButton();
            if (helloConfigProvider.getConfig().isHelloEnabled()) {
                loadHello(person.id);
            } else if (helloConfigProvider.getConfig().isMeetingEnabled()) {
                loadMeeting(person.id);
            }

        } else {
            // Recording HELLO as hidden stops updateDividers from counting this section.
            sectionStates.put(ActionType.HELLO, false);
            actionButtonView.getConnectBtn().setVisibility(View.GONE);
        }
        if (canRate()) {
            // The stored rating is looked up only after canRate passes, and it decides between the
            // rated state and the prompt.
            RatingResponse r = ratingRepository.getRating(person.id);
            showRateButton();
            sectionStates.put(ActionType.RATE, true);
            if (r != null) {
                markRated();
            } else {
                showRatePrompt();
            }
        } else {
            hideRateButton();
            sectionStates.put(ActionType.RATE, false);
        }

        // Notes use separate feature flags for speakers and attendees. When notes are disabled,
        // this method leaves the note button and its NOTE entry unchanged.
        if (isNotesEnabled(person.isSpeaker)) {
            Note note = notesRepository.getNote(person.id);
            showNoteButton();
            sectionStates.put(ActionType.NOTE, true);
            if (note != null) {
                markNoted();
            } else {
                showNotePrompt();
            }
        }
        // Runs after every section has recorded its state, so the dividers reflect the final set.
        updateDividers();
    }

    @Subscribe
    public void onProfileLoginChanged(ProfileLoginEvent event) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (person != null) {
                        setupActionButtons(person);
                    }
                }
            });
        }
    }

    private void loadHello(final String partyId) {
        // Takes the first hello that involves partyId on either side. If none matches,
        // currentHello keeps its previous value.
        helloManager.loadHellos(currentUserId, new HelloRepository.ListCallback<List<Hello>>() {
            @Override
            public void onSuccess(List<Hello> hellos) {
                if (!isAdded()) {
                    return;
                }
                for (Hello m : hellos) {
                    if (m.getTo().equals(partyId) || m.getFrom().equals(partyId)) {
                        currentHello = m;
                        break;
                    }
                }
                updateConnectButton();
                markNotificationsRead();
            }

            @Override
            public void onEmpty() {
                if (!isAdded()) {
                    return;
                }
                showConnectButton();
                updateDividers();
                markNotificationsRead();
            }

            @Override
            public void onError(Exception ex) {

            }
        });
    }

    private void loadMeeting(final String partyId) {
        // Meeting counterpart of loadHello, with the same first-match rule and the same handling
        // of an empty result.
        meetingManager.loadMeetings(currentUserId, new MeetingRepository.ListCallback<List<com.norrilio.gevx2016.meetings.model.Meeting>>() {
            @Override
            public void onSuccess(List<com.norrilio.gevx2016.meetings.model.Meeting> meetings) {
                if (!isAdded()) {
                    return;
                }
                for (com.norrilio.gevx2016.meetings.model.Meeting m : meetings) {
                    if (m.getTo().equals(partyId) || m.getFrom().equals(partyId)) {
                        currentMeeting = m;
                        break;
                    }
                }
                updateConnectButton();
                markNotificationsRead();
            }

            @Override
            public void onEmpty() {
                if (!isAdded()) {
                    return;
                }
                showConnectButton();
                updateDividers();
                markNotificationsRead();
            }

            @Override
            public void onError(Exception ex) {

            }
        });
    }

    /**
     * Shows connect in state 1 and hides decline, without any signed-in user or tester checks.
     */
    private void showConnectButton() {
        actionButtonView.getConnectBtn().setVisibility(View.VISIBLE);
        actionButtonView.getConnectBtn().setState(1, helloConfigProvider.getConfig().getType(), false);
        actionButtonView.getDeclineBtn().setVisibility(View.GONE);
    }

    private void updateConnectButton() {
        // -10 means the connect type is neither message nor meeting
        int state = -10;
        // A config type other than MESSAGE or MEETING leaves state at -10, and then no button is
        // changed below.
        if (helloConfigProvider.getConfig().getType() == HelloConfig.Type.MESSAGE) {
            state = getHelloState(currentHello);
        } else if (helloConfigProvider.getConfig().getType() == HelloConfig.Type.MEETING) {
            state = getMeetingState(currentMeeting);
        }

        if (state != -10) {
            actionButtonView.getConnectBtn().setVisibility(View.VISIBLE);
            actionButtonView.getConnectBtn().setState(state, helloConfigProvider.getConfig().getType(), false);
            setButtonEnabled(actionButtonView.getConnectBtn(), true);
            // Signed-in users are compared by tester flag. When the user and this person differ,
            // connect stays visible but disabled and decline is hidden.
            if (userManager.isAuthorized()) {
                if (isCurrentUserTester() == person.isTester) {
                    // Example: the user received a hello whose status is "sent", so getHelloState
                    // returns 3 and decline (state 4) appears next to connect.
                    if (state == 3 && helloConfigProvider.getConfig().getType() == HelloConfig.Type.MESSAGE) {
                        actionButtonView.getDeclineBtn().setState(4, helloConfigProvider.getConfig().getType(), false);
                        actionButtonView.getDeclineBtn().setVisibility(View.VISIBLE);
                    } else if (state == 7 && helloConfigProvider.getConfig().getType() == HelloConfig.Type.MESSAGE) {
                        actionButtonView.getConnectBtn().setVisibility(View.VISIBLE);
                        actionButtonView.getConnectBtn().setState(3, helloConfigProvider.getConfig().getType(), false);
                        actionButtonView.getDeclineBtn().setVisibility(View.VISIBLE);
                        actionButtonView.getDeclineBtn().setState(4, helloConfigProvider.getConfig().getType(), false);
                    } else if (state == 2 && helloConfigProvider.getConfig().getType() == HelloConfig.Type.MESSAGE) {
                        setButtonEnabled(actionButtonView.getConnectBtn(), false);
                    }
                    sectionStates.put(ActionType.HELLO, true);
                } else {
                    sectionStates.put(ActionType.HELLO, true);
                    actionButtonView.getConnectBtn().setVisibility(View.VISIBLE);
                    setButtonEnabled(actionButtonView.getConnectBtn(), false);
                    actionButtonView.getDeclineBtn().setVisibility(View.GONE);
                }
            } else {
                sectionStates.put(ActionType.HELLO, true);
                actionButtonView.getConnectBtn().setVisibility(View.VISIBLE);
                setButtonEnabled(actionButtonView.getConnectBtn(), true);
                actionButtonView.getDeclineBtn().setVisibility(View.GONE);
            }
            updateDividers();
        }
    }

    /**
     * A disabled button is dimmed to 60% opacity and stops taking clicks; enabling it restores
     * full opacity.
     */
    private void setButtonEnabled(HelloMeetingButton view, boolean enabled) {
        view.setClickable(enabled);
        view.setEnabled(enabled);
        if (!enabled) {
            view.setAlpha(0.6f);
        } else {
            view.setAlpha(1f);
        }
    }

    private void markNotificationsRead() {
        // Sets the flag on each people-link notification that points at this person. Empty results
        // and errors are ignored.
        notificationManager.loadNotifications(new com.norrilio.gevx2016.notification.NotificationContract.LoadCallback<List<NotificationItem>>() {
            @Override
            public void onSuccess(List<NotificationItem> data) {
                if (data != null) {
                    Collections.sort(data);
                    for (NotificationItem item : data) {
                        if (com.norrilio.gevx2016.notification.push.NotificationFilters.isPeopleLink(item)) {
                            if (item.linkItem.id.equals(person.id)) {
                                notificationManager.setFlag(item.id, true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Exception ex) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        eventBus.unregister(this);
        super.onDestroyView();
    }

    /**
     * True only when the signed-in user has a person record in peopleRepository that is marked as
     * a tester. No user, or no record, counts as not a tester.
     */
    private boolean isCurrentUserTester() {
        User user = userManager.getUser();
        if (user != null && peopleRepository.findPerson(user.getId()) != null && peopleRepository.findPerson(user.getId()).isTester) {
            return true;
        }
        return false;
    }

    /**
     * Branches are checked in order and the first match wins; no user, no hello or no matching
     * branch leaves the default of 1. Example: a hello the user sent that is now "declined" still
     * returns 2, because the first branch also lists declined, so 6 is reached only when the user
     * is the recipient.
     */
    private int getHelloState(Hello hello) {
        int state = 1;
        User user = userManager.getUser();
        if (user != null) {
            String userId = user.getId();
            if (hello != null) {
                if (hello.getFrom().equals(userId)
                        && (hello.getStatus().equals("sent")
                        || hello.getStatus().equals("created")
                        || hello.getStatus().equals("declined"))) {
                    state = 2;
                } else if (hello.getTo().equals(userId) && (hello.getStatus().equals("sent"))) {
                    state = 3;
                } else if ((hello.getTo().equals(userId) || hello.getFrom().equals(userId)) && hello.getStatus().equals("accepted")) {
                    state = 5;
                } else if (hello.getTo().equals(userId) && !hello.getStatus().equals("declined")) {
                    state = 7;
                } else if (hello.getTo().equals(userId) && hello.getStatus().equals("declined")) {
                    state = 6;
                }
            }
        }
        return state;
    }

    /**
     * The statuses SENT, RECEIVED and CREATED give 2 when the user sent the meeting and 3 when the
     * user received it. CONNECTED gives 5 for either side, and CANCELLED keeps 1. In other cases
     * the recipient gets 7 unless the status is DECLINED, and DECLINED gives 6 for either side,
     * for example a declined meeting the user sent.
     */
    private int getMeetingState(com.norrilio.gevx2016.meetings.model.Meeting meeting) {
        int state = 1;
        User user = userManager.getUser();
        if (user != null) {
            String userId = user.getId();
            if (meeting != null) {
                if (meeting.getFrom().equals(userId)
                        && (meeting.getStatus() == MeetingStatus.SENT
                        || meeting.getStatus() == MeetingStatus.RECEIVED
                        || meeting.getStatus() == MeetingStatus.CREATED)) {
                    state = 2;
                } else if (meeting.getTo().equals(userId)
                        && (meeting.getStatus() == MeetingStatus.SENT
                        || meeting.getStatus() == MeetingStatus.RECEIVED
                        || meeting.getStatus() == MeetingStatus.CREATED)) {
                    state = 3;
                } else if (meeting.getStatus() == MeetingStatus.CONNECTED) {
                    state = 5;
                } else if (meeting.getStatus() != MeetingStatus.CANCELLED) {
                    if (meeting.getTo().equals(userId) && meeting.getStatus() != MeetingStatus.DECLINED) {
                        state = 7;
                    } else if (meeting.getStatus() == MeetingStatus.DECLINED) {
                        state = 6;
                    }
                }
            }
        }
        return state;
    }

    private void onConnectButtonClicked(HelloMeetingButton v) {
        // When messaging is disabled by config, every tap shows the unavailable dialog and does
        // nothing else.
        if (!EventManager.getInstance().isEnabledByConfig()) {
            UiUtils.showMessagingUnavailableDialog(getActivity());
            return;
        }
        // Dispatches on the tapped button's integer tag. The cases use the same numbers as the
        // states passed to setState, and any other value does nothing. In meeting mode each case
        // opens the chat, except that case 1 first requires a signed-in user.
        switch ((int) v.getTag()) {
            case 1:
                User user = userManager.getUser();
                if (user == null) {
                    showLoginDialog();
                } else {
                    if (helloConfigProvider.getConfig().getType() == HelloConfig.Type.MEETING) {
                        openChat();
                    } else {
                        sendConnectRequest(user);
                    }
                }
                break;
            case 5:
                if (helloConfigProvider.getConfig().getType() == HelloConfig.Type.MEETING) {
                    openChat();
                } else {
                    sendHelloMessage();
                }
                break;
            case 3:
                if (helloConfigProvider.getConfig().getType() == HelloConfig.Type.MEETING) {
                    openChat();
                } else {
                    acceptHello();
                }
                break;
            case 6:
                if (helloConfigProvider.getConfig().getType() == HelloConfig.Type.MEETING) {
                    openChat();
                }
                break;
            case 2:
                if (helloConfigProvider.getConfig().getType() == HelloConfig.Type.MEETING) {
                    openChat();
                }
                break;
        }
    }

    private void openChat() {
        // Prefers the root content fragment found from the parent fragment, with a
        // SearchDetailActivity host as the fallback; any other host opens nothing.
        Fragment fragment = findRootFragment(getParentFragment());
        if (fragment != null && (fragment instanceof BaseContentFragment)) {
            ((BaseContentFragment) fragment).showFragment(ChatFragment.newChatForPerson(person.id), true);
        } else if (getActivity() != null && getActivity() instanceof SearchDetailActivity) {
            ((SearchDetailActivity) getActivity()).showFragment(ChatFragment.newChatForPerson(person.id));
        }
    }

    private void sendConnectRequest(final User user) {
        if (user != null) {
            // Both the first and the last name must be non-blank before a hello is sent; otherwise
            // the user is offered the profile screen instead.
            if (!Validator.isBlank(user.getFirstName()) &&
                    !Validator.isBlank(user.getLastName())) {
                // This spinner is cleared by showSendError on error, or by a successful reply that
                // concerns this person.
                actionButtonView.getConnectBtn().setLoading(true);
                helloManager.sendHello(currentUserId, person.id, new HelloRepository.SingleCallback<Hello>() {
                    @Override
                    public void onSuccess(final Hello hello) {
                        if (!isAdded()) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Ignores replies whose other party is not this person. A returned
                                // hello with an id counts as sent: connect moves to state 2,
                                // decline is hidden and a HelloEvent is posted. Without an id, the
                                // hello's error text, if any, is shown as a toast.
                                if (personId != null && hello != null && personId.equalsIgnoreCase(ConversationFilter.getHelloOtherParty(hello, user.getId()))) {
                                    actionButtonView.getConnectBtn().setLoading(false);
                                    if (hello.getId() != null) {
                                        actionButtonView.getConnectBtn().setState(2, helloConfigProvider.getConfig().getType(), false);
                                        actionButtonView.getDeclineBtn().setVisibility(View.GONE);
                                        eventBus.post(new HelloEvent(hello, null));
                                    } else if (hello != null
                                            && !TextUtils.isEmpty(hello.getErrors())) {
                                        Toast.makeText(getActivity(),
                                                hello.getErrors(),
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Exception ex) {
                        showSendError(actionButtonView.getConnectBtn());
                    }
                });
            } else {
                showProfileIncompleteDialog();
            }
        }
    }

    /**
     * Guarded by isAdded because repository callbacks can call it after the fragment has gone; it
     * also stops the spinner of the given button.
     */
    private void showSendError(final HelloMeetingButton view) {
        if (!isAdded()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity(),
                        "There was an error sending your request. Please try again later",
                        Toast.LENGTH_SHORT).show();
                view.setLoading(false);
            }
        });
    }

    /**
     * Needs currentHello to be set. This path is reached through state 3 in message mode, and
     * getHelloState returns 3 only for a non-null hello.
     */
    private void acceptHello() {
        actionButtonView.getConnectBtn().setLoading(true);
        helloManager.acceptHello(currentHello.getId(), new HelloRepository.SingleCallback<HelloReaction>() {
            @Override
            public void onSuccess(HelloReaction reaction) {
                actionButtonView.getConnectBtn().setLoading(false);
                // The accept counts only when the reply carries a channel. The local hello is then
                // set to accepted with that channel and message, saved, drawn as state 5 and
                // posted on the bus. Without a channel only the spinner is cleared.
                if (reaction.getChannel() != null) {
                    currentHello.setStatus("accepted");
                    currentHello.setChannel(reaction.getChannel());
                    currentHello.setMessage(reaction.getMessage());
                    helloManager.saveHello(currentHello);
                    actionButtonView.getConnectBtn().setState(5, helloConfigProvider.getConfig().getType(), false);
                    actionButtonView.getDeclineBtn().setVisibility(View.GONE);
                    eventBus.post(new HelloEvent(currentHello, reaction));
                }
            }

            @Override
            public void onError(Exception ex) {
                showSendError(actionButtonView.getConnectBtn());
            }
        });
    }

    /**
     * Needs currentHello, like acceptHello; decline is made visible only in states that come from
     * an existing hello.
     */
    private void declineHello() {
        actionButtonView.getDeclineBtn().setLoading(true);
        helloManager.declineHello(currentHello.getId(), new HelloRepository.SingleCallback<HelloReaction>() {
            @Override
            public void onSuccess(HelloReaction reaction) {
                actionButtonView.getDeclineBtn().setLoading(false);
                // A decline is confirmed by a reply with no channel. Connect then shows state 6
                // and loses its click listener, so taps do nothing until setupActionButtons
                // attaches it again.
                if (reaction.getChannel() == null) {
                    currentHello.setStatus("declined");
                    currentHello.setChannel(reaction.getChannel());
                    currentHello.setMessage(reaction.getMessage());
                    helloManager.saveHello(currentHello);
                    actionButtonView.getConnectBtn().setState(6, helloConfigProvider.getConfig().getType(), false);
                    actionButtonView.getConnectBtn().setOnClickListener(null);
                    actionButtonView.getDeclineBtn().setVisibility(View.GONE);
                    eventBus.post(new HelloEvent(currentHello, reaction));
                }
            }

            @Override
            public void onError(Exception ex) {
                showSendError(actionButtonView.getDeclineBtn());
            }
        });
    }

    /**
     * Builds a message from the hello's id and channel. Under a content fragment the chat opens
     * directly; elsewhere a ChatMessageEvent is posted on the bus.
     */
    private void sendHelloMessage() {
        Message message = new Message();
        message.setHelloId(currentHello.getId());
        message.setChannel(currentHello.getChannel());
        if (findRootFragment(this) instanceof BaseContentFragment) {
            ((BaseContentFragment) findRootFragment(this)).showFragment(ChatFragment.newChatForMessage(message, personId), true);
        } else {
            eventBus.post(new ChatMessageEvent(message, person.id));
        }
    }

    /**
     * No themed views and no content view are supplied to the base class.
     */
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

    private void showProfileIncompleteDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.attendee_profile_completion_message)
                .setTitle(R.string.attendee_profile_competion_title)
                .setPositiveButton("Edit Profile", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getContext(), ProfileActivity.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay);
                    }
                })
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    private void showLoginDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage(R.string.attendee_login_message)
                .setTitle(R.string.attendee_login_title)
                .setPositiveButton("Log In", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Hands this person's id to the hello presenter before the modal login
                        // screen is opened.
                        helloUpdateNotifier.setUserId(person.id);
                        Intent authIntent = new Intent(getActivity(), AWSLoginActivity.class);
                        // The launch type is sent as the enum's ordinal, so the login activity has
                        // to read it back by ordinal.
                        authIntent.putExtra("LAUNCH_TYPE", AWSLoginScreenLaunchType.MODAL.ordinal());
                        startActivity(authIntent);
                        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay);
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        // Button colours are set in onShow because AlertDialog creates its buttons only when it is
        // shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                ((AlertDialog) dialogInterface).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    private void openAddNotes(Person person, boolean isEdit) {
        Intent intent = new Intent(getActivity(), PersonAddNotesActivity.class);
        intent.putExtra("edit", isEdit);
        // The person is sent as serialised JSON under "people-obj", and the edit flag tells the
        // notes screen whether a note already exists.
        intent.putExtra("people-obj", person.serializedJson());
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    private void openRating(Person person) {
        Intent intent = new Intent(getActivity(), SpeakerRatingActivity.class);
        intent.putExtra("person", person.serializedJson());
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    public void showRateButton() {
        // Even when this is called, the rate button is shown only for speakers.
        actionButtonView.getRateBtn().setVisibility(person.isSpeaker ? View.VISIBLE : View.GONE);
    }

    public void hideRateButton() {
        actionButtonView.getRateBtn().setVisibility(View.GONE);
    }

    public void showNoteButton() {
        actionButtonView.getNoteBtn().setVisibility(View.VISIBLE);
    }

    public void hideNoteButton() {
        actionButtonView.getNoteBtn().setVisibility(View.GONE);
    }

    /**
     * This method and the three below it skip the change when there is no activity, so a late call
     * after detach leaves the buttons as they are.
     */
    public void markRated() {
        if (getActivity() != null) {
            actionButtonView.getRateBtn().setState(9, null, false);
        }
    }

    public void showRatePrompt() {
        if (getActivity() != null) {
            actionButtonView.getRateBtn().setState(8, null, false);
        }
    }

    public void markNoted() {
        if (getActivity() != null) {
            actionButtonView.getNoteBtn().setState(11, null, false);
        }
    }

    public void showNotePrompt() {
        if (getActivity() != null) {
            actionButtonView.getNoteBtn().setState(10, null, false);
        }
    }


    /**
     * When person is not loaded yet, it falls back to the repository record and keeps it in the
     * field. Rating needs a speaker who can be rated and an event with the rating module turned
     * on.
     */
    private boolean canRate() {
        if (person == null) {
            person = peopleRepository.findPerson(personId);
        }
        return person != null && person.canBeRated
                && person.isSpeaker
                && UIConfigManager.getInstance().getEventConfig().isRatingModule();
    }

    /**
     * Unlike canRate, the fallback lookup here is not stored back into the field. Connect needs a
     * non-speaker, meetings or hellos enabled, and the second UI flag on.
     */
    private boolean shouldShowConnect(Person person) {
        if (person == null) {
            person = peopleRepository.findPerson(personId);
        }
        return person != null && !person.isSpeaker && (helloConfigProvider.getConfig().isMeetingEnabled() || helloConfigProvider.getConfig().isHelloEnabled())
                && UIConfigManager.getInstance().isEnabledFlagTwo();
    }

    private boolean isNotesEnabled(boolean isSpeakerNote) {
        // Speakers use flagC and attendees use flagD of the same feature entry.
        return isSpeakerNote ? FeatureLookup.find("isca_pc_conf_2019").flagC
                : FeatureLookup.find("isca_pc_conf_2019").flagD;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only hosts that implement SessionSelectListener receive session taps; for any other host
        // the field stays null.
        if (context instanceof SessionSelectListener) {
            sessionSelectListener = (SessionSelectListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        sessionSelectListener = null;
    }

    private void updateInterestTags() {
        // Tags are rebuilt only when their count differs from the number of child views, so a list
        // of the same length keeps the existing buttons.
        if (person.interests.size() > 0) {
            if (person.interests.size() != mTagsView.getChildCount()) {
                mTagsView.removeAllViews();

                int radius = (int) getResources().getDimension(R.dimen.tag_corner_radius);
                int height = (int) getResources().getDimension(R.dimen.tag_height);
                int padding = (int) getResources().getDimension(R.dimen.tag_padding_left_right);
                int margin = (int) getResources().getDimension(R.dimen.tag_margin_right_bottom);

                // One rounded drawable in the event's base colour is shared by every tag button.
                GradientDrawable gd = new GradientDrawable();
                gd.setColor(Color.parseColor(ThemeManager.getInstance().getEventConfig(ActigageApplication.appContext).getBaseColour()));
                gd.setCornerRadius(radius);

                for (Tag tag : person.interests) {
                    // Buttons are created with the application context and set non-clickable, so
                    // the tags only display text.
                    Button button = new Button(ActigageApplication.appContext);
                    button.setText(tag.name.toUpperCase());
                    button.setClickable(false);
                    button.setBackgroundDrawable(gd);
                    button.setTextColor(Color.WHITE);
                    button.setPadding(padding, 0, padding, 0);
                    button.setGravity(Gravity.CENTER);

                    // Each tag has the fixed height from resources and a content-sized width, with
                    // right and bottom margins to space the flow.
                    FlowLayout.LayoutParams layotParam = new FlowLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            height);
                    layotParam.setMargins(0, 0, margin, margin);

                    mTagsView.addView(button, layotParam);
                }

            }
        } else {
            // With no interests, the layout is emptied and its margins and padding are set to
            // zero, so it takes no extra space.
            if (mTagsView.getChildCount() > 0) {
                mTagsView.removeAllViews();
            }
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            param.setMargins(0, 0, 0, 0);
            mTagsView.setLayoutParams(param);
            mTagsView.setPadding(0, 0, 0, 0);
        }
    }

    private void loadSessions() {
        // Skipped when detached or before a person exists; onStart calls it only after person has
        // been set.
        if (isAdded() && person != null) {
            peopleRepository.fetchSessions(CachePolicy.DIRTY_CLEAN, person.id, new PeopleDataSource.Callback<List<Session>>() {
                @Override
                public void onSuccess(List<Session> loadedSessions) {
                    // Merges instead of replacing: sessions already in the list (by equals) are
                    // not added again, so repeated starts do not duplicate rows.
                    for (Session session : loadedSessions) {
                        if (!sessions.contains(session)) {
                            sessions.add(session);
                        }
                    }
                    updateAgendaAdapter();
                }

                @Override
                public void onEmpty() {

                }

                @Override
                public void onError(Exception e) {
                }
            });
        }
    }

    /**
     * Recomputes rate and note visibility once sessions have arrived. Unlike setupActionButtons,
     * it also records NOTE as hidden when notes are off, and it leaves the rated and noted markers
     * as they are.
     */
    private void refreshButtons() {
        if (canRate()) {
            sectionStates.put(ActionType.RATE, true);
            showRateButton();
        } else {
            sectionStates.put(ActionType.RATE, false);
            hideRateButton();
        }
        if (isNotesEnabled(person.isSpeaker)) {
            sectionStates.put(ActionType.NOTE, true);
            showNoteButton();
        } else {
            sectionStates.put(ActionType.NOTE, false);
            hideNoteButton();
        }
        updateDividers();
    }

    private void updateAgendaAdapter() {
        // Depends on agendaAdapter, which setupAgendaList creates only for speakers. loadSessions
        // runs for everyone, so for attendees the adapter update is skipped.
        if (person != null && isAdded()) {
            getActivity().runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (sessions != null) {
                                Collections.sort(sessions);
                            }
                            if (agendaAdapter != null) {
                                // The whole list is replaced and redrawn.
                                agendaAdapter.replaceSessions(sessions);
                                agendaAdapter.notifyDataSetChanged();
                            }
                            refreshButtons();
                        }
                    }
            );
        }
    }

    @Override
    public String getTitle() {
        // "People" is used when there is no person; otherwise the title is the menu's tab title
        // for speakers or for attendees.
        String title = "People";
        if (person == null ){
             title = "People";
        } else {
            ResourceType resourceType;
            if (person.isSpeaker) {
                resourceType = ResourceType.PEOPLE;
            } else {
                resourceType = ResourceType.ATTENDEES;
            }
            title = MenuManager.getInstance().getTabTitle(resourceType);
        }
        return title;
    }

    @Override
    public String getScreenName() {
        // Screen name, menu type and subtitle follow the same speaker or attendee split, with
        // "People" or null as the fallback before person loads.
        return person == null ? "People" : (person.isSpeaker ? ResourceType.PEOPLE.getResourceName() : ResourceType.ATTENDEES.getResourceName());
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected ResourceType getMenuType() {
        return person == null ? null : (person.isSpeaker ? ResourceType.PEOPLE : ResourceType.ATTENDEES);
    }

    @Override
    public String getSubtitle() {
        return person != null ? person.firstName + " " + person.lastName : null;
    }

    private void updateDividers() {
        // show becomes true as soon as any ActionType maps to true; a false or missing entry keeps
        // the search going, so the row hides only when no section is on. Example: RATE false, NOTE
        // true and HELLO missing give show = true.
        boolean show = false;
        for (ActionType actionType : ActionType.values()) {
            if (sectionStates.get(actionType) != null) {
                show = sectionStates.get(actionType);
            }
            if (show) {
                break;
            }
        }
        actionButtonView.getTopDivider().setVisibility(show ? View.VISIBLE : View.GONE);
        actionButtonView.getBottomDivider().setVisibility(show ? View.VISIBLE : View.GONE);
        // The whole action row hides together with the dividers.
        actionButtonView.getActionButtonView().setVisibility(!show ? View.GONE : View.VISIBLE);
    }

    /**
     * Keys of sectionStates; updateDividers checks them in declaration order.
     */
    enum ActionType {
        RATE, NOTE, HELLO
    }

    /**
     * Implemented by a host activity that wants session taps delivered to it instead of in-app
     * navigation.
     */
    public interface SessionSelectListener extends BaseItemClickListener {
        void onSessionSelected(Session session);
    }
}
