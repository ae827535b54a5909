package com.norrilio.gevx2016.privacy.model;

/**
 * Answer of the passcode validation call: the id of the user the passcode belongs to.
 */
public class ValidatePasscodeResponse {
    /**
     * Null until set from a parsed response; this class has no setter.
     */
    private String userId;

    public String getUserId() {
        return userId;
    }
}
