// Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter 1.x): one RecyclerView adapter over tagged sections, in the order added.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    private final Map<Section, Integer> viewTypes = new HashMap<>();
    private int nextViewType;

    public void addSection(String tag, Section section) {
        sections.put(tag, section);
        viewTypes.put(section, nextViewType);
        // Two view types per section, header and item, because this stub has no footer or loading
        // and failed states, which the library also reserves types for.
        nextViewType += 2;
    }

    public Section getSection(String tag) {
        return sections.get(tag);
    }

    public void removeSection(String tag) {
        viewTypes.remove(sections.remove(tag));
    }

    public void removeAllSections() {
        sections.clear();
        viewTypes.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) count += section.getSectionItemsTotal();
        return count;
    }

    private Section sectionAt(int position) {
        for (Section section : sections.values()) {
            if (position < section.getSectionItemsTotal()) return section;
            position -= section.getSectionItemsTotal();
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /** The position of a content row within its section (its header not counted). */
    public int getPositionInSection(int position) {
        for (Section section : sections.values()) {
            if (position < section.getSectionItemsTotal()) return position - 1;
            position -= section.getSectionItemsTotal();
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(sectionAt(position)) + (getPositionInSection(position) < 0 ? 0 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Map.Entry<Section, Integer> e : viewTypes.entrySet()) {
            Section section = e.getKey();
            boolean header = viewType == e.getValue();
            if (header || viewType == e.getValue() + 1) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(header ? section.headerResourceId : section.itemResourceId, parent, false);
                return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
            }
        }
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Section section = sectionAt(position);
        int inSection = getPositionInSection(position);
        if (inSection < 0) section.onBindHeaderViewHolder(holder);
        else section.onBindItemViewHolder(holder, inSection);
    }
}
