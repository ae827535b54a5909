/*
 * Shows a searchable, sorted list of people in a RecyclerView. onViewCreated wires up the adapter,
 * themes the header, opens the search field and calls search with no query, which loads every
 * person asynchronously. Each later text change or submit runs a synchronous repository search
 * instead. Results reach the list through SpeakerAdapter.setPeople, which copies the list, sorts
 * it with the speaker-role comparator and refreshes the view. The bottom bar is hidden on create
 * and shown again when the search field is closed.
 */
package com.norrilio.gevx2016.fragment.speakers;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.AppConfigHolder;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.common.UiUtils;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helper.model.BaseItemClickListener;
import com.norrilio.gevx2016.helper.model.ListingConfig;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.interfaces.BaseModel;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.search.SearchItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Lets the user search through the list of speakers.
 */
public class SpeakerSearchListingFragment extends BaseContentFragment {
    /**
     * the adapter to use for the list
     */
    private SpeakerAdapter adapter;
    /**
     * a cached version of the speakers.
     */
    private List<Person> people = new ArrayList<Person>();
    /**
     * to show the list of speakers.
     */
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Bound in onCreateView along with the other views, and returned by getContentView.
     */
    @Bind(R.id.toolbar)
    View mToolBar;
    /**
     * to filter the list
     */
    @Bind(R.id.searchView)
    SearchView searchView;
    /**
     * used to show the header just above the list.
     */
    @Bind(R.id.llHeaderListSpeakers)
    LinearLayout llHeaderListSpeakers;
    /**
     * the label for speakers.
     */
    @Bind(R.id.tvSpeakers)
    TextView tvSpeakerLabel;
    /**
     * the divider for the list header.
     */
    @Bind(R.id.linearLayout2)
    LinearLayout llDivider;
    /**
     * Passed to the adapter, where it feeds the sort comparator; this class never assigns it.
     */
    UIConfigManager userPreferences;

