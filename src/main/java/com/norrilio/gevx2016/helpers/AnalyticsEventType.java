package com.norrilio.gevx2016.helpers;

/** Kind of analytics event; getEventType is the Firebase event name it is logged under. */
public enum AnalyticsEventType {
    /**
     * The string is logged as the Firebase event name, so changing it starts a new event rather
     * than renaming the old one.
     */
    SCREEN_VIEW("act_screen_view"),
    USER_EVENT("act_user_event");

    private final String eventType;

    AnalyticsEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }
}
