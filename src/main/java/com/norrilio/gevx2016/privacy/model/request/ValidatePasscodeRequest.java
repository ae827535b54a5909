package com.norrilio.gevx2016.privacy.model.request;

/**
 * JSON body of the passcode validation call.
 */
public class ValidatePasscodeRequest {
    private String passcode;

    public ValidatePasscodeRequest(String passcode) {
        // Stored as given, null or blank included; nothing here checks it.
        this.passcode = passcode;
    }
}
