/*
 * Carries an AuthResponse together with a ResponseStatus, both set by the constructor.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.job.ResponseStatus;

public class AuthResponseWrapper {
    private AuthResponse authResponse;
    private ResponseStatus responseStatus;
    /**
     * The constructor does not set this, so it stays null until setId is called.
     */
    private String id;

    public AuthResponseWrapper(AuthResponse authResponse, ResponseStatus responseStatus) {
        this.authResponse = authResponse;
        this.responseStatus = responseStatus;
    }

    public AuthResponse getAuthResponse() {
        return authResponse;
    }

    public void setAuthResponse(AuthResponse authResponse) {
        this.authResponse = authResponse;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
