/*
 * Gson model whose four fields map to the JSON keys named in @SerializedName. Any key missing from
 * the JSON leaves its field null, so each getter can return null. @Expose matters only when Gson
 * is built to exclude unannotated fields.
 */
package com.norrilio.gevx2016.pubnub.model;

import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.model.LinkItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "data" object of the GCM part of a PubNub message.
 */
public class Data {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("hello")
    @Expose
    private Hello hello;
    @SerializedName("meeting")
    @Expose
    private Meeting meeting;
    @SerializedName("link")
    @Expose
    private LinkItem link;

    public String getMessage() {
        return message;
    }

    public Hello getHello() {
        return hello;
    }

    public Meeting getMeeting() {
        return meeting;
    }

    public LinkItem getLink() {
        return link;
    }
}
