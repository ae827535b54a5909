/*
 * Gson-mapped holder for an event's PubNub keys. The SerializedName values pin the JSON keys, so
 * the fields can be renamed without breaking parsing.
 */
package com.norrilio.gevx2016.model;

import com.google.gson.annotations.SerializedName;

/**
 * PubNub publish/subscribe keys of an event.
 */
public class PubnubKeyset {

    @SerializedName("publishKey")
    private String publishKey;

    @SerializedName("subscribeKey")
    private String subscribeKey;

    public String getPublishKey() {
        return publishKey;
    }

    public String getSubscribeKey() {
        return subscribeKey;
    }
}
