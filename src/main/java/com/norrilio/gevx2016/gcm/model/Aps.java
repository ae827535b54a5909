package com.norrilio.gevx2016.gcm.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "aps" part of an APNs payload.
 */
public class Aps {

    /**
     * Gson leaves this null when the payload has no "alert" key.
     */
    @SerializedName("alert")
    private String alert;

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert_) {
        alert = alert_;
    }
}
