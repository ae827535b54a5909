package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.model.TabItem;

import java.util.List;

/** The menu items and tab items shown under "More". */
public class MoreTabsEvent {

    /**
     * Public mutable fields; both stay null until a poster assigns them.
     */
    public List<MenuItem> menuItems;
    public List<TabItem> tabItems;
}
