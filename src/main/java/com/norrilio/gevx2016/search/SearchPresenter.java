/*
 * Runs a query through the SearchRepository and filters the results by the user's session state
 * before handing them to the result listener. Unauthenticated users see only items marked
 * shouldShowWhenUnauthenticated. Authenticated users see every item except attendee entries that
 * fail the checks below.
 */
package com.norrilio.gevx2016.search;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.search.data.SearchRepository;
import com.google.gson.internal.$Gson$Preconditions;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter implements SearchCallbacks.SearchQueryListener {

	private final SearchRepository searchRepository;
	private SessionState attendeeFilter;
	private final PeopleDataSource peopleRepository;
	private final SearchCallbacks.SearchResultListener resultsListener;

	public SearchPresenter(SearchRepository searchRepository,
						   SessionState attendeeFilter,
						   PeopleDataSource peopleRepository,
						   SearchCallbacks.SearchResultListener resultsListener) {
		// checkNotNull throws a NullPointerException at once for a missing repository or listener.
		// attendeeFilter and peopleRepository are stored without a check and must be non-null
		// before search runs.
		this.searchRepository = $Gson$Preconditions.checkNotNull(searchRepository);
		this.attendeeFilter = attendeeFilter;
		this.peopleRepository = peopleRepository;
		this.resultsListener = $Gson$Preconditions.checkNotNull(resultsListener);
	}

	@Override
	public void search(String s) {
		// Authorization is read once when the query starts, whereas isVerified is read for each
		// item when the results arrive.
		final boolean authorized = attendeeFilter.isAuthorized();
		searchRepository.search(s, new SearchRepository.Callback() {
			@Override
			public void onResults(List<SearchItem> items) {
				List<SearchItem> filteredResults = new ArrayList<>();

				// A null result is passed on as null rather than as an empty list, so the listener
				// must handle both.
				if (items == null) {
					resultsListener.onResults(null);
					return ;
				}

				for (SearchItem item : items) {
							if (authorized) {
								// An unverified user sees an attendee only if it is found locally,
								// is not a tester and is not themselves; a verified user also sees
								// testers. An attendee that findPerson cannot find is dropped
								// either way.
								if (!attendeeFilter.isVerified() &&
										SearchItem.SearchType.getType(item.getItemViewType()) == SearchItem.SearchType.ATTENDEE) {
									Person attendee = peopleRepository.findPerson(item.getId());
									if (attendee != null && (!attendee.isTester && !attendeeFilter.isCurrentUser(attendee.id)))
										filteredResults.add(item);
								} else if (attendeeFilter.isVerified() &&
										SearchItem.SearchType.getType(item.getItemViewType()) == SearchItem.SearchType.ATTENDEE) {
									Person attendee = peopleRepository.findPerson(item.getId());
									if (attendee != null && !attendeeFilter.isCurrentUser(attendee.id))
										filteredResults.add(item);
								} else {
									filteredResults.add(item);
								}
							} else {
								// not authorized
								if (item.shouldShowWhenUnauthenticated())
									filteredResults.add(item);
							}
						}
				resultsListener.onResults(filteredResults);
			}
		});
	}

}
