/*
 * A Gson model for the pn_gcm object, holding only the object found under its data key.
 */
package com.norrilio.gevx2016.gcm.model;

import com.google.gson.annotations.SerializedName;

public class PubnubGcmHello {

    /**
     * The data.
     */
    @SerializedName("data")
    private PubnubGcmHelloData data;

    public PubnubGcmHelloData getData() {
        return data;
    }

    public void setData(PubnubGcmHelloData data_) {
        data = data_;
    }



}
