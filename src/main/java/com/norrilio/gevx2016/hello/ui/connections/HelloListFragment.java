/*
 * Lists hellos in up to three sections (received, connections, sent) in a RecyclerView and routes
 * user actions to a ConnectionsPresenter. onCreate injects dependencies and wires a new presenter
 * with them; onCreateView binds views, registers on the bus and starts the presenter, and
 * onDestroyView undoes the last two before the base teardown. The presenter calls back through the
 * ConnectionsView methods, whose list and badge updates are posted to the UI thread and skipped
 * once the fragment is detached. Item callbacks from each ConnectionsAdapter come back through
 * HelloListener and go to the presenter.
 */
package com.norrilio.gevx2016.hello.ui.connections;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.UiUtils;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.fragment.speakers.PersonDetailFragment;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.hello.HelloListener;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.hello.ui.chat.ChatFragment;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.squareup.otto.Bus;

import java.util.List;

import javax.inject.Inject;

import sg.org.isca.isca_practitioners_conference.R;

public class HelloListFragment extends BaseFragment implements
        HelloListener, ConnectionsContract.ConnectionsView {

    private ConnectionsPresenter presenter;

    // UI
    @Bind(R.id.hello_list)
    RecyclerView mRecyclerView;
    /**
     * Created on the first showConnections and kept across view recreation; createSections reads
     * and changes it, so it must exist before that call.
     */
    private io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter adapter;
    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;


    private final String logTag = HelloListFragment.class.getName();

    //inject
    @Inject
    HelloRepository helloService;

    @Inject
    Bus bus;

    @Inject
    SessionState accountManager;

    @Inject
    BannerController bannerManager;

    @Inject
    CounterStore appSettings;

    @Inject
    PeopleDataSource personDirectory;

    @Inject
    HelloPresenter messageEventSource;

    public static HelloListFragment newInstance() {
        HelloListFragment fragment = new HelloListFragment();
        return fragment;
    }

    public HelloListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Injection
        getAppComponent().visit(this);


        // The presenter is wired only after injection, because each setter takes an injected
        // field; dataStore is an inherited field filled by the injector.
        presenter  = new ConnectionsPresenter();
        presenter.setPeopleManager(personDirectory);
        presenter.setSession(accountManager);
        presenter.setHelloService(helloService);
        presenter.setConnectionSource(dataStore);
        presenter.setHelloEventSource(messageEventSource);

        presenter.setView(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.fragment_hello_list, container, false);

        // Views are bound before presenter.start, so callbacks that touch mRecyclerView find it
        // set.
        ButterKnife.bind(this, view);


        // Registered here and unregistered in onDestroyView, so the bus holds the fragment only
        // while its view exists.
        bus.register(this);

        presenter.start();


        return view;
    }


        @Override
        public void onDestroyView(){
            // Both bus and presenter are released before the base-class teardown runs.
            bus.unregister(this);
            presenter.stop();

            super.onDestroyView();
        }


        /**
         * Accepts the hello through the presenter; the position argument is not passed on.
         */
        @Override
        public void onHelloReceived(Hello data, int position) {
            presenter.acceptHello(data);
        }

        /**
         * This callback declines the hello through the presenter.
         */
        @Override
        public void onHelloStatusChanged(Hello data, int position) {
            presenter.declineHello(data);
        }

        @Override
        public void onPersonSelected(Person person) {
            presenter.showPerson(person);
        }

        @Override
        public void onHelloRemoved(Hello data, int position) {
            // When messaging is disabled by config, a dialog is shown and no chat opens; otherwise
            // the presenter is asked to show the hello.
            if(!EventManager.getInstance().isEnabledByConfig()){
                UiUtils.showMessagingUnavailableDialog(getActivity());
                return;
            }
            //open chatfragment

           presenter.showHello(data);
        }





    /**
     * Rebuilds the three sections from fresh lists. If any section must appear or disappear, all
     * sections are dropped first and re-added in the order received, connections, sent; otherwise
     * each non-empty list replaces its section under the same tag and each empty one is removed.
     * Example: a received header holding 2 items and an empty received list make the first check
     * true, so the later checks are skipped, all sections are removed and only the non-empty
     * connections and sent lists are added back.
     */
    private void createSections(final List<Hello> connections, final List<Hello> sent, final List<Hello> received) {

        //current sections
        io.github.luizgrp.sectionedrecyclerviewadapter.Section received_header = adapter.getSection("SECTION_RECEIVED");
        io.github.luizgrp.sectionedrecyclerviewadapter.Section sent_header = adapter.getSection("SECTION_SENT");
        io.github.luizgrp.sectionedrecyclerviewadapter.Section connection_header = adapter.getSection("SECTION_CONNECTION");

        //invalidate header
        boolean refresh = isSectionVisible(received, received_header);
        if (!refresh) {
            refresh = isSectionVisible(sent, sent_header);
        }
        if (!refresh) {
            refresh = isSectionVisible(connections, connection_header);
        }
        if(refresh){
            adapter.removeAllSections();
        }

            // A new ConnectionsAdapter is built for every non-empty list on each call, even when
            // no full clear happened.
            if(!Validator.isEmptyCollection(received)) {
                ConnectionsAdapter adapter_received = new ConnectionsAdapter("SECTION_RECEIVED", adapter, personDirectory, accountManager, appSettings, received, getActivity(), this);
                adapter.addSection("SECTION_RECEIVED", adapter_received);
            }else{
                adapter.removeSection("SECTION_RECEIVED");
            }

            if(!Validator.isEmptyCollection(connections)) {
                ConnectionsAdapter adapter_friends = new ConnectionsAdapter("SECTION_CONNECTION", adapter, personDirectory, accountManager, appSettings, connections, getActivity(), this);
                adapter.addSection("SECTION_CONNECTION", adapter_friends);
            }else{
                adapter.removeSection("SECTION_CONNECTION");
            }

            if(!Validator.isEmptyCollection(sent)) {
                ConnectionsAdapter adapter_sent = new ConnectionsAdapter("SECTION_SENT", adapter, personDirectory, accountManager, appSettings, sent, getActivity(), this);
                adapter.addSection("SECTION_SENT", adapter_sent);
            }else{
                adapter.removeSection("SECTION_SENT");
            }
    }

    // True when a section header has to appear or disappear
    private boolean isSectionVisible(List<Hello> items, io.github.luizgrp.sectionedrecyclerviewadapter.Section header) {
        // Cases: an existing section with items and an empty list give true; no section and a
        // non-empty list give true; an existing empty section with an empty list, or an existing
        // section with a non-empty list, give false.
        boolean refresh = false;
        if (header != null) {
            if (header.getContentItemsTotal() > 0 &&
                    Validator.isEmptyCollection(items)) {
                refresh = true;
            }
        } else {
            if (!Validator.isEmptyCollection(items)) {
                refresh = true;
            }
        }

        return refresh;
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
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    /**
     * The screen name comes from ResourceType.CHAT while getMenuType reports MESSAGING.
     */
    @Override
    public String getScreenName() {
        return MenuLinkFragments.ResourceType.CHAT.getResourceName();
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected MenuLinkFragments.ResourceType getMenuType() {
        return MenuLinkFragments.ResourceType.MESSAGING;
    }

    @Override
    public void showHello(Hello hello) {

        // Navigation happens only when the root fragment is a BaseContentFragment, otherwise the
        // call does nothing; the chat is opened by hello id, so hello must not be null.
        if(findRootFragment(this) instanceof BaseContentFragment) {
            ((BaseContentFragment)findRootFragment(this)).showFragment(ChatFragment.newChatForHello(hello.getId()), true);
        }
    }

    @Override
    public void showConnections(final List<Hello> connections, final List<Hello> sent, final List<Hello> received) {
        // Skipped when the fragment is not attached, since getActivity() is needed to post to the
        // UI thread.
        if(!isAdded()){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapter is created once, on first use, and kept for later refreshes;
                // each new view gets its own layout manager.
                if (adapter == null) {
                    adapter = new io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter();
                }
                if (mRecyclerView.getLayoutManager() == null) {
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                }

                createSections(connections, sent, received);

                // The adapter is set after its sections are rebuilt, and set again on every call
                // so a recreated RecyclerView picks up the kept adapter.
                mRecyclerView.setAdapter(adapter);
            }
        });

    }

    @Override
    public void showBadge(String id, int state) {
        if(!isAdded()){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The badge id and state are not passed to the adapter; the whole list is redrawn,
                // and nothing happens before the first showConnections has created the adapter.
                if(adapter!=null){
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void showPerson(Person person) {
        // Opens the person detail by person.id only under a BaseContentFragment root; person must
        // be non-null.
        if(findRootFragment(this) instanceof BaseContentFragment) {
            ((BaseContentFragment)findRootFragment(this)).showFragment(PersonDetailFragment.newInstanceForSpeaker(person.id), true);
        }
    }
}
