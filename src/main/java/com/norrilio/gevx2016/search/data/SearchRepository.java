/*
 * Runs a text search and hands the matching items to a Callback.
 */
package com.norrilio.gevx2016.search.data;

import com.norrilio.gevx2016.search.SearchItem;

import java.util.List;

public interface SearchRepository {

    void search(String query, Callback callback);

    interface Callback {
        void onResults(List<SearchItem> items);
    }
}
