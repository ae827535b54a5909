package com.norrilio.gevx2016.aws.model;

/**
 * Outcome of a logged step; {@link #getLogStatus()} is the value sent.
 */
public enum LogStatus {
    /**
     * The lowercase strings, not the constant names, are the values sent.
     */
    SUCCESS("success"),
    FAIL("fail");

    private final String logStatus;

    LogStatus(String logStatus) {
        this.logStatus = logStatus;
    }

    public String getLogStatus() {
        return logStatus;
    }
}
