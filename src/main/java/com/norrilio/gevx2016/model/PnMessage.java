package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.hello.model.Message;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Class to hold PN Message
 */
public class PnMessage {

    /**
     * A single history entry. The chat message and both platform push payloads are optional; any
     * key not in the JSON leaves its field null.
     */
    @SerializedName("message")
    @Expose
    private Message message;
    @SerializedName("pn_gcm")
    @Expose
    private PnGcm pnGcm;
    @SerializedName("pn_apns")
    @Expose
    private PnApns pnApns;

    /**
     * @return The message
     */
    public Message getMessage() {
        return message;
    }

    /**
     * @param message The message
     */
    public void setMessage(final Message message) {
        this.message = message;
    }

    /**
     * @return The pnGcm
     */
    public PnGcm getPnGcm() {
        return pnGcm;
    }

    /**
     * @param pnGcm The pn_gcm
     */
    public void setPnGcm(final PnGcm pnGcm) {
        this.pnGcm = pnGcm;
    }

    /**
     * @return The pnApns
     */
    public PnApns getPnApns() {
        return pnApns;
    }

    /**
     * @param pnApns The pn_apns
     */
    public void setPnApns(final PnApns pnApns) {
        this.pnApns = pnApns;
    }

}
