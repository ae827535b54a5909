/*
 * Pairs a device token with a ResponseStatus so both travel as one value. The constructor sets
 * both fields, and the setters can replace either one afterwards without any checks.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.job.ResponseStatus;

public class DeviceTokenResponseWrapper {
    private DeviceToken deviceToken;
    private ResponseStatus responseStatus;

    public DeviceTokenResponseWrapper(DeviceToken deviceToken, ResponseStatus responseStatus) {
        this.deviceToken = deviceToken;
        this.responseStatus = responseStatus;
    }

    public DeviceToken getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(DeviceToken deviceToken) {
        this.deviceToken = deviceToken;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }
}
