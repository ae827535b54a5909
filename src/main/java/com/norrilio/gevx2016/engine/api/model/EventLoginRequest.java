package com.norrilio.gevx2016.engine.api.model;

import com.norrilio.gevx2016.aws.model.AWSLogDevicePlatform;

/** Body of the event login: the event passcode and the device it is entered on. */
public class EventLoginRequest {

    private String passcode;
    private String device;
    private AWSLogDevicePlatform platform;

    /**
     * There are no setters or getters; the object is built once here and only serialized.
     */
    public EventLoginRequest(String passcode, String device, AWSLogDevicePlatform platform) {
        this.passcode = passcode;
        this.device = device;
        this.platform = platform;
    }
}
