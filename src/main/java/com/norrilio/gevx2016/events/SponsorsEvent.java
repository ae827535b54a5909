/*
 * Immutable message that carries loaded sponsor content together with the job's outcome. Receivers
 * read both values through the two getters, which return the stored references unchanged.
 */
package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.fragment.sponsor.model.SponsorsContent;
import com.norrilio.gevx2016.job.ResponseStatus;

/** Sponsors and their categories, loaded. */
public class SponsorsEvent {

    private final SponsorsContent content;
    /**
     * Kept apart from content so a receiver can check for FAIL before it trusts the content value.
     */
    private final ResponseStatus responseStatus;

    public SponsorsEvent(SponsorsContent content, ResponseStatus responseStatus) {
        this.content = content;
        this.responseStatus = responseStatus;
    }

    public SponsorsContent getContent() {
        return content;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }
}
