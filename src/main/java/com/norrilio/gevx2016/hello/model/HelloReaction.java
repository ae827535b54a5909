package com.norrilio.gevx2016.hello.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to accepting or declining a hello: the chat channel opened for it and a message.
 */
public class HelloReaction {

    /**
     * Gson fills both fields. There are no setters, so they are read-only once parsed.
     */
    @SerializedName("channel")
    private String channel;

    @SerializedName("message")
    private String message;

    public String getChannel() {
        return channel;
    }

    public String getMessage() {
        return message;
    }
}
