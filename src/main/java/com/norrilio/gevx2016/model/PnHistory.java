package com.norrilio.gevx2016.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Class to hold data for History API
 */
public class PnHistory {

    @SerializedName("message")
    @Expose
    private PnMessage message;
    /**
     * A timetoken from the history API. It is a boxed Long, so it stays null when the key is
     * missing.
     */
    @SerializedName("timetoken")
    @Expose
    private Long timetoken;

    /**
     * @return The message
     */
    public PnMessage getMessage() {
        return message;
    }

    /**
     * @param message The message
     */
    public void setMessage(final PnMessage message) {
        this.message = message;
    }

    /**
     * @return The timetoken
     */
    public Long getTimetoken() {
        return timetoken;
    }

    /**
     * @param timetoken The timetoken
     */
    public void setTimetoken(final Long timetoken) {
        this.timetoken = timetoken;
    }

}
