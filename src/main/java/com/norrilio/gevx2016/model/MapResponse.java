package com.norrilio.gevx2016.model;

/** A floor plan map: its name and image; maps sort by their order. */
public class MapResponse implements Comparable<MapResponse> {

    private String id;
    private String name;
    private String image;
    private int order;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int compareTo(MapResponse another) {
        // Ascending by order, with equal orders giving 0. Comparing avoids the overflow that order
        // - another.order would have: Integer.MIN_VALUE - 1 wraps to a positive number.
        return order < another.order ? -1 : (order == another.order ? 0 : 1);
    }
}
