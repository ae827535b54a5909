/*
 * Carries only the ResponseStatus of a logout, which is fixed at construction.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.job.ResponseStatus;

/** Outcome of a logout. */
public class LogoutResponseWrapper {

    private final ResponseStatus responseStatus;

    public LogoutResponseWrapper(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }
}
