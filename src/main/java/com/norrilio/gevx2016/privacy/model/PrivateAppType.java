/*
 * Gson reads "passcode", "login" and "user_passcode" into the first three constants; NONE keeps
 * its constant name.
 */
package com.norrilio.gevx2016.privacy.model;

import com.google.gson.annotations.SerializedName;

public enum PrivateAppType {
    @SerializedName("passcode")
    PASSCODE,
    @SerializedName("login")
    LOGIN,
    @SerializedName("user_passcode")
    USER_PASSCODE,

    NONE
}
