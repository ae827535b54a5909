/*
 * Pair of callbacks: one sends a search query, the other receives the results.
 */
package com.norrilio.gevx2016.search;

import java.util.List;

public interface SearchCallbacks {

	interface SearchResultListener {
		void onResults(List<SearchItem> res);
	}

	interface SearchQueryListener {
		void search(String query);
	}
}
