/*
 * Holds ten nullable fields, eight Strings, an Integer star count and a list of Strings, with a
 * getter and setter for each. Equality and hashing use all ten fields, so two responses match only
 * when every field matches, with null matching only null. Setters can change any field after
 * construction, which also changes the equals and hashCode results.
 */
package com.norrilio.gevx2016.engine.api.model;

import java.util.List;

public class SpeakerRatingPostResponse {

    /**
     * Every field is a reference type, stars included, so a missing value stays null rather than
     * becoming 0; callers unboxing getStars must handle null.
     */
    private String objectId;
    private String objectType;
    private Integer stars;
    private String comment;
    private List<String> tellUsMoreItems;
    private String eventId;
    private String peopleId;
    private String createdAt;
    private String updatedAt;
    private String id;

    /**
     * Leaves all fields null; the setters fill them in afterwards.
     */
    public SpeakerRatingPostResponse() {
    }

    /**
     * Stores each argument as given, keeping the caller's tellUsMoreItems list rather than a copy,
     * so later changes to that list show up here and alter equals and hashCode.
     */
    public SpeakerRatingPostResponse(String objectId, String objectType, Integer stars, String comment, List<String> tellUsMoreItems, String eventId, String peopleId, String createdAt, String updatedAt, String id) {
        this.objectId = objectId;
        this.objectType = objectType;
        this.stars = stars;
        this.comment = comment;
        this.tellUsMoreItems = tellUsMoreItems;
        this.eventId = eventId;
        this.peopleId = peopleId;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.id = id;
    }

    @Override
    public String toString() {
        // The printed label is EventRatingResponse; String fields appear in single quotes, stars
        // and the list do not, and a null field prints as null, for example stars=null.
        return "EventRatingResponse{" +
                "objectId='" + objectId + '\'' +
                ", objectType='" + objectType + '\'' +
                ", stars=" + stars +
                ", comment='" + comment + '\'' +
                ", tellUsMoreItems=" + tellUsMoreItems +
                ", eventId='" + eventId + '\'' +
                ", peopleId='" + peopleId + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", id='" + id + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SpeakerRatingPostResponse response = (SpeakerRatingPostResponse) o;

        if (objectId != null ? !objectId.equals(response.objectId) : response.objectId != null)
            return false;
        if (objectType != null ? !objectType.equals(response.objectType) : response.objectType != null)
            return false;
        if (stars != null ? !stars.equals(response.stars) : response.stars != null) return false;
        if (comment != null ? !comment.equals(response.comment) : response.comment != null)
            return false;
        // List equality follows the List contract of same elements in the same order, so [a, b]
        // and [b, a] differ.
        if (tellUsMoreItems != null ? !tellUsMoreItems.equals(response.tellUsMoreItems) : response.tellUsMoreItems != null)
            return false;
        if (eventId != null ? !eventId.equals(response.eventId) : response.eventId != null)
            return false;
        if (peopleId != null ? !peopleId.equals(response.peopleId) : response.peopleId != null)
            return false;
        if (createdAt != null ? !createdAt.equals(response.createdAt) : response.createdAt != null)
            return false;
        if (updatedAt != null ? !updatedAt.equals(response.updatedAt) : response.updatedAt != null)
            return false;
        return id != null ? id.equals(response.id) : response.id == null;

    }

    @Override
    public int hashCode() {
        // Folds fields in declaration order as result = 31 * result + fieldHash, null counting as
        // 0, over the same fields equals compares. With only stars = 5 set the steps give 5, 155,
        // 4805, 148955, 4617605, 143145755, then 4437518405 wraps in int to 142551109, and the
        // last step gives 124117083.
        int result = objectId != null ? objectId.hashCode() : 0;
        result = 31 * result + (objectType != null ? objectType.hashCode() : 0);
        result = 31 * result + (stars != null ? stars.hashCode() : 0);
        result = 31 * result + (comment != null ? comment.hashCode() : 0);
        result = 31 * result + (tellUsMoreItems != null ? tellUsMoreItems.hashCode() : 0);
        result = 31 * result + (eventId != null ? eventId.hashCode() : 0);
        result = 31 * result + (peopleId != null ? peopleId.hashCode() : 0);
        result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
        result = 31 * result + (updatedAt != null ? updatedAt.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<String> getTellUsMoreItems() {
        return tellUsMoreItems;
    }

    public void setTellUsMoreItems(List<String> tellUsMoreItems) {
        this.tellUsMoreItems = tellUsMoreItems;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public Integer getStars() {
        return stars;
    }

    /**
     * Changing stars or any other field after the object is placed in a HashSet or used as a
     * HashMap key changes its hash, so lookups no longer find it.
     */
    public void setStars(Integer stars) {
        this.stars = stars;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getPeopleId() {
        return peopleId;
    }

    public void setPeopleId(String peopleId) {
        this.peopleId = peopleId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
