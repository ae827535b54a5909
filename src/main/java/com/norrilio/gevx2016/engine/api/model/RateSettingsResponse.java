/*
 * Holds rating settings read from JSON by Gson, plus a response status attached through its
 * setter.
 */
package com.norrilio.gevx2016.engine.api.model;

import com.norrilio.gevx2016.job.ResponseStatus;

import java.util.List;

/** Rating settings of one object type ("session" or "speaker"); tellUsMoreOptions is indexed by star. */
public class RateSettingsResponse {

    private String objectType;
    private boolean commentsEnabled;
    /**
     * Integer rather than int, so a missing maxStars stays null; callers must check it before
     * unboxing.
     */
    private Integer maxStars;
    private boolean tellUsMoreEnabled;
    private List<List<String>> tellUsMoreOptions;
    /**
     * transient keeps Gson from reading or writing this field, so the status only ever comes from
     * setResponseStatus.
     */
    private transient ResponseStatus responseStatus;

    public String getObjectType() {
        return objectType;
    }

    public boolean getCommentsEnabled() {
        return commentsEnabled;
    }

    public Integer getMaxStars() {
        return maxStars;
    }

    public boolean getTellUsMoreEnabled() {
        return tellUsMoreEnabled;
    }

    public List<List<String>> getTellUsMoreOptions() {
        return tellUsMoreOptions;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }
}
