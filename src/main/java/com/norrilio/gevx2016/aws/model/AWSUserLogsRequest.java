/*
 * Mutable body for one sign-in log entry, filled field by field through setters and Serializable
 * as a whole. There are no getters, so nothing in the class reads the values back.
 */
package com.norrilio.gevx2016.aws.model;

import java.util.Date;

/**
 * Body of a sign-in step log entry.
 */
public class AWSUserLogsRequest implements java.io.Serializable {
    private String action;
    private Date date;
    private String email;
    /**
     * Platform name and OS version, paired in an AWSLogDevicePlatform.
     */
    private AWSLogDevicePlatform platform;
    private String device;
    private String status;
    private String reason;

    public void setAction(String action) {
        this.action = action;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setEmail(String email) {
        this.email = email;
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
