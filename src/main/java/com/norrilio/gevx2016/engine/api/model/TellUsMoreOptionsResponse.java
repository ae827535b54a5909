/*
 * Holds six nullable fields, four Strings, an Integer star and a list of Strings, each with a
 * getter and setter. Equality, hashing and toString cover all six fields, and the setters let any
 * of them change after construction.
 */
package com.norrilio.gevx2016.engine.api.model;

import java.util.List;

public class TellUsMoreOptionsResponse {
    private String rateSettingId;
    private Integer star;
    /**
     * The explicit null equals the default; getOptions returns null until a list is set, so
     * callers iterating it must check for null first.
     */
    private List<String> options=null;
    private String createdAt;
    private String updatedAt;
    private String id;

    public TellUsMoreOptionsResponse() {
    }

    /**
     * Keeps the passed options list itself, not a copy, so outside changes to that list alter this
     * object's equals and hashCode.
     */
    public TellUsMoreOptionsResponse(String rateSettingId, Integer star, List<String> options, String createdAt, String updatedAt, String id) {
        this.rateSettingId = rateSettingId;
        this.star = star;
        this.options = options;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.id = id;
    }

    public String getRateSettingId() {
        return rateSettingId;
    }

    public void setRateSettingId(String rateSettingId) {
        this.rateSettingId = rateSettingId;
    }

    public Integer getStar() {
        return star;
    }

    public void setStar(Integer star) {
        this.star = star;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so only exact TellUsMoreOptionsResponse instances
        // can be equal; all six fields must match, null matching only null, and options must hold
        // the same elements in the same order.
        if (o == null || getClass() != o.getClass()) return false;

        TellUsMoreOptionsResponse response = (TellUsMoreOptionsResponse) o;

        if (rateSettingId != null ? !rateSettingId.equals(response.rateSettingId) : response.rateSettingId != null)
            return false;
        if (star != null ? !star.equals(response.star) : response.star != null) return false;
        if (options != null ? !options.equals(response.options) : response.options != null)
            return false;
        if (createdAt != null ? !createdAt.equals(response.createdAt) : response.createdAt != null)
            return false;
        if (updatedAt != null ? !updatedAt.equals(response.updatedAt) : response.updatedAt != null)
            return false;
        return id != null ? id.equals(response.id) : response.id == null;

    }

    @Override
    public int hashCode() {
        // Same 31-multiplier fold in the field order equals uses, null counted as 0; with only
        // star = 3 set the steps give 3, 93, 2883, 89373, 2770563.
        int result = rateSettingId != null ? rateSettingId.hashCode() : 0;
        result = 31 * result + (star != null ? star.hashCode() : 0);
        result = 31 * result + (options != null ? options.hashCode() : 0);
        result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
        result = 31 * result + (updatedAt != null ? updatedAt.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // String fields print inside single quotes while star and options do not; a null list
        // prints as options=null.
        return "TellUsMoreOptionsResponse{" +
                "rateSettingId='" + rateSettingId + '\'' +
                ", star=" + star +
                ", options=" + options +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
