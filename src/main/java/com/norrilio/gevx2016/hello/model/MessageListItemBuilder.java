/*
 * A fluent builder for MessageListItem: each setter stores one value and returns the same builder
 * so calls can be chained. createMessageListItem passes all six values to the constructor. Any
 * value not set stays null, except timestamp, which stays 0.
 */
package com.norrilio.gevx2016.hello.model;

public class MessageListItemBuilder {

    private String personId;

    private String messageChannelId;

    private String helloId;

    private long timestamp;

    private Integer unreadCount;

    private String content;

    public MessageListItemBuilder setPersonId (String personId) {

        this.personId = personId;

        return this;
    }

    public MessageListItemBuilder setMessageChannelId (String messageChannelId) {

        this.messageChannelId = messageChannelId;

        return this;
    }

    public MessageListItemBuilder setHelloId (String helloId) {

        this.helloId = helloId;

        return this;
    }

    public MessageListItemBuilder setTimestamp (long timestamp) {

        this.timestamp = timestamp;

        return this;
    }

    public MessageListItemBuilder setUnreadCount (Integer unreadCount) {

        this.unreadCount = unreadCount;

        return this;
    }

    /**
     * Despite the method name, this fills the item's content field.
     */
    public MessageListItemBuilder setContentText (String content) {

        this.content = content;

        return this;
    }

    /**
     * Each call makes a new item from the current values, so one builder can produce several items
     * that differ in a single changed field.
     */
    public MessageListItem createMessageListItem () {

        return new MessageListItem(personId, messageChannelId, helloId, timestamp, unreadCount, content);
    }
}
