/*
 * Contract for filling a RecyclerView row: bind gets the whole item list plus a position rather
 * than a single item, together with the shared ListingConfig and a click listener.
 */
package com.norrilio.gevx2016.helper.model;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.norrilio.gevx2016.search.SearchItem;

import java.util.List;

public interface ViewHolderBinder {

    void bind(Context context, RecyclerView.ViewHolder holder, List<? extends SearchItem> searchItems, int pos,
              ListingConfig listingConfig, BaseItemClickListener clickListener);
}
