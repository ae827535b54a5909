/*
 * Gson model of a hello notification payload. Its two string fields map by name to the "helloId"
 * and "message" JSON keys.
 */
package com.norrilio.gevx2016.gcm.model;

import com.google.gson.annotations.SerializedName;

public class PubnubGcmHelloData {

    /**
     * Kept equal to the Java field name so the JSON key does not change if the field is renamed.
     */
    @SerializedName("helloId")
    private String helloId;

    @SerializedName("message")
    private String message;

    public String getHelloId() {
        return helloId;
    }

    public void setHelloId(String helloId_) {
        helloId = helloId_;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message_) {
        message = message_;
    }
}
