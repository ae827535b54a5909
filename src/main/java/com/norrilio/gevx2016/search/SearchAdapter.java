/*
 * Adapts the search results to a RecyclerView: each item's own view type picks both the holder
 * that SearchViewFactory creates and the binder that fills it. Each bind builds a new
 * ListingConfig for that row. The config is marked as coming from search, and its header flag
 * comes from ViewTypeHelper for that position. The item list is held by reference and may be null,
 * which shows as zero rows.
 */
package com.norrilio.gevx2016.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norrilio.gevx2016.helper.model.ListingConfig;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;

import java.util.List;

/**
 * Search results, one row per item in the layout of its type, with a header at the start of each
 * type's section.
 */
public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final SessionSetRepository sessionSetRepository;
    private final SearchFragment.OnSearchItemClickListener listener;
    private List<SearchItem> items;

    public SearchAdapter(Context context, SessionSetRepository sessionSetRepository, List<SearchItem> items,
                         SearchFragment.OnSearchItemClickListener listener) {
        this.context = context;
        this.sessionSetRepository = sessionSetRepository;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Only swaps the reference; the RecyclerView redraws once the caller notifies the adapter of
     * the change.
     */
    public void setItems(List<SearchItem> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SearchViewFactory.createViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListingConfig config = new ListingConfig();
        config.setFromSearch(true);
        config.setShowHeader(ViewTypeHelper.startsNewSection(items, position, items.get(position)));
        SearchViewFactory.createBinder(getItemViewType(position), sessionSetRepository)
                .bind(context, holder, items, position, config, listener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no positions and the other methods
        // never read it.
        return items == null ? 0 : items.size();
    }
}
