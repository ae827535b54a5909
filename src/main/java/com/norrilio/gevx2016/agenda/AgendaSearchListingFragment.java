/*
 * Lets the user search sessions and shows the matches in a list built by
 * AgendaListingFragment.AgendaAdapter. onViewCreated sets up the list with an empty adapter,
 * themes the header, opens the search field and calls searchSessions with no keyword, which loads
 * every session asynchronously. Each later text change or submit searches again, and non-empty
 * text is searched synchronously through DataRepository. Selecting a linkable session hands the
 * linkable sessions and the selected one's index to the parent SessionListFragment's
 * showSessionPager. The bottom bar is hidden when the fragment is created and shown again when the
 * search view closes.
 */
package com.norrilio.gevx2016.agenda;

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

import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UiUtils;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.helper.model.ListingConfig;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.model.config.agenda.AgendaStyleColor;
import com.norrilio.gevx2016.model.interfaces.BaseModel;
import com.norrilio.gevx2016.search.SearchItem;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;

import java.util.ArrayList;
import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class AgendaSearchListingFragment extends BaseContentFragment {

	BannerController bannerManager;
	/**
	 * Set by injection in onCreate and passed to the listing adapter in onViewCreated.
	 */
	SessionSetRepository sessionSetManager;

	@Bind(R.id.recyclerView)
	RecyclerView recyclerView;
	private AgendaListingFragment.AgendaAdapter listingAdapter;

	@Bind(R.id.toolbar)
	View mToolBar;

	@Bind(R.id.searchView)
	SearchView searchView;

	@Bind(R.id.llHeaderListSessions)
	LinearLayout llHeaderListSessions;

	@Bind(R.id.tvSessions)
	TextView tvSessionLabel;

	@Bind(R.id.linearLayout2)
	LinearLayout llDivider;
	
	/**
	 * The list currently shown. searchSessions replaces it with a new list and hands that to the
	 * adapter, and the selection handler reads it to build the pager list.
	 */
	private List<Session> sessions = new ArrayList<>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getAppComponent().visit(this);
		// Stays hidden for the whole search screen; the search view's close listener turns it back
		// on.
		setBottomBarVisible(false);
	}

	@Override
	protected void inject(FragmentVisitor injector) {
		injector.visit(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_agenda_search_listing, container, false);
		// Fills the @Bind fields through the generated view binder. They are null until this runs,
		// and onViewCreated depends on them.
		ButterKnife.bind(this, rootView);
		return rootView;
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
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Marks the adapter as serving search results rather than the session listing screen.
		ListingConfig config = new ListingConfig();
		config.setFromSearch(true);
		config.setSessionListingScreen(false);

		// The adapter starts on the empty sessions list; searchSessions fills it later through
		// replaceSessions.
		listingAdapter = new AgendaListingFragment.AgendaAdapter(getActivity(), sessions, config, sessionSetManager);
		recyclerView.setHasFixedSize(false);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(listingAdapter);
		listingAdapter.setItemClickListener(new AgendaListingFragment.AgendaAdapter.AgendaAdapterListener() {

			@Override
			public void onSessionSelected(Session session, int detailsIndex, AgendaStyleColor color) {
				if (session != null && session.linkable) {
					List<Session> result = new ArrayList<Session>();

					// Only linkable sessions are paged; remember where the selected one lands
					int index = 0;
					// For sessions [A, B (not linkable), C (selected)], the result is [A, C] and
					// index is 1. If no id matches, index stays 0.
					for (Session next : sessions) {
						if(next.linkable) {
							if(UiUtils.isSameNonEmpty(session.id, next.id)) {
								index = result.size();
							}
							result.add(next);
						}
					}
					getCallbacks().showSessionPager(result, index);
				}
			}

			@Override
			public void onPoweredByClicked() {
			}

			@Override
			public void onItemClicked(SearchItem searchItem) {
			}

		});

		ThemeManager.getInstance().applyTextColor(tvSessionLabel,ThemeManager.ColorRole.Secondary);
		ThemeManager.getInstance().applyBackgroundColor(llDivider,ThemeManager.ColorRole.Primary);

		searchView.setFocusable(true);
		// Expanded and focusable so the query field is open for typing as soon as the screen
		// shows.
		searchView.setIconified(false);

		// A null keyword takes the load-all path, so the list starts with every session.
		searchSessions((String) null);

		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				searchView.clearFocus();
				searchSessions(query);
				// Returning true tells SearchView the submit was handled.
				return true;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// Runs on every keystroke; clearing the text falls into the load-all branch.
				searchSessions(newText);
				return true;
			}
		});

		searchView.setOnCloseListener(new SearchView.OnCloseListener() {
			@Override
			public boolean onClose() {
				hideKeyboard();
				setBottomBarVisible(true);
				// Returning true keeps SearchView from running its own close handling of clearing
				// the text and collapsing.
				return true;
			}
		});

	}

	public void hideKeyboard(){

		// Uses the window token of whichever view has focus; with no focused view the keyboard is
		// left as it is.
		View view = getActivity().getCurrentFocus();

		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}


	public void searchSessions(String keyword){

		// Non-empty keyword: the search runs synchronously and shows the header when there is at
		// least one match. An empty result leaves the header's visibility unchanged.
		if(!UiUtils.isEmptyString(keyword)){
			// Copied into a new ArrayList so sessions holds a list the fragment owns.
			sessions = new ArrayList<>((List<? extends Session>) DataRepository.getInstance().searchSessions(keyword));
			if(sessions.size()>0){
				llHeaderListSessions.setVisibility(View.VISIBLE);
			}
			listingAdapter.replaceSessions(sessions);
			listingAdapter.notifyDataSetChanged();
		}else{
			// Null or empty keyword: the header is shown at once and every session is fetched
			// asynchronously.
			llHeaderListSessions.setVisibility(View.VISIBLE);
			DataRepository.getInstance().getAllSessionsAsync(new DataRepository.ListCallback() {
				@Override
				public void onResult(List<? extends BaseModel> items, DataRepository.ResultStatus status) {
					// Results are used only on SUCCESSFUL status and when isAdded() holds; any other
					// outcome leaves the current list on screen.
					if (status == DataRepository.ResultStatus.SUCCESSFUL && isAdded()) {
						sessions = new ArrayList<>((List<? extends Session>) items);
						listingAdapter.replaceSessions(sessions);

						// notifyDataSetChanged is posted to the main thread, whichever thread
						// delivers the callback.
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								listingAdapter.notifyDataSetChanged();
							}
						});
					}
				}
			});

		}

	}

	/**
	 * The cast throws ClassCastException if getParentFragment() returns anything other than a SessionListFragment.
	 */
	public SessionListFragment getCallbacks() {
		return (SessionListFragment) getParentFragment();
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
		// The toolbar is the content view handed to the base class.
		return mToolBar;
	}

	@Override
	public String getSubtitle() {
		return null;
	}

	@Override
	protected void refreshContent() {

	}

	@Override
	protected MenuLinkFragments.ResourceType getMenuType() {
		return MenuLinkFragments.ResourceType.SESSIONS;
	}

}
