/*
 * Read-only view of a stored rating, filled from JSON by Gson through its fields.
 */
package com.norrilio.gevx2016.engine.api.model;

import java.util.List;

/** A rating as stored by the server. */
public class RatingResponse {

    private String id;
    private String objectType;
    private String objectId;
    /**
     * Integer, so a rating without stars reads as null rather than 0.
     */
    private Integer stars;
    private String comment;
    private List<String> tellUsMoreItems;

    public String getId() {
        return id;
    }

    public String getObjectId() {
        return objectId;
    }

    public Integer getStars() {
        return stars;
    }

    public String getComment() {
        return comment;
    }

    public List<String> getTellUsMoreItems() {
        return tellUsMoreItems;
    }
}
