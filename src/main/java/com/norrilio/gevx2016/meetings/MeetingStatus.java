/*
 * Maps meeting states to the lowercase strings Gson reads and writes. CONNECTED travels as
 * "accepted", not as its own name.
 */
package com.norrilio.gevx2016.meetings;

import com.google.gson.annotations.SerializedName;

public enum MeetingStatus {
    @SerializedName("created")
    CREATED,
    @SerializedName("sent")
    SENT,
    // shares the "sent" wire value with SENT
    @SerializedName("sent")
    RECEIVED,

    @SerializedName("accepted")
    CONNECTED,
    @SerializedName("declined")
    DECLINED,

    @SerializedName("cancelled")
    CANCELLED,

    @SerializedName("none")
    NONE,
}
