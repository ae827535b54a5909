package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.hello.model.Hello;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Class to represent contents inside PN message.
 */
public class PnApns {

    /**
     * Gson field for the "aps" object of the push payload. Other PN classes reference the
     * gcm.model type by full name.
     */
    @SerializedName("aps")
    @Expose
    private com.norrilio.gevx2016.gcm.model.Aps aps;
    @SerializedName("sound")
    @Expose
    private String sound;
    @SerializedName("hello")
    @Expose
    private Hello hello;
    /**
     * A link in the push, reusing the database model. Only fields present in the JSON are filled.
     */
    @SerializedName("link")
    @Expose
    private LinkItem link;

    /**
     * @return The aps
     */
    public com.norrilio.gevx2016.gcm.model.Aps getAps() {
        return aps;
    }

    /**
     * @param aps The aps
     */
    public void setAps(final com.norrilio.gevx2016.gcm.model.Aps aps) {
        this.aps = aps;
    }

    /**
     * @return The sound
     */
    public String getSound() {
        return sound;
    }

    /**
     * @param sound The sound
     */
    public void setSound(final String sound) {
        this.sound = sound;
    }

    /**
     * @return The hello
     */
    public Hello getHello() {
        return hello;
    }

    /**
     * @param hello The hello
     */
    public void setHello(final Hello hello) {
        this.hello = hello;
    }

    /**
     * @return LinkItem
     */
    public LinkItem getLink() {
        return link;
    }

    /**
     * @param link The link
     */
    public void setLink(final LinkItem link) {
        this.link = link;
    }
}
