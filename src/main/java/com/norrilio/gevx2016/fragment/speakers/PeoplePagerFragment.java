/*
 * Shows people as swipeable detail pages. It starts from one of two argument sets made by the
 * factory methods: a serialized person plus a list, or a role, a list id and a person id that are
 * used to query the people repository. onCreate decodes the arguments, onCreateView inflates the
 * layout and calls loadPeople, which either sets up the pager right away or, for one list id,
 * fetches a list first and sets up the pager on the main thread. setupPager filters and sorts the
 * list, builds a new adapter and picks the starting page, and it runs again on refresh and on
 * profile login events. The page listener keeps position current for the subtitle and queues a
 * view event job for each person selected.
 */
package com.norrilio.gevx2016.fragment.speakers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilio.gevx2016.AppConfigHolder;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.repository.CachePolicy;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.events.ProfileLoginEvent;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.hello.utils.PersonFilter;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.screens.ResourceEventJob;
import com.google.gson.reflect.TypeToken;
import android.os.Handler;
import android.os.Looper;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * will allow swiping through list of people,
 */
public class PeoplePagerFragment extends BaseContentFragment {
    /**
     * the repository to fetch people.
     */
    PeopleDataSource peopleRepository;
    /**
     * used to filter people list.
     */
    PersonFilter personFilter;
    /**
     * UI preferences.
     */
    UIConfigManager preferences;
    AnalyticsManager analyticsManager;
    /**
     * receives the event sent when another person is shown.
     */
    com.path.android.jobqueue.JobManager jobManager;

    /**
     * the type of people to be listed.
     */
    private PeopleDataSource.PersonRole personType;
    /**
     * the id of the people list to load.
     */
    private String peopleId;
    /**
     * the id of the person selected if it comes from a list.
     */
    private String personId;
    /**
     * a reference to the pager.
     */
    private ViewPager pager;
    /**
     * the pager adapter.
     */
    private PeoplePagerAdapter pagerAdapter;
    /**
     * the person shown.
     */
    private Person currentPerson;

    /**
     * Starts as an empty list rather than null. loadPeople, setupPager and the fetch callback
     * reassign it, and setupPager also sorts it in place.
     */
    private List<Person> people = new ArrayList<Person>();
    /**
     * Index of the page shown. setupPager sets it and clamps it, onPageSelected updates it, and
     * getSubtitle reads it as an index into people.
     */
    private int position;

