// Stand-in for SectionedRecyclerViewAdapter's (io.github.luizgrp.sectionedrecyclerviewadapter 1.x) Section: a header row and content rows.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class Section {
    final int headerResourceId;
    final int itemResourceId;

    protected Section(int headerResourceId, int itemResourceId) {
        this.headerResourceId = headerResourceId;
        this.itemResourceId = itemResourceId;
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    /** The header plus the content rows. */
    public int getSectionItemsTotal() {
        // A header is always counted here; the library counts header and footer only when set, and
        // nothing for a hidden section.
        return getContentItemsTotal() + 1;
    }
}
