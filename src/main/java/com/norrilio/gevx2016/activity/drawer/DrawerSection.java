package com.norrilio.gevx2016.activity.drawer;

import com.norrilio.gevx2016.model.MenuItem;

import java.util.List;

/**
 * One drawer group: a header MenuItem and the items listed under it. getChildItemList() returns the same list
 * instance it was given, not a copy.
 */
public class DrawerSection implements com.bignerdranch.expandablerecyclerview.Model.ParentListItem {

    private MenuItem header;
    private List<MenuItem> items;

    public DrawerSection(MenuItem header, List<MenuItem> items) {
        this.header = header;
        this.items = items;
    }

    public MenuItem getHeader() {
        return header;
    }

    @Override
    public List<MenuItem> getChildItemList() {
        return items;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }
}
