/*
 * Collects the fields of a rating through setters before it is sent as a JSON body.
 */
package com.norrilio.gevx2016.engine.api.model;

import java.util.ArrayList;

/** Body of a rating post or update for one session or speaker. */
public class RatingBody {

    private String objectType;
    private String objectId;
    /**
     * stars stays null until setStars is called. With Gson's default settings null fields are left
     * out of the JSON, and unboxing getStars() while it is null throws NullPointerException.
     */
    private Integer stars;
    private ArrayList<String> tellUsMoreItems;
    private String comment;

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public Integer getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public void setTellUsMoreItems(ArrayList<String> tellUsMoreItems) {
        this.tellUsMoreItems = tellUsMoreItems;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
