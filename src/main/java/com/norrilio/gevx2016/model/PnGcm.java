package com.norrilio.gevx2016.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Class for PN GCM data Map
 */
public class PnGcm {

    /**
     * The "data" object of the GCM part of the push, mapped to the pubnub.model type.
     */
    @SerializedName("data")
    @Expose
    private com.norrilio.gevx2016.pubnub.model.Data data;

    /**
     * @return The data
     */
    public com.norrilio.gevx2016.pubnub.model.Data getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(final com.norrilio.gevx2016.pubnub.model.Data data) {
        this.data = data;
    }

}
