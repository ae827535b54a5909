/*
 * Immutable reply to a passcode check. It bundles the request id, the parsed response and the job
 * status, and the getters hand each one back as stored.
 */
package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.privacy.model.ValidatePasscodeResponse;

/** Result of a passcode check, tagged with the request id. */
public class ValidatePasscodeEvent {

    /**
     * Receivers can compare this value with the id they sent to tell which of several outstanding
     * checks this reply answers.
     */
    private final String requestId;
    private final ValidatePasscodeResponse response;
    private final ResponseStatus responseStatus;

    public ValidatePasscodeEvent(String requestId, ValidatePasscodeResponse response, ResponseStatus responseStatus) {
        this.requestId = requestId;
        this.response = response;
        this.responseStatus = responseStatus;
    }

    public String getRequestId() {
        return requestId;
    }

    public ValidatePasscodeResponse getResponse() {
        return response;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }
}
