package com.norrilio.gevx2016.model;

import com.google.gson.annotations.SerializedName;

/**
 * A push token registered with the backend, with the event channel it receives pushes for.
 */
public class DeviceToken {

    /**
     * The annotations fix the JSON keys, so the fields can be renamed without breaking parsing.
     */
    @SerializedName("token")
    private String token;

    @SerializedName("eventChannelId")
    private String eventChannelId;

    public String getToken() {
        return token;
    }

    public String getEventChannelId() {
        return eventChannelId;
    }
}
