package com.norrilio.gevx2016.notification.model;

/**
 * A system notification to show: text, optional title and the link it opens.
 */
public class PushNotification {

    private String message;
    private String title;
    /**
     * Together with linkResourceName, this names what the notification opens.
     */
    private String linkId;
    private String linkResourceName;
    /**
     * Stays 0 until set.
     */
    private int notificationId;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getLinkResourceName() {
        return linkResourceName;
    }

    public void setLinkResourceName(String linkResourceName) {
        this.linkResourceName = linkResourceName;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }
}
