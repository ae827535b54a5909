/*
 * Immutable pair of one fetched page detail and the status of its fetch, so a receiver can check
 * the status before using the result.
 */
package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.PageDetail;

/** Result of a page detail fetch. */
public class PageDetailEvent {

    private final PageDetail result;
    private final ResponseStatus status;

    public PageDetailEvent(PageDetail result, ResponseStatus status) {
        this.result = result;
        this.status = status;
    }

    public PageDetail getResult() {
        return result;
    }

    public ResponseStatus getStatus() {
        return status;
    }
}
