package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.model.TabItem;

import java.util.List;

/** The tab items of the "More" list. */
public class TabItemsEvent {

    /**
     * Public and non-final, so any subscriber can replace the list.
     */
    public List<TabItem> tabItems;

    public TabItemsEvent(List<TabItem> tabItems) {
        this.tabItems = tabItems;
    }
}
