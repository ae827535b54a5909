package com.norrilio.gevx2016.job;

/** Outcome of a background job, carried by the events it posts. */
public enum ResponseStatus {
    /**
     * A FAIL event may carry a null body, as the one posted by EventGroupsGetJob on cancel does.
     */
    SUCCESS, FAIL
}
