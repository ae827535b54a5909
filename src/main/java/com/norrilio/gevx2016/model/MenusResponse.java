package com.norrilio.gevx2016.model;

import java.util.List;

/** One menu of the event ("main", "drawer", or a sub-menu) with its items. */
public class MenusResponse {

    private String id;
    private String location;
    private List<MenuItem> items;

    public String getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Returns the stored list itself, so changes made through it change this menu.
     */
    public List<MenuItem> getItems() {
        return items;
    }
}
