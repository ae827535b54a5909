package com.norrilio.gevx2016.engine.api.model;

/** A bookmark as the server returns it; calendarEventId is the local calendar entry made for it. */
public class BookmarkResponse {

    private String id;
    private String resourceName;
    private String resourceId;
    /**
     * A primitive long stays 0 when absent from the JSON, so 0 cannot be told apart from "no
     * calendar entry".
     */
    private long calendarEventId;

    public String getId() {
        return id;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public long getCalendarEventId() {
        return calendarEventId;
    }

    public void setCalendarEventId(long calendarEventId) {
        this.calendarEventId = calendarEventId;
    }
}
