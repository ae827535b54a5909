/*
 * Shows sessions as swipeable pages, one SessionDetailFragment per session, fed in one of two ways
 * chosen in onCreate from the arguments. When newInstance has put a JSON session list and a
 * selected session into the arguments, the pager shows that list and opens on the selected
 * session. Otherwise a date, an optional set id and a start position are read, and setupPager
 * takes that date's sessions from AgendaRepository, loading them asynchronously when none come
 * back, and pages only the linkable ones. The page listener keeps currentPosition in step with the
 * visible page, which getSubtitle reads, and reports each page change to analytics. onCreate runs
 * the app component's visit on this fragment before reading arguments, and sessionRepository and
 * userInfo are used only after that.
 */
package com.norrilio.gevx2016.agenda;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.model.Session;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class AgendaDetailFragment extends BaseContentFragment {

	private ViewPager pager;
	private SessionPagerAdapter pagerAdapter;
	private List<Session> sessionList;
	private Session selectedSession;
	/**
	 * Index of the shown page within pagerAdapter's list. In date mode it starts as the position
	 * passed in the arguments, in list mode setupPager sets it from the selected session, and
	 * onPageSelected updates it on every swipe.
	 */
	private int currentPosition;
	/**
	 * Non-null only in date mode; setupPager uses it to choose between repository loading and the
	 * argument list.
	 */
	private String sessionDate;
	private String sessionSetId;

	/**
	 * Assigned by the members injector rather than here; it is package-private so the injector in
	 * the same package can set it.
	 */
	AgendaRepository sessionRepository;

	/**
	 * Supplies the tracker, the Firebase analytics instance and the app name used when a page is
	 * selected; assigned by the injector.
	 */
	AnalyticsManager userInfo;
	
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			
			// Kept so getSubtitle can return the title of the page now showing.
			currentPosition = position;		

			// Reads the title through the inner adapter's private list, which the outer class may
			// access. The same title goes to both the screen-view report and the Firebase
			// SCREEN_VIEW event below.
			AnalyticsHelper.sendScreenViewReport(userInfo.getTracker(), getTitle(), ((Session)pagerAdapter.sessions.get(position)).title);

			AnalyticsHelper.logFirebaseEvent(userInfo.getFirebaseAnalytics(),userInfo.getAppName(),AnalyticsEventType.SCREEN_VIEW,getTitle(),((Session)pagerAdapter.sessions.get(position)).title);

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getAppComponent().visit(this);

		if (getArguments() != null)
		{
			// A string under "mSession" marks list mode, as written by newInstance. In that case
			// "session_list" holds the JSON list, parsed with a TypeToken so Gson keeps the
			// Session element type.
			if (getArguments().getString("mSession") != null) {

				selectedSession = JsonHelper.getInstance().fromJson(getArguments().getString("mSession"), Session.class);
				Type listType = new TypeToken<List<Session>>(){}.getType();
				sessionList = JsonHelper.getInstance().fromJson(getArguments().getString("session_list"), listType);

			}
			else {

				// Date mode reads the start position from the same "mSession" key, now as an int,
				// defaulting to 0 when absent.
				currentPosition = getArguments().getInt("mSession", 0);
				sessionDate = getArguments().getString("mSession-date");
				sessionSetId = getArguments().getString("mSession-set-id", null);
			}
		}
		
	}

	@Override
	protected void inject(FragmentVisitor injector) {
		// Injection is done in onCreate through the app component
	}

	/**
	 * Stores both values as JSON strings in the arguments so they survive the fragment being
	 * recreated. mSession must be non-null because toJson is called on it.
	 */
	public static AgendaDetailFragment newInstance(List<Session> sessionList,
			Session mSession) {
		
		AgendaDetailFragment f = new AgendaDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putString("session_list", JsonHelper.getInstance().toJson(sessionList, new TypeToken<List<Session>>(){}.getType()));
		bundle.putString("mSession", mSession.toJson());
        f.setArguments(bundle);
        
		return f;
	}
  
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_agenda_detail, container,
				false);
        
		pager = (ViewPager) v.findViewById(R.id.pager);
		
		// Runs after pager is found because every path in setupPager touches pager.
		setupPager();
		
		return v;
	}
	
	private void setupPager() {
		// Date mode: sessions returned synchronously by getSessionsForSet are shown at once; an
		// empty result starts a load with a callback instead.
		if (sessionDate != null) {

			Logger.log("TRACK_DATE_FILTER", "AgendaDetailViewPagerContainerFragment:START");

			List<Session> sessions = sessionRepository.getSessionsForSet(sessionDate, sessionSetId);

			if(!Validator.isEmptyCollection(sessions)) {

				showSessions(sessions);

			}
			else {

				// Passes null where getSessionsForSet took sessionSetId. onEmpty does nothing, so
				// the pager is left without an adapter.
				sessionRepository.loadSessionSet(sessionDate, null, false, new AgendaRepository.SessionsCallback() {
					@Override
					public void onSessions(List<Session> items) {

						// isAdded() guards the callback; when it is false the loaded items are dropped.
						if(isAdded()) {

							showSessions(items);

						}
					}

					@Override
					public void onEmpty() {

					}
				});

			}

		}
		else {

			// List mode: pages come straight from the deserialized argument list, unfiltered, and
			// the start page is the selected session's index found by indexOf.
			pagerAdapter = new SessionPagerAdapter(getChildFragmentManager(), sessionList);
			pager.setAdapter(pagerAdapter);
			currentPosition = sessionList.indexOf(selectedSession);
			pager.setCurrentItem(currentPosition);
			// Keeps up to three pages on each side of the current one alive instead of recreating
			// them on every swipe.
			pager.setOffscreenPageLimit(3);
			pager.addOnPageChangeListener(pageChangeListener);

		}

	}

	private void showSessions(List<Session> sessions) {

		// Only linkable sessions are paged, so currentPosition counts among them. For sessions [A,
		// B (not linkable), C] and a start position of 1, the pager opens on C.
		List<Session> all = filterLinkable(sessions);

		pagerAdapter = new SessionPagerAdapter(getChildFragmentManager(), new ArrayList<Session>(all));
		pager.setAdapter(pagerAdapter);
		pager.setCurrentItem(currentPosition);
		pager.setOffscreenPageLimit(3);
		pager.addOnPageChangeListener(pageChangeListener);

	}

	/**
	 * Returns a new list of the linkable items in their original order; an empty input gives an
	 * empty list.
	 */
	private List<Session> filterLinkable(List<Session> items) {

		List<Session> list = new ArrayList<>();

		for(int i=0; i<items.size(); i++) {

			Session item = items.get(i);

			if(item.linkable) {

				list.add(item);

			}

		}

		return list;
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
	public String getSubtitle() {
		
		// Returns null if pagerAdapter has not been created yet, for example while an async load is
		// still pending.
		if (pagerAdapter != null && pagerAdapter.sessions != null && pagerAdapter.sessions.size() > 0) {
			// currentPosition indexes the adapter's list, so with three pages and page 2 selected
			// this returns the third session's title.
			return pagerAdapter.sessions.get(currentPosition).title;
		}
		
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
		// Builds a new adapter from scratch, and in date mode reads the repository again.
		setupPager();
	}

	@Override
	protected MenuLinkFragments.ResourceType getMenuType() {
		return MenuLinkFragments.ResourceType.SESSIONS;
	}

	/**
	 * Creates each page fragment on demand from the session at that position;
	 * FragmentStatePagerAdapter saves and destroys off-screen page fragments rather than keeping
	 * them all.
	 */
	public class SessionPagerAdapter extends FragmentStatePagerAdapter {
		
		private List<Session> sessions;

		public SessionPagerAdapter(FragmentManager fm,List<Session> order) {
			super(fm);
			
			sessions = order;
		}

		@Override
		public Fragment getItem(int position) {
			return SessionDetailFragment.newInstance(sessions.get(position), true);
		}

		@Override
		public int getCount() {
			return sessions.size();
		}
		
		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes every page be recreated whenever the adapter's data set is
			// reported changed, rather than kept at its old position.
			return POSITION_NONE;
		}

	}
}
