package com.norrilio.gevx2016.aws.model;

/**
 * Platform name and OS version sent with log and login requests.
 */
public class AWSLogDevicePlatform implements java.io.Serializable {
    /**
     * There are no setters. Both values are fixed at construction.
     */
    private String platform;
    private String version;

    public AWSLogDevicePlatform(String platform, String version) {
        this.platform = platform;
        this.version = version;
    }
}
