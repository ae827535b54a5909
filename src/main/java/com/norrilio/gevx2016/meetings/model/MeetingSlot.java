/*
 * Gson-mapped meeting slot whose JSON keys come from @SerializedName; toJson writes it back out
 * through JsonHelper.
 */
package com.norrilio.gevx2016.meetings.model;

import com.norrilio.gevx2016.helpers.JsonHelper;
import com.google.gson.annotations.SerializedName;

/**
 * A bookable meeting time slot; times are ISO strings. A slot the user picked counts as booked.
 */
public class MeetingSlot {

    @SerializedName("id")
    private String id;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("endTime")
    private String endTime;

    @SerializedName("booked")
    private boolean booked;

    @SerializedName("available")
    private boolean available;

    public String getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isBooked() {
        return booked;
    }

    /**
     * Writes the booked field, so isBooked then reports the selection and toJson carries it under
     * "booked". available is left as it was.
     */
    public void setSelected(boolean selected) {
        booked = selected;
    }

    public boolean isAvailable() {
        return available;
    }

    public String toJson() {
        return JsonHelper.getInstance().toJson(this);
    }
}
