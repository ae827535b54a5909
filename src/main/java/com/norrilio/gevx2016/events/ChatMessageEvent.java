package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.hello.model.Message;

/**
 * Posted when a chat message to a person was sent.
 */
public class ChatMessageEvent {

    private final Message message;

    private final String personId;

    /**
     * personId is the person the message was sent to; both values are stored as given.
     */
    public ChatMessageEvent(Message message, String personId) {
        this.message = message;
        this.personId = personId;
    }

    public Message getMessage() {
        return message;
    }

    public String getPersonId() {
        return personId;
    }
}
