package com.norrilio.gevx2016.sessionset.entity;

/**
 * A named group of sessions (a track) with an optional icon URL and colour, read from JSON.
 */
public class SessionSet {
    /**
     * There are no setters or constructor here; only the JSON reading fills these fields.
     */
    private String id;
    private String name;
    private String icon;
    private String color;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getColor() {
        return color;
    }
}
