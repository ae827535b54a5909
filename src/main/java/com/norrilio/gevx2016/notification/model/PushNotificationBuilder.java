/*
 * Fluent builder for PushNotification: each setter stores a value and returns this, and
 * createPushNotification copies every stored value into a new notification.
 */
package com.norrilio.gevx2016.notification.model;

public class PushNotificationBuilder {

    private String message;
    private String resourceName;
    private String linkId;
    /**
     * Boxed so that null means no id was set and the fallback in createPushNotification applies.
     */
    private Integer notificationId;
    private String title;

    public PushNotificationBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public PushNotificationBuilder setLinkResource(String resourceName) {
        this.resourceName = resourceName;
        return this;
    }

    public PushNotificationBuilder setLinkId(String linkId) {
        this.linkId = linkId;
        return this;
    }

    public PushNotificationBuilder setNotificationId(int id) {
        this.notificationId = id;
        return this;
    }

    // Without an explicit id, the message's hash identifies the notification
    public PushNotification createPushNotification() {
        PushNotification notification = new PushNotification();
        notification.setLinkId(linkId);
        notification.setLinkResourceName(resourceName);
        notification.setMessage(message);
        notification.setTitle(title);
        // With no id set, a message "Hi" gives the id "Hi".hashCode(), so equal messages share an
        // id; message must then be non-null or hashCode throws.
        notification.setNotificationId(notificationId != null ? notificationId : message.hashCode());
        return notification;
    }

    public PushNotificationBuilder setTitle(String title) {
        this.title = title;
        return this;
    }
}
