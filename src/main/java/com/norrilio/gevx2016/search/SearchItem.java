/*
 * Contract for a search result: an id, a JSON form, matchable text, a title, a view type and
 * whether unauthenticated users may see it.
 */
package com.norrilio.gevx2016.search;

import com.norrilio.gevx2016.fragment.MenuLinkFragments;

import java.util.List;

public interface SearchItem {

	String serializedJson();

	String getId();

	/**
	 * Each constant's ordinal is the view type used by SearchViewFactory and SearchPresenter, so
	 * reordering constants changes those numbers: SESSION 0, SPEAKER 1, ATTENDEE 2, EXHIBITOR 3,
	 * SPONSOR 4.
	 */
	enum SearchType {
		SESSION(MenuLinkFragments.ResourceType.SESSIONS.getResourceName()),
		SPEAKER(MenuLinkFragments.ResourceType.PEOPLE.getResourceName()),
		ATTENDEE(MenuLinkFragments.ResourceType.ATTENDEES.getResourceName()),
		EXHIBITOR(MenuLinkFragments.ResourceType.EXHIBITORS.getResourceName()),
		SPONSOR(MenuLinkFragments.ResourceType.SPONSORS.getResourceName());

		private String resourceName;

		SearchType(String resourceName) {
			this.resourceName = resourceName;
		}

		public String getResourceName() {
			return resourceName;
		}

		/**
		 * Scans the values linearly: getType(2) gives ATTENDEE, and any number outside 0..4 gives
		 * null.
		 */
		public static SearchType getType(int i) {
			SearchType res = null;
			SearchType[] types = SearchType.values();
			for (SearchType type : types) {
				if (type.ordinal() == i) {
					res = type;
					break;
				}
			}
			return res;
		}
	}

	List<String> searchableContent();
	String getSearchableTitle();
	int getItemViewType();
	boolean shouldShowWhenUnauthenticated();
}
