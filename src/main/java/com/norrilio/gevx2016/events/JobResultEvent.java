package com.norrilio.gevx2016.events;

/** Outcome of a job that has no data to return (the access token fetch). */
public class JobResultEvent {

    /**
     * Only success or failure is reported; no error detail travels with it.
     */
    public enum JobResultStatus {
        SUCCESS, FAIL
    }

    private final JobResultStatus status;

    public JobResultEvent(JobResultStatus status) {
        this.status = status;
    }
}
