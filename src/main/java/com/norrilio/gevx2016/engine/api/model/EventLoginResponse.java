package com.norrilio.gevx2016.engine.api.model;

import com.norrilio.gevx2016.model.EventDetail;
import com.norrilio.gevx2016.privacy.model.PrivateAppType;

/** Reply to the event login: the event entered and its private-app type. */
public class EventLoginResponse {

    /**
     * Gson fills these without a constructor or setters, so either field is null when the reply
     * omits it.
     */
    private EventDetail eventDetail;
    private PrivateAppType privateAppType;

    public EventDetail getEventDetail() {
        return eventDetail;
    }

    public PrivateAppType getPrivateAppType() {
        return privateAppType;
    }
}
