/*
 * Immutable message that holds the parsed web url response and the outcome status of the fetch.
 * Both values are set once and read back through plain getters.
 */
package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.WebUrlResponse;

/** Result of a web url fetch. */
public class WebUrlResultEvent {

    private final WebUrlResponse result;
    private final ResponseStatus status;

    public WebUrlResultEvent(WebUrlResponse result, ResponseStatus status) {
        this.result = result;
        this.status = status;
    }

    public WebUrlResponse getResult() {
        return result;
    }

    public ResponseStatus getStatus() {
        return status;
    }
}