    /**
     * will generate an instance of this class.
     */
    public static Fragment newInstance(List<Person> people, Person person) {
        PeoplePagerFragment fragment = new PeoplePagerFragment();
        Bundle bundle = new Bundle();
        // The person travels as its toString form and is parsed back as JSON in onCreate(), so toString
        // must produce JSON that Person can be read from.
        bundle.putString("key-person", person.toString());
        // The list is written with a TypeToken list type so that onCreate can read it back as a
        // List of Person with the same helper.
        bundle.putString("key-people-list", JsonHelper.getInstance().toJson(people, new TypeToken<List<Person>>() {
        }.getType()));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * will generate an instance of this class.
     */
    public static Fragment newInstanceForType(PeopleDataSource.PersonRole personType, String peopleId, String personId) {
        PeoplePagerFragment fragment = new PeoplePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("people-id", peopleId);
        bundle.putString("person-id", personId);
        // The role is stored by its ordinal and read back through values() in onCreate, so this
        // relies on PersonRole keeping the same constant order. No serialized person is set here,
        // so onCreate takes its second branch.
        bundle.putInt("person-type", personType.ordinal());
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before personFilter is read below, and that field has no assignment in this class.
        getAppComponent().visit(this);
        // A serialized person takes precedence over a people id when both arguments are present.
        if (getArguments() != null && getArguments().getString("key-person") != null) {
            currentPerson = JsonHelper.getInstance().fromJson(getArguments().getString("key-person"), Person.class);
            people = JsonHelper.getInstance().fromJson(getArguments().getString("key-people-list"), new TypeToken<List<Person>>() {
            }.getType());
            // The list is filtered here and filtered again in setupPager.
            people = personFilter.filterPeople(people);
        } else if (getArguments() != null && getArguments().getString("people-id") != null) {
            peopleId = getArguments().getString("people-id");
            personId = getArguments().getString("person-id");
            // If the int argument is absent, the role falls back to ALL.
            personType = PeopleDataSource.PersonRole.values()[getArguments().getInt("person-type", PeopleDataSource.PersonRole.ALL.ordinal())];
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void inject(FragmentVisitor visitor) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_speakers_pager, container, false);
        pager = (ViewPager) view.findViewById(R.id.pager);
        // The pager must already be found, because loadPeople may call setupPager before this
        // method returns.
        loadPeople();
        return view;
    }

    /**
     * will try to load the list of people depending on current settings.
     */
    private void loadPeople() {
        // The repository is queried by role and list id only when the arguments gave no people or
        // filtering left none. A null result is left for the check below, and the filter and sort
        // run only on a non-null list.
        if (Validator.isEmptyCollection(people)) {
            people = peopleRepository.getPeopleByCategory(personType, peopleId);
            if (people != null) {
                people = personFilter.filterPeople(people);
                Collections.sort(people, AppConfigHolder.PeopleSorter.createPersonComparator(preferences, people.size(), personType));
            }
        }
        // For one fixed list id, a null local list triggers a fetch with CachePolicy.CLEAN. Every
        // other case goes straight to setupPager, which does nothing when the list is null.
        if (people == null && peopleId.equalsIgnoreCase("10001")) {
            peopleRepository.fetchPeople(CachePolicy.CLEAN, personType, new PeopleDataSource.Callback<List<Person>>() {

                @Override
                public void onSuccess(final List<Person> people) {
                    // The result is posted to the main looper, so the field update and the pager
                    // setup happen on the UI thread whatever thread delivers the callback.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            PeoplePagerFragment.this.people = people;
                            setupPager();
                        }
                    });
                }

                @Override
                public void onEmpty() {

                }

                @Override
                public void onError(Exception error) {

                }
            });
        } else {
            setupPager();
        }
    }

    /**
     * will try to setup the pager for switching through people.
     */
    private void setupPager() {
        // Each call re-filters and re-sorts the current list and builds a fresh adapter, so it can
        // be repeated on refresh and on login events.
        if (people != null) {
            people = personFilter.filterPeople(people);
            Collections.sort(people, AppConfigHolder.PeopleSorter.createPersonComparator(preferences, people.size(), personType));
            pagerAdapter = new PeoplePagerAdapter(getChildFragmentManager(), people);
            pager.setAdapter(pagerAdapter);
            // Keeps three pages alive on each side of the current one.
            pager.setOffscreenPageLimit(3);
            // A role is set only on the id-based path, so there the start page is found by
            // matching personId against each person's id, ignoring case. On the serialized path
            // the decoded currentPerson is matched with equals. In both cases the first match
            // wins.
            if (personType != null) {
                for (int i = 0; i < people.size(); i++) {
                    Person person = people.get(i);
                    if (person.id.equalsIgnoreCase(personId)) {
                        this.currentPerson = people.get(i);
                        this.position = i;
                        break;
                    }
                }
            } else {
                for (int i = 0; i < people.size(); i++) {
                    Person person = people.get(i);
                    if (this.currentPerson != null && this.currentPerson.equals(person)) {
                        this.position = i;
                        break;
                    }
                }
            }
            // If no match is found, position keeps its previous value, which starts at 0, kept
            // within the current list.
            if (position >= people.size()) {
                // For example, a position of 5 on a list of three people becomes 2, and an empty
                // list gives 0.
                position = Math.max(0, people.size() - 1);
            }
            pager.setCurrentItem(position);
            // Removing the listener before adding it keeps exactly one registration, however many
            // times setupPager runs.
            pager.removeOnPageChangeListener(pageListener);
            pager.addOnPageChangeListener(pageListener);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<ThemedView> getPrimaryItems() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<ThemedView> getSecondaryItems() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected View getContentView() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTitle() {
        // Before a person is known the title is the literal People. After that, speakers map to
        // the PEOPLE tab title and everyone else to the ATTENDEES tab title.
        String title = null;
        if (currentPerson == null) {
            title = "People";
        } else {
            MenuLinkFragments.ResourceType menuType = currentPerson.isSpeaker ? MenuLinkFragments.ResourceType.PEOPLE : MenuLinkFragments.ResourceType.ATTENDEES;
            title = MenuManager.getInstance().getTabTitle(menuType);
        }
        return title;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getScreenName() {
        String screenName = null;
        if (currentPerson == null) {
            // Without a current person, the screen name falls back to the PEOPLE resource name.
            screenName = MenuLinkFragments.ResourceType.PEOPLE.getResourceName();
        } else {
            MenuLinkFragments.ResourceType menuType = currentPerson.isSpeaker ? MenuLinkFragments.ResourceType.PEOPLE : MenuLinkFragments.ResourceType.ATTENDEES;
            screenName = menuType.getResourceName();
        }
        return screenName;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void refreshContent() {
        setupPager();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected MenuLinkFragments.ResourceType getMenuType() {
        // Returns null until a person is known, and otherwise makes the same speaker-or-attendee
        // choice as getTitle.
        return currentPerson == null ? null : currentPerson.isSpeaker ? MenuLinkFragments.ResourceType.PEOPLE : MenuLinkFragments.ResourceType.ATTENDEES;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSubtitle() {
        String subtitle = null;
        if (people != null && people.size() > 0) {
            // Reads the page index kept by setupPager and by the page listener.
            Person person = people.get(position);
            subtitle = person.firstName + " " + person.lastName;
        }
        return subtitle;
    }

    /**
     * Only onPageSelected acts; the two scroll callbacks return at once.
     */
    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
            return;
        }

        @Override
        public void onPageSelected(int position) {
            PeoplePagerFragment.this.position = position;
            // The index comes from the adapter, and it lines up with people because setupPager
            // hands this same list to the adapter.
            Person person = people.get(position);
            if (!Validator.isNull(person)) {
                MenuLinkFragments.ResourceType resourceType = person.isSpeaker? MenuLinkFragments.ResourceType.PEOPLE : MenuLinkFragments.ResourceType.ATTENDEES;

                // Queues a ResourceEventJob in the background, carrying the resource name for the
                // person's kind and the person's id.
                PeoplePagerFragment.this.jobManager.addJobInBackground(new ResourceEventJob(  resourceType.getResourceName() , person.id ));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            return;
        }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
    }


    /**
     * will handle the event when profile login event happen.
     */
    @Subscribe
    public void onProfileLoginChanged(ProfileLoginEvent event) {
        // The isAdded check guards the getActivity call. The pager is then rebuilt on the UI
        // thread, whatever thread posted the event.
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setupPager();
                }
            });
        }
    }

    /**
     * Provides a detail page for each person.
     */
    public class PeoplePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Holds the list given at construction; setupPager creates a new adapter rather than
         * changing this reference.
         */
        private List<Person> people;

        /**
         * will generate an instances of this class.
         */
        public PeoplePagerAdapter(android.support.v4.app.FragmentManager fm, List<Person> people) {
            super(fm);
            this.people = people;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public Fragment getItem(int position) {
            // For an index within the adapter's list, the page is built from that person's id. The
            // other branch takes the person from the fragment's own list.
            return people.size() > position ? PersonDetailFragment.newInstanceForSpeaker(people.get(position).id) : PersonDetailFragment.newInstance(PeoplePagerFragment.this.people.get(position), true);

        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every existing page as gone when the data set
            // changes, so pages are recreated instead of reused.
            return POSITION_NONE;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int getCount() {
            // A null list yields zero pages.
            return people != null ? people.size() : 0;
        }
    }

}
