/*
 * Gson model of a hello between two users, with its status, chat channel, message and server
 * times. It can answer whether a given user sent or received it, and it sorts by its numeric
 * timestamp. A missing timestamp is stored as 0, so such hellos sort before any dated one.
 */
package com.norrilio.gevx2016.hello.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A hello (connection request) between two people; ordered by its PubNub timestamp.
 */
public class Hello implements Comparable<Hello> {

    @SerializedName("id")
    private String id;

    @SerializedName("from")
    private String from;

    @SerializedName("to")
    private String to;

    @SerializedName("status")
    private String status;

    @SerializedName("channel")
    private String channel;

    @SerializedName("message")
    private String message;

    @SerializedName("errors")
    private String errors;

    @SerializedName("updatedAt")
    private Date updatedAt;

    /**
     * Primitive long, so an absent JSON value reads as 0, not null.
     */
    @SerializedName("timestamp")
    private long timestamp;

    public String getId() {
        return id;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrors() {
        return errors;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        // A null argument becomes 0. For example, setTimestamp(null) makes the hello sort first.
        this.timestamp = timestamp == null ? 0L : timestamp;
    }

    public boolean isToMe(String userId) {
        // Returns false for a null recipient or a null userId, because equals on a non-null string
        // never matches null.
        return to != null && to.equals(userId);
    }

    public boolean isFromMe(String userId) {
        return from != null && from.equals(userId);
    }

    @Override
    public int compareTo(Hello other) {
        // Gives ascending order, oldest first. Long.compare avoids the overflow that subtracting
        // two large timetokens could cause. For example, 5 against 9 gives a negative result, and
        // equal stamps tie at 0.
        return Long.compare(timestamp, other.timestamp);
    }
}
