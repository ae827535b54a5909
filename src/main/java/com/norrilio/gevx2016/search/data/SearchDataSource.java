/*
 * Collects searchable items from the cached lists in a fixed order: sessions, people, attendees,
 * then exhibitor and sponsor companies. A missing list or content object is skipped rather than
 * failing.
 */
package com.norrilio.gevx2016.search.data;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.fragment.exhibitor.model.ExhibitorsContent;
import com.norrilio.gevx2016.fragment.sponsor.model.SponsorsContent;
import com.norrilio.gevx2016.search.SearchItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Everything that can be searched, read from the cache: sessions, speakers, attendees,
 * exhibitors and sponsors; each item once (the company lists hold a copy per category).
 */
public class SearchDataSource {

    public List<SearchItem> loadItems() {
        CachePrefs cache = CachePrefs.requireInstance();
        List<SearchItem> items = new ArrayList<>();
        addAll(items, cache.getSessions());
        addAll(items, cache.getPeople());
        addAll(items, cache.getAttendees());
        ExhibitorsContent exhibitors = cache.getExhibitorsContent();
        if (exhibitors != null) addAll(items, exhibitors.getCompanies());
        SponsorsContent sponsors = cache.getSponsorsContent();
        if (sponsors != null) addAll(items, sponsors.getCompanies());
        return items;
    }

    /**
     * Before adding, every item already in the list is keyed as view type, colon, id, so type 3
     * with id "7" gives "3:7". A new item is appended only if its key is unseen, so the first copy
     * wins, including for repeats inside the same list.
     */
    private static void addAll(List<SearchItem> items, List<? extends SearchItem> more) {
        if (more == null) return;
        Set<String> added = new HashSet<>();
        for (SearchItem item : items) added.add(item.getItemViewType() + ":" + item.getId());
        for (SearchItem item : more) {
            if (added.add(item.getItemViewType() + ":" + item.getId())) items.add(item);
        }
    }
}
