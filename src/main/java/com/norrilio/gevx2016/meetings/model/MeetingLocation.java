/*
 * Gson-mapped meeting location that holds only its name.
 */
package com.norrilio.gevx2016.meetings.model;

import com.google.gson.annotations.SerializedName;

public class MeetingLocation {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
