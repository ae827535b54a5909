/*
 * Gson-mapped record of one meeting invite, with each field bound to its JSON key by
 * @SerializedName. Most getters are aliases: five names return the sender id and five return the
 * receiver id, so they always agree.
 */
package com.norrilio.gevx2016.meetings.model;

import com.norrilio.gevx2016.meetings.MeetingStatus;
import com.norrilio.gevx2016.model.LinkItem;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A meeting invite from a sender (host) to a receiver (invitee) for a time slot. Several callers
 * read the same fields under different accessor names.
 */
public class Meeting {

    @SerializedName("id")
    private String id;

    @SerializedName("status")
    private MeetingStatus status;

    @SerializedName("sender")
    private String sender;

    @SerializedName("receiver")
    private String receiver;

    @SerializedName("slot")
    private MeetingSlot slot;

    @SerializedName("location")
    private MeetingLocation location;

    @SerializedName("message")
    private String message;

    @SerializedName("description")
    private String description;

    @SerializedName("startTime")
    private Date startTime;

    @SerializedName("updatedAt")
    private Date updatedAt;

    @SerializedName("revision")
    private int revision;

    @SerializedName("link")
    private LinkItem link;

    /**
     * Gson can build instances through this constructor. All fields start null and revision starts
     * at 0.
     */
    public Meeting() {
    }

    /**
     * Sets only the status; every other field stays null and revision is 0.
     */
    public Meeting(MeetingStatus status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getMeetingId() {
        return id;
    }

    public MeetingStatus getStatus() {
        return status;
    }

    public void setStatus(MeetingStatus status) {
        this.status = status;
    }

    public String getSender() {
        return sender;
    }

    public String getFrom() {
        return sender;
    }

    public String getFromId() {
        return sender;
    }

    public String getSenderId() {
        return sender;
    }

    public String getHostId() {
        return sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getTo() {
        return receiver;
    }

    public String getToId() {
        return receiver;
    }

    public String getRecipientId() {
        return receiver;
    }

    public String getInviteeId() {
        return receiver;
    }

    /**
     * Returns false when sender is null. Otherwise it is true only when userId equals sender, so a
     * null userId also gives false.
     */
    public boolean isHost(String userId) {
        return sender != null && sender.equals(userId);
    }

    /**
     * Same answer as isHost, under another name.
     */
    public boolean isFromMe(String userId) {
        return isHost(userId);
    }

    /**
     * Works like isHost for the receiver: a null receiver or a userId that does not match gives
     * false.
     */
    public boolean isInvitee(String userId) {
        return receiver != null && receiver.equals(userId);
    }

    public boolean isToMe(String userId) {
        return isInvitee(userId);
    }

    public MeetingSlot getSlot() {
        return slot;
    }

    /**
     * Returns the same object as getSlot.
     */
    public MeetingSlot getTimeSlot() {
        return slot;
    }

    public MeetingLocation getLocation() {
        return location;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDescription() {
        return description;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public int getRevision() {
        return revision;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }

    public LinkItem getLinkItem() {
        return link;
    }

    public void setLink(LinkItem link) {
        this.link = link;
    }
}
