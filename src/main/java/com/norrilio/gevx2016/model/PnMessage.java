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
    /**
     * Typed as the pubnub.model classes, not the PnGcm and PnApns in this package.
     */
    @SerializedName("pn_gcm")
    @Expose
    private com.norrilio.gevx2016.pubnub.model.PnGcm pnGcm;
    @SerializedName("pn_apns")
    @Expose
    private com.norrilio.gevx2016.pubnub.model.PnApns pnApns;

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
    public com.norrilio.gevx2016.pubnub.model.PnGcm getPnGcm() {
        return pnGcm;
    }

    /**
     * @param pnGcm The pn_gcm
     */
    public void setPnGcm(final com.norrilio.gevx2016.pubnub.model.PnGcm pnGcm) {
        this.pnGcm = pnGcm;
    }

    /**
     * @return The pnApns
     */
    public com.norrilio.gevx2016.pubnub.model.PnApns getPnApns() {
        return pnApns;
    }

    /**
     * @param pnApns The pn_apns
     */
    public void setPnApns(final com.norrilio.gevx2016.pubnub.model.PnApns pnApns) {
        this.pnApns = pnApns;
    }

}
