/*
 * Searches everything SearchDataSource loads and keeps items whose title or any content string
 * holds the query, then orders the hits by view type. The result goes to the callback
 * synchronously, on the caller's thread, before search returns. A null or whitespace-only query
 * gives an empty list without loading anything.
 */
package com.norrilio.gevx2016.search.data;

import com.norrilio.gevx2016.search.SearchItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Matches the query, ignoring case, against each item's title and searchable content; the hits are
 * grouped by type (stable order within a type). A blank query finds nothing.
 */
public class SearchDataAdapter implements SearchRepository {

    private final SearchDataSource dataSource;

    public SearchDataAdapter(SearchDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void search(String query, Callback callback) {
        List<SearchItem> hits = new ArrayList<>();
        // The query is trimmed, and both query and text are lowercased with the same default
        // locale, so " Hall B " matches "main hall b".
        String q = query == null ? "" : query.trim().toLowerCase(Locale.getDefault());
        if (!q.isEmpty()) {
            for (SearchItem item : dataSource.loadItems()) {
                if (matches(item, q)) hits.add(item);
            }
            // Collections.sort is stable, so hits of types 2,0,2,1 become 0,1,2,2, with the two
            // type-2 hits still in load order.
            Collections.sort(hits, new Comparator<SearchItem>() {
                @Override
                public int compare(SearchItem a, SearchItem b) {
                    return a.getItemViewType() - b.getItemViewType();
                }
            });
        }
        callback.onResults(hits);
    }

    private static boolean matches(SearchItem item, String q) {
        if (contains(item.getSearchableTitle(), q)) return true;
        List<String> content = item.searchableContent();
        if (content != null) {
            for (String text : content) {
                if (contains(text, q)) return true;
            }
        }
        return false;
    }

    private static boolean contains(String text, String q) {
        return text != null && text.toLowerCase(Locale.getDefault()).contains(q);
    }
}