    public SpeakerSearchListingFragment() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().visit(this);
        // Hidden while searching; the close listener below shows it again.
        setBottomBarVisible(false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_speaker_search_listing, container, false);
        // Binding here fills the @Bind fields that onViewCreated uses next.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts with the fragment's empty list. After the first result, setPeople
        // gives it its own sorted copy, so the two lists are no longer the same object.
        adapter = new SpeakerAdapter(getActivity(), people, userPreferences);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new SpeakerAdapter.SpeakerItemClickListener() {
            @Override
            public void onItemClicked(SearchItem searchItem) {

            }
        });
        // The label text takes the secondary theme color and the divider background takes the
        // primary one.
        ThemeManager.getInstance().applyTextColor(tvSpeakerLabel, ThemeManager.ColorRole.Secondary);
        ThemeManager.getInstance().applyBackgroundColor(llDivider, ThemeManager.ColorRole.Primary);
        searchView.setFocusable(true);
        // Not iconified means the search field is shown expanded rather than as an icon.
        searchView.setIconified(false);
        // Runs before the query listener is set, so this first load of all people comes only from
        // this call.
        search(null);
        searchView.setOnQueryTextListener(new android.support.v7.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting drops focus from the field and then searches the same way as a text
                // change. Returning true marks the event as handled.
                searchView.clearFocus();
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Runs on every text change, so clearing the field calls search with an empty
                // query and reloads everyone.
                search(query);
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning true consumes the close event, so hiding the keyboard and restoring
                // the bottom bar take the place of the default close behavior.
                hideKeyboard();
                setBottomBarVisible(true);
                return true;
            }
        });
    }

    /**
     * will attempt to hide the keyboard on the screen.
     */
    public void hideKeyboard() {
        // With no focused view there is no window token to pass, so nothing happens.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * will search for people; an empty query loads all of them.
     */
    public void search(final String query) {
        // A non-empty query is searched synchronously, and the header is shown only when something
        // matched. The header is never hidden here, so once shown it stays visible. A null or
        // empty query falls to the async load of all persons.
        if (!UiUtils.isEmptyString(query)) {
            people = new ArrayList<Person>(DataRepository.getInstance().searchPersons(query));
            if (people.size() > 0) {
                llHeaderListSpeakers.setVisibility(View.VISIBLE);
            }
            this.adapter.setPeople(people);
        } else {
            llHeaderListSpeakers.setVisibility(View.VISIBLE);
            DataRepository.getInstance().getAllPersonsAsync(new DataRepository.ListCallback() {
                /**
                 * {@inheritDoc}
                 */
                @Override
                public void onResult(List<? extends BaseModel> result, DataRepository.ResultStatus status) {
                    // Only a SUCCESSFUL status updates the list; any other status leaves the
                    // current rows in place.
                    if (status == DataRepository.ResultStatus.SUCCESSFUL) {
                        // The callback may arrive after the fragment has gone; the isAdded() check
                        // guards the getActivity() call made next.
                        if (isAdded()) {
                            // The result is copied into a new list, and the cast treats every item
                            // as a Person.
                            people = new ArrayList<Person>((List<? extends Person>) result);
                            // The adapter update is posted to the UI thread because it triggers
                            // notifyDataSetChanged.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.setPeople(people);

                                }
                            });
                        }
                    }
                }
            });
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
        // The toolbar serves as the content view.
        return mToolBar;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTitle() {
        return MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.PEOPLE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getScreenName() {
        return MenuLinkFragments.ResourceType.PEOPLE.getResourceName();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected void refreshContent() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected MenuLinkFragments.ResourceType getMenuType() {
        return MenuLinkFragments.ResourceType.PEOPLE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSubtitle() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void inject(FragmentVisitor visitor) {
        // Passes this fragment to the visitor.
        visitor.visit(this);
    }

    /**
     * Shows the list of speakers.
     */
    public static class SpeakerAdapter extends RecyclerView.Adapter {

        /**
         * One config object is shared by all rows and reset on each bind.
         */
        private final ListingConfig listingConfig;
        private List<Person> people = new ArrayList<Person>();

        private Context context;
        private LayoutInflater inflater;
        private UIConfigManager preferences;
        private DisplayImageOptions imageOptions;
        private SpeakerItemClickListener listener;

        private PeopleItemBinder binder;


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createHolder only ever creates PeopleViewHolder instances.
            bindHolder((PeopleViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public SpeakerAdapter(Context context, List<Person> people, UIConfigManager preferences) {
            this.context = context;
            this.people = people;
            this.inflater = LayoutInflater.from(context);
            this.preferences = preferences;

            // The loading, empty-URI and failure states all show the default person icon, and
            // images are cached both in memory and on disc.
            imageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.ic_person_default)
                    .showImageForEmptyUri(R.drawable.ic_person_default)
                    .showImageOnFail(R.drawable.ic_person_default)
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .build();
            // The item binder receives the application's two default avatars.
            binder = new PeopleItemBinder(ActigageApplication.defaultAvatarAlt, ActigageApplication.defaultAvatar);
            this.listingConfig = new ListingConfig();
        }

        public void setItemClickListener(SpeakerItemClickListener listener) {
            this.listener = listener;
        }

        /**
         * will set the list of people to be shown in the list.
         */
        public void setPeople(List<Person> people) {
            // Copies the given list, so the caller's list is neither sorted nor kept. The
            // comparator is sized from the given list and uses the SPEAKER role.
            this.people = new ArrayList<Person>(people);
            Collections.sort(this.people, AppConfigHolder.PeopleSorter.createPersonComparator(preferences, people.size(), PeopleDataSource.PersonRole.SPEAKER));
            notifyDataSetChanged();
        }

        public PeopleViewHolder createHolder(ViewGroup parent, int viewType) {
            View itemView;
            itemView = inflater.inflate(R.layout.view_speaker_list_item, parent, false);
            return new PeopleViewHolder(itemView);
        }

        public void bindHolder(PeopleViewHolder holder, int position) {
            // Both flags are cleared before each bind so that no earlier setting carries into this
            // row. The binder is then called with a null first argument.
            listingConfig.setFromSearch(false);
            listingConfig.setShowHeader(false);
            binder.bind(null, holder, people, position, listingConfig, listener);
        }

        @Override
        public int getItemCount() {
            // Returns the list size, so an empty list gives zero rows.
            return people.size() != 0 ? people.size() : 0;
        }

        /**
         * Declares nothing beyond BaseItemClickListener; it only names the listener type that the
         * adapter accepts.
         */
        public interface SpeakerItemClickListener extends BaseItemClickListener {

        }
    }
}
