/*
 * Mutable holder that pairs a user pool config response with its ResponseStatus, a request id and
 * an error string. All four fields can be read and replaced through plain getters and setters.
 */
package com.norrilio.gevx2016.aws.model;

import com.norrilio.gevx2016.job.ResponseStatus;

public class AWSUserPoolConfigResponseWrapper {
    private ResponseStatus responseStatus;
    private GetUserPoolConfigResponse getUserPoolConfigResponse;
    private String error;
    private String requestId;

    /**
     * This constructor never sets the error field, so it stays null until setError is called.
     */
    public AWSUserPoolConfigResponseWrapper(ResponseStatus responseStatus, GetUserPoolConfigResponse getUserPoolConfigResponse, String requestId) {
        this.responseStatus = responseStatus;
        this.getUserPoolConfigResponse = getUserPoolConfigResponse;
        this.requestId = requestId;
    }

    /**
     * The no-argument form leaves every field null, to be filled through the setters.
     */
    public AWSUserPoolConfigResponseWrapper() {
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    public GetUserPoolConfigResponse getGetUserPoolConfigResponse() {
        return getUserPoolConfigResponse;
    }

    public void setGetUserPoolConfigResponse(GetUserPoolConfigResponse getUserPoolConfigResponse) {
        this.getUserPoolConfigResponse = getUserPoolConfigResponse;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
