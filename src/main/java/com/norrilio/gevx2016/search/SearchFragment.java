/*
 * Shows a search screen made of a SearchView and a RecyclerView. Each text change and each submit
 * goes to a SearchPresenter, which calls back onResults to refill the SearchAdapter. onAttach must
 * set the host's click listener before onCreate builds the adapter. onCreate must also finish
 * injection before the adapter and presenter take the injected repositories. The search bar's
 * colors come from the event config, falling back to a white tint and the theme's primary color.
 */
package com.norrilio.gevx2016.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.model.EventDetail;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helper.model.BaseItemClickListener;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.search.data.SearchDataAdapter;
import com.norrilio.gevx2016.search.data.SearchDataSource;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;

import java.util.List;

import javax.inject.Inject;

import sg.org.isca.isca_practitioners_conference.R;

public class SearchFragment extends BaseFragment implements SearchCallbacks.SearchResultListener {
	/**
	 * Read from the "column-count" argument. A value of one or less gives a list and anything
	 * higher gives a grid; for example, newInstance(3) yields a three-column grid.
	 */
	private int columnCount = 1;
	private OnSearchItemClickListener listener;

	private SearchAdapter adapter;

	/**
	 * These three fields are filled by field injection in onCreate and are null before it runs.
	 */
	@Inject
	SessionSetRepository sessionSetRepository;
	@Inject
	SessionState attendeeFilter;
	@Inject
	PeopleDataSource peopleRepository;

	private SearchView searchView;
	/**
	 * Held only through the query interface and built in onCreate around a SearchDataAdapter over
	 * createDataSource().
	 */
	private SearchCallbacks.SearchQueryListener presenter;

	public SearchFragment() {
	}

	@SuppressWarnings("unused")
	public static SearchFragment newInstance(int columnCount) {
		SearchFragment fragment = new SearchFragment();
		Bundle args = new Bundle();
		args.putInt("column-count", columnCount);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must come first because the adapter and presenter below read the injected
		// fields.
		getAppComponent().visit(this);
		if (getArguments() != null) {
			columnCount = getArguments().getInt("column-count");
		}
		// The fragment lifecycle runs onAttach before onCreate, so listener has been set from the
		// host by this point.
		adapter = new SearchAdapter(getActivity(), sessionSetRepository, null, listener);
		presenter = new SearchPresenter(new SearchDataAdapter(createDataSource()), attendeeFilter, peopleRepository, this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_searchable_list, container, false);

		RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.searchable_recycler_view);

		// Set the adapter
		Context context = view.getContext();
		// With no arguments the value stays 1, and getInt returns 0 for an absent key, so both
		// cases give the linear layout.
		if (columnCount <= 1) {
			recyclerView.setLayoutManager(new LinearLayoutManager(context));
		} else {
			recyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
		}
		recyclerView.setAdapter(adapter);

		searchView = (SearchView) view.findViewById(R.id.search_view);

		// The SearchView's inner bar, text field, search icon and close button are looked up by id
		// so they can be recolored below.
		View searchBar = searchView.findViewById(ru.egslava.blurredview.R.id.search_bar);

		final SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete) searchView.findViewById(ru.egslava.blurredview.R.id.search_src_text);
		ImageView searchIcon = (ImageView) searchView.findViewById(ru.egslava.blurredview.R.id.search_mag_icon);
		ImageView searchClose = (ImageView) searchView.findViewById(ru.egslava.blurredview.R.id.search_close_btn);

		EventDetail ecr = UIConfigManager.getInstance().getEventConfig();

		//noinspection RestrictedApi
		searchView.requestFocus();
		// Keeps the query field expanded instead of collapsing it to an icon.
		searchView.setIconifiedByDefault(false);
		searchView.setQueryHint(getString(R.string.search_hint));

		int tintColor = tintColorOf(ecr);

		int barColor = barColorOf(ecr);
		searchIcon.setColorFilter(tintColor);
		searchClose.setColorFilter(tintColor);
		searchBar.setBackgroundColor(barColor);

		// The tint defaults to white, so white text on a white bar would be invisible; a white bar
		// therefore gets gray hint text and primary-colored input text. Any other bar uses the
		// tint for both the text and the hint.
		if (barColor == Color.WHITE) {
			searchText.setHintTextColor(getResources().getColor(R.color.ios_gray_text));
			searchText.setTextColor(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary));
		} else {
			searchText.setTextColor(tintColor);
			searchText.setHintTextColor(tintColor);
		}

		// Both a submit and every text change run a search, so results update as the user types.
		// Returning false leaves the SearchView's own handling in place.
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
					@Override
					public boolean onQueryTextSubmit(String query) {
						submitQuery(query);
						return false;
					}

					@Override
					public boolean onQueryTextChange(String newText) {
						submitQuery(newText);
						return false;
					}
				});

		return view;
	}

	/**
	 * Uses the event's top-nav tint when it is not blank, so "#FF0000" parses to opaque red;
	 * otherwise the tint is white. Color.parseColor throws IllegalArgumentException on a string it
	 * cannot parse.
	 */
	private int tintColorOf(EventDetail ecr) {
		int tintColor;
		if (!Validator.isBlank(ecr.getTopNavTintColour())) {
			tintColor = Color.parseColor(ecr.getTopNavTintColour());
		} else {
			tintColor = Color.WHITE;
		}
		return tintColor;
	}

	/**
	 * Works like tintColorOf but falls back to the theme's Primary color instead of white.
	 */
	private int barColorOf(EventDetail ecr) {
		int barColor;
		if (!Validator.isBlank(ecr.getTopNavBarColour())) {
			barColor = Color.parseColor(ecr.getTopNavBarColour());
		} else {
			barColor = ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary);
		}
		return barColor;
	}

	private void submitQuery(String s) {
		presenter.search(s);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must implement OnSearchItemClickListener; any other host fails at
		// attach time with a RuntimeException.
		if (context instanceof OnSearchItemClickListener) {
			listener = (OnSearchItemClickListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnListFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	protected View getContentView() {
		return null;
	}

	@Override
	public void onResults(List<SearchItem> res) {
		adapter.setItems(res);
		if (isAdded()) {
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adapter.notifyDataSetChanged();
				}
			});
		}
	}

	/**
	 * Supplies the SearchDataSource that onCreate wraps in a SearchDataAdapter for the presenter.
	 */
	public SearchDataSource createDataSource() {
		return new SearchDataSource();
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
	public String getTitle() {
		return "Search";
	}

	@Override
	public String getSubtitle() {
		return "Search";
	}

	@Override
	public String getScreenName() {
		return "Search";
	}

	@Override
	protected MenuLinkFragments.ResourceType getMenuType() {
		return null;
	}

	@Override
	protected void refreshContent() {

	}

	/**
	 * Contract the host activity must implement; it adds nothing to BaseItemClickListener.
	 */
	public interface OnSearchItemClickListener extends BaseItemClickListener {
	}

}
