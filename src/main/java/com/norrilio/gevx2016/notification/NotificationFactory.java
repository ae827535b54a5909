/*
 * Turns chat messages, hellos and meetings into NotificationItem objects for the notification
 * list. Each item gets a display title from the person, an icon from their avatar, a type string,
 * a scaled timestamp and a LinkItem naming the screen to open when it is tapped.
 */
package com.norrilio.gevx2016.notification;

import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helpers.PersonFormatter;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.model.Message;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.model.LinkItem;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.notification.model.NotificationItem;
import com.norrilio.gevx2016.notification.model.NotificationType;

public class NotificationFactory {
    /**
     * The item id is the message channel, so messages from one channel share an id, and the link
     * opens the chat for the message's hello id.
     */
    public static NotificationItem fromMessage(Person sender, Message message) {
        LinkItem linkItem = new LinkItem();
        linkItem.id = message.getHelloId();
        linkItem.resourceName = MenuLinkFragments.ResourceType.CHAT.getResourceName();
        NotificationItem item = new NotificationItem();
        item.id = message.getChannel();
        // Seconds are scaled by 10,000,000, so a Unix timestamp of 2 becomes 20,000,000.
        item.timestamp = message.getUnixTimestamp() * 10000000L;
        item.linkItem = linkItem;
        item.type = NotificationType.MESSAGE.getTypeString();
        item.title = PersonFormatter.getDisplayName(sender);
        // The description repeats the sender's display name ahead of the text, for example "Ann:
        // hi".
        item.description = item.title + ": " + message.getContent();
        item.icon = sender.avatar;
        item.isRead = message.isRead();
        return item;
    }

    /**
     * The link opens the sender's profile under the people resource, and the item id is the
     * hello's own id.
     */
    public static NotificationItem fromHello(Person sender, Hello hello) {
        LinkItem linkItem = new LinkItem();
        linkItem.resourceName = MenuLinkFragments.ResourceType.PEOPLE.getResourceName();
        linkItem.id = sender.id;
        NotificationItem item = new NotificationItem();
        item.id = hello.getId();
        item.title = PersonFormatter.getDisplayName(sender);
        item.description = hello.getMessage();
        item.icon = sender.avatar;
        item.linkItem = linkItem;
        item.type = NotificationType.HELLO.getTypeString();
        // Date milliseconds are scaled by 10,000, so 1,500 ms becomes 15,000,000.
        item.timestamp = hello.getUpdatedAt().getTime() * 10000L;
        return item;
    }

    /**
     * When the meeting has no link of its own, one is built for the meeting resource keyed by the
     * user's id; the item is typed with the HELLO string.
     */
    public static NotificationItem fromMeeting(Person user, Meeting meeting) {
        NotificationItem item = new NotificationItem();
        item.title = PersonFormatter.getDisplayName(user);
        item.description = meeting.getDescription();
        item.icon = user.avatar;

        if (Validator.isNull(meeting.getLinkItem())) {
            LinkItem linkItem = new LinkItem();
            linkItem.resourceName = MenuLinkFragments.ResourceType.MEETING.getResourceName();
            linkItem.id = user.id;
            item.linkItem = linkItem;
        } else {
            item.linkItem = meeting.getLinkItem();
        }
        item.type = NotificationType.HELLO.getTypeString();
        item.timestamp = meeting.getStartTime().getTime() * 10000L;
        // The id comes from the scaled start time, so two meetings starting at the same
        // millisecond produce the same id.
        item.id = String.valueOf(item.timestamp);
        return item;
    }

}
