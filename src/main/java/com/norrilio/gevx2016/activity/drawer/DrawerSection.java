package com.norrilio.gevx2016.activity.drawer;

import com.norrilio.gevx2016.model.MenuItem;

import java.util.List;

/**
 * One drawer group: a header MenuItem and the items listed under it. a() returns the same list
 * instance it was given, not a copy.
 */
public class DrawerSection implements com.a.a.b.a_2 {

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
    public List<MenuItem> a() {
        return items;
    }

    @Override
    public boolean b() {
        return true;
    }
}
