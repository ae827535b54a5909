/*
 * Carries one email-check result from the job to the screen. The four-argument constructor sets
 * status, response, email and request id. Neither constructor sets error, so it stays null until
 * setError is called.
 */
package com.norrilio.gevx2016.aws.model;

import com.norrilio.gevx2016.job.ResponseStatus;

/**
 * Bus event carrying the result of an email check, matched to its request by requestId.
 */
public class AWSVerifyEmailResponseWrapper {
    private ResponseStatus responseStatus;
    private VerifyEmailResponse verifyEmailResponse;
    /**
     * Has a setter but no getter, so receivers cannot read the email back from the event.
     */
    private String emailId;
    private String requestId;
    private String error;

    /**
     * Leaves every field null; the setters fill it in afterwards.
     */
    public AWSVerifyEmailResponseWrapper() {
    }

    public AWSVerifyEmailResponseWrapper(ResponseStatus responseStatus, VerifyEmailResponse verifyEmailResponse, String emailId, String requestId) {
        this.responseStatus = responseStatus;
        this.verifyEmailResponse = verifyEmailResponse;
        this.emailId = emailId;
        this.requestId = requestId;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    public VerifyEmailResponse getVerifyEmailResponse() {
        return verifyEmailResponse;
    }

    public void setVerifyEmailResponse(VerifyEmailResponse verifyEmailResponse) {
        this.verifyEmailResponse = verifyEmailResponse;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
