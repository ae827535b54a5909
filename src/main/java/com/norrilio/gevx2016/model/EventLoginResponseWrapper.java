/*
 * Carries the result of an event login: a ResponseStatus, the login response, a passcode, a
 * request id, and an error message with a title. The four-argument constructor fills the first
 * four fields, while error and errorTitle are set only through their setters. The no-argument
 * constructor leaves every field null, so all of them must be filled through setters.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.engine.api.model.EventLoginResponse;
import com.norrilio.gevx2016.job.ResponseStatus;

public class EventLoginResponseWrapper {
    private ResponseStatus responseStatus;
    private EventLoginResponse eventLoginResponse;
    private String requestId;
    private String passcode;
    private String error;
    private String errorTitle;

    /**
     * The argument order differs from the field order: passcode comes before requestId. Both are
     * Strings, so passing them swapped compiles without complaint and stores each in the other's
     * field.
     */
    public EventLoginResponseWrapper(ResponseStatus responseStatus, EventLoginResponse eventLoginResponse, String passcode, String requestId) {
        this.responseStatus = responseStatus;
        this.eventLoginResponse = eventLoginResponse;
        this.passcode = passcode;
        this.requestId = requestId;
    }

    public EventLoginResponseWrapper() {
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public EventLoginResponse getEventLoginResponse() {
        return eventLoginResponse;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setEventLoginResponse(EventLoginResponse eventLoginResponse) {
        this.eventLoginResponse = eventLoginResponse;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getPasscode() {
        return passcode;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public void setErrorTitle(String errorTitle) {
        this.errorTitle = errorTitle;
    }
}
