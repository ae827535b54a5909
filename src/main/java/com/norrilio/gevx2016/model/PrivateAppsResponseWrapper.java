/*
 * Carries one private-apps reply: the request id, the list of PrivateAppResponse items and a
 * ResponseStatus. All three are set in the constructor and can be replaced through setters, with
 * no checks.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.privacy.model.PrivateAppResponse;

import java.util.List;

public class PrivateAppsResponseWrapper {
    private String requestId;
    private List<PrivateAppResponse> body;
    /**
     * Holds a ResponseStatus value, not a flag; getSuccess and setSuccess pass it through
     * unchanged.
     */
    private ResponseStatus success;

    public PrivateAppsResponseWrapper(String requestId, List<PrivateAppResponse> body, ResponseStatus success) {
        this.requestId = requestId;
        this.body = body;
        this.success = success;
    }

    public List<PrivateAppResponse> getBody() {
        return body;
    }

    public void setBody(List<PrivateAppResponse> body) {
        this.body = body;
    }

    public ResponseStatus getSuccess() {
        return success;
    }

    public void setSuccess(ResponseStatus success) {
        this.success = success;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
