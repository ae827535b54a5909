/*
 * Binds a JSON object holding a message and a timetoken to a Message and a nullable Long. The
 * timetoken stays null when its key is absent. The message field has a different Java name but is
 * read from the key message.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.hello.model.Message;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IntroEventBotMessage {
    @Expose
    @SerializedName(value = "message")
    private Message introEventBotMessage;
    @Expose
    @SerializedName(value = "timetoken")
    private Long timetoken;

    public Message getIntroEventBotMessage() {
        return introEventBotMessage;
    }

    public void setIntroEventBotMessage(Message introEventBotMessage) {
        this.introEventBotMessage = introEventBotMessage;
    }

    public Long getTimetoken() {
        return timetoken;
    }

    public void setTimetoken(Long timetoken) {
        this.timetoken = timetoken;
    }
}
