/*
 * Represents one row of a message list: a person, a channel, a hello, a timestamp, an unread count
 * and the content text, usually assembled by MessageListItemBuilder. Items sort newest first by
 * unixTimestamp.
 */
package com.norrilio.gevx2016.hello.model;

import java.io.Serializable;

public class MessageListItem implements Serializable, Comparable<MessageListItem> {

    public String personId;

    public String messageChannelId;

    public String helloId;

    public long unixTimestamp;

    /**
     * The count is boxed, so it is null when none was supplied. It is private and has no getter in
     * this class.
     */
    private Integer unreadCount;

    public String content;

    public MessageListItem (String personId, String messageChannelId, String helloId, long unixTimestamp, Integer unreadCount, String content) {

        this.personId = personId;

        this.messageChannelId = messageChannelId;

        this.helloId = helloId;

        this.unixTimestamp = unixTimestamp;

        this.unreadCount = unreadCount;

        this.content = content;
    }

    /**
     * Returns 1 when the other item is newer. For example, this=10 and other=20 give diff 10 and a
     * result of 1, so a sorted list puts the later item first.
     */
    @Override
    public int compareTo(MessageListItem messageListItem) {
        long diff = messageListItem.unixTimestamp - unixTimestamp;
        if (diff == 0) {
            return 0;
        }

        return diff > 0 ? 1 : -1;
    }

    public String getContent() {
        return content;
    }
}
