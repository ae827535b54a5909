/*
 * Mutable body for one chat message log entry, filled only through setters and Serializable as a
 * whole. It has no getters, so nothing in the class reads the fields back.
 */
package com.norrilio.gevx2016.aws.model;

import java.util.Date;

/**
 * Body of a chat message delivery log entry.
 */
public class MessageLogRequest implements java.io.Serializable {
    private Date date;
    private String helloId;
    private String from;
    private String to;
    /**
     * Carries the same platform and version pair as the sign-in log.
     */
    private AWSLogDevicePlatform platform;
    private String device;
    private String status;
    private String reason;

    public void setDate(Date date) {
        this.date = date;
    }

    public void setHelloId(String helloId) {
        this.helloId = helloId;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setPlatform(AWSLogDevicePlatform platform) {
        this.platform = platform;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
