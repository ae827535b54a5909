/*
 * A Gson model for the object found under pn_apns in PubnubHelloWrapper. Its helloId, sound and
 * nested aps fields map to their SerializedName keys, and plain getters and setters expose them.
 */
package com.norrilio.gevx2016.gcm.model;

import com.google.gson.annotations.SerializedName;

public class PubnubApnsHello {

    @SerializedName("helloId")
    private String helloId;


    @SerializedName("sound")
    private String sound;

    /**
     * The aps.
     */
    @SerializedName("aps")
    private Aps aps;

    public String getHelloId() {
        return helloId;
    }

    public void setHelloId(String helloId_) {
        helloId = helloId_;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound_) {
        sound = sound_;
    }

    public Aps getAps() {
        return aps;
    }

    public void setAps(Aps aps_) {
        aps = aps_;
    }

}
