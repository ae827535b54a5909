/*
 * Turns a generic push with a title, message and optional link into a notification and sends it
 * immediately through the callback. The link string, when present, is decoded into a LinkItem
 * whose id and resource name become the notification's link target.
 */
package com.norrilio.gevx2016.notification.push;

import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.model.LinkItem;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.model.PushNotification;
import com.norrilio.gevx2016.notification.model.PushNotificationBuilder;

public class LinkPushSource implements PushNotificationSource {

    private NotificationContract notificationContract;
    private String title;
    private final String message;
    private final String link;

    public LinkPushSource(NotificationContract notificationContract, String title,
            String message,
            String link) {
        this.notificationContract = notificationContract;
        this.title = title;
        this.message = message;
        this.link = link;
    }

    @Override
    public void deliver(PushNotificationCallback callback) {
        // Both stay null when no link came with the push, giving a notification with no link
        // target.
        String resourceName = null;
        String id = null;
        // The link arrives as a JSON-encoded LinkItem
        if (link != null) {
            // The link must decode to a LinkItem; a null result here would fail on the next line.
            LinkItem deserialized = JsonHelper.getInstance().fromJson(link, LinkItem.class);
            id = deserialized.id;
            resourceName = deserialized.resourceName;
        }


        // Title may be null; without an explicit id the notification id is the message hash, so
        // message must be non-null.
        PushNotification notification =
                new PushNotificationBuilder().setTitle(title).setMessage(message).setLinkId(id)
                        .setLinkResource(resourceName).createPushNotification();

        // Unlike the other sources, this one sends synchronously and always, with no session
        // check.
        callback.send(notification);
    }
}
