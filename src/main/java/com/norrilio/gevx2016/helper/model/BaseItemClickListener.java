/*
 * Single-method callback that receives the SearchItem a listing row was clicked for.
 */
package com.norrilio.gevx2016.helper.model;

import com.norrilio.gevx2016.search.SearchItem;

public interface BaseItemClickListener {
    void onItemClicked(SearchItem searchItem);
}
