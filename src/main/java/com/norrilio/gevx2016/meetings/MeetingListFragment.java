package com.norrilio.gevx2016.meetings;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.activity.confirm.ContinueConfirmationAdapter;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.UiUtils;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.fragment.speakers.PersonDetailFragment;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.utils.ConversationFilter;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.hello.ui.chat.ChatFragment;
import com.norrilio.gevx2016.meetings.adapter.MeetingSectionAdapter;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.meetings.model.MeetingActionListener;
import com.norrilio.gevx2016.meetings.presenter.MeetingsPresenterImpl;
import com.norrilio.gevx2016.meetings.view.MeetingsContract.MeetingsView;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.squareup.otto.Bus;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class MeetingListFragment extends BaseFragment implements MeetingActionListener, MeetingsView {

    @Bind(R.id.hello_list)
    RecyclerView mRecyclerView;


    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;


    MeetingRepository meetingService;

    HelloRepository helloManager;

    SessionState userSession;


    PeopleDataSource personRepository;


    HelloPresenter helloPrefs;

    CounterStore imageLoader;


    Bus bus;

    BannerController bannerManager;

    private final String logTag = MeetingListFragment.class.getName();

    private MeetingsPresenterImpl meetingPresenter;

    private SectionedRecyclerViewAdapter sectionAdapter;


    private DialogPlus declineDialog;



    public static MeetingListFragment newInstance() {
        return new MeetingListFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().visit(this);
        meetingPresenter = new MeetingsPresenterImpl();
        meetingPresenter.setPeopleDataSource(personRepository);
        meetingPresenter.setUserSession(userSession);
        meetingPresenter.setMeetingRepository(meetingService);
        meetingPresenter.setDataStore(dataStore);
        meetingPresenter.setHelloPresenter(helloPrefs);
        meetingPresenter.setView(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hello_list, container, false);
        ButterKnife.bind(this, rootView);
        bus.register(this);
        meetingPresenter.loadMeetings();
        return rootView;
    }





    @Override
    public void onDestroyView() {
        bus.unregister(this);
        meetingPresenter.detach();
        super.onDestroyView();
    }





    @Override
    public void onAccept(Meeting meeting) {
        meetingPresenter.acceptMeeting(meeting);
    }



    @Override
    public void onCancel(MeetingSectionAdapter.MeetingItemViewHolder holder, Meeting meeting) {
        showDeclineDialog(holder, meeting);
    }





    @Override
    public void onPersonClick(Person person) {
        meetingPresenter.onPersonSelected(person);
    }





    @Override
    public void onHello(Person person, int fragmentCode) {
        if (!EventManager.getInstance().isEnabledByConfig()) {
            UiUtils.showMessagingUnavailableDialog(getActivity());
            return;
        }

        meetingPresenter.startChat(person);
    }





    private void showDeclineDialog(final MeetingSectionAdapter.MeetingItemViewHolder holder, final Meeting meeting) {
        if (declineDialog == null || !declineDialog.isShowing()) {
            String personId = ConversationFilter.getMeetingOtherParty(meeting, userSession.getUser().getId());
            Person person = personRepository.findPerson(personId);

            String message = Validator.isNull(person) ? "Are you sure you want to decline the meeting invite?" :
                    "Are you sure you want to decline the meeting invite from " + person.getSearchableTitle() + "?";

            View header =  LayoutInflater.from(getActivity()).inflate(R.layout.event_logout_header, null);
            TextView tv = (TextView) header.findViewById(R.id.event_logout_description);
            tv.setText(message);

            declineDialog = DialogPlus.newDialog(getActivity())
                    .setCancelable(false)
                    .setHeader(header)
                    .setAdapter(new ContinueConfirmationAdapter())
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                            if (position == 0) {
                                meetingPresenter.declineMeeting(meeting);
                            } else {
                                holder.acceptButton.setVisibility(View.VISIBLE);
                                holder.cancelButton.setVisibility(View.VISIBLE);
                                holder.progressBar.setVisibility(View.GONE);
                            }

                            declineDialog.dismiss();
                        }
                    }).create();
            declineDialog.show();
        }
    }





    private void updateSections(List<Meeting> connections, List<Meeting> sent, List<Meeting> received) {
        Section sectionReceived = sectionAdapter.getSection("SECTION_RECEIVED");
        Section sectionSent = sectionAdapter.getSection("SECTION_SENT");
        Section sectionConnection = sectionAdapter.getSection("SECTION_CONNECTION");
        boolean underlySectionVisible = isSectionVisible(received, sectionReceived);
        if(!underlySectionVisible){
            underlySectionVisible = isSectionVisible(sent, sectionSent);
        }
        if(!underlySectionVisible){
            underlySectionVisible = isSectionVisible(connections, sectionConnection);
        }

        if(underlySectionVisible) {
            sectionAdapter.removeAllSections();
        }

            if (!Validator.isEmptyCollection(received)) {
                MeetingSectionAdapter sectionReceivedNew = new MeetingSectionAdapter("SECTION_RECEIVED",
                        sectionAdapter,
                        personRepository,
                        helloManager,
                        userSession,
                        imageLoader,
                        received,
                        getActivity(),
                        MeetingListFragment.this);

                sectionAdapter.addSection("SECTION_RECEIVED", sectionReceivedNew);
            } else {
                sectionAdapter.removeSection("SECTION_RECEIVED");
            }


            if (!Validator.isEmptyCollection(connections)) {
                MeetingSectionAdapter sectionConnectionNew = new MeetingSectionAdapter(
                        "SECTION_CONNECTION",
                        sectionAdapter,
                        personRepository,
                        helloManager,
                        userSession,
                        imageLoader,
                        connections,
                        getActivity(),
                        MeetingListFragment.this);
                sectionAdapter.addSection("SECTION_CONNECTION", sectionConnectionNew);
            } else {
                sectionAdapter.removeSection("SECTION_CONNECTION");
            }

            if (!Validator.isEmptyCollection(sent)) {
                MeetingSectionAdapter sectionSentNew = new MeetingSectionAdapter("SECTION_SENT",
                        sectionAdapter,
                        personRepository,
                        helloManager,
                        userSession,
                        imageLoader,
                        sent,
                        getActivity(),
                        MeetingListFragment.this);

                sectionAdapter.addSection("SECTION_SENT", sectionSentNew);
            } else {

                sectionAdapter.removeSection("SECTION_SENT");

            }

    }

    // True when the section's presence no longer matches its list, so all sections get rebuilt.
    private boolean isSectionVisible(List<Meeting> locations, Section section) {
        boolean sectionVisible = true;
        if (section != null) {
            if (section.getContentItemsTotal() <= 0 || !Validator.isEmptyCollection(locations)) {
                sectionVisible = false;
            }
        }else if(Validator.isEmptyCollection(locations)){
            sectionVisible = false;
        }
        return  sectionVisible;
    }





    @Override
    protected View getContentView() {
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getScreenName() {
        return ResourceType.MEETING.getResourceName();
    }



    @Override
    protected void refreshContent() {

    }

    @Override
    protected ResourceType getMenuType() {
        return ResourceType.MEETING;
    }





    @Override
    public void openChat(Person person) {
        if (findRootFragment(this) instanceof BaseContentFragment) {
            ((BaseContentFragment) findRootFragment(this)).showFragment(ChatFragment.newChatForPerson(person.getId()), true);
        }
    }

    @Override
    public void onMeetingsLoaded(final List<Meeting> connections, final List<Meeting> sent, final List<Meeting> received) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (sectionAdapter == null) {
                        sectionAdapter = new SectionedRecyclerViewAdapter();
                    }
                    if (mRecyclerView.getLayoutManager() == null) {
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    }

                    updateSections(connections, sent, received);
                    mRecyclerView.setAdapter(sectionAdapter);
                }
            });
        }
    }





    @Override
    public void onSectionChanged(String sectionId, int sectionType) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (sectionAdapter != null) {
                        sectionAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void openPersonDetail(Person person) {
        if (findRootFragment(this) instanceof BaseContentFragment){
            ((BaseContentFragment)findRootFragment(this)).
                    showFragment(PersonDetailFragment.newInstanceForSpeaker(person.id), true);
        }
    }
}
