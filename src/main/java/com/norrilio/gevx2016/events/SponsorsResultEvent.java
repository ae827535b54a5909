/*
 * Immutable message that carries the sponsor content and the job status after the logo download
 * step has run. Neither field can change after construction.
 */
package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.fragment.sponsor.model.SponsorsContent;
import com.norrilio.gevx2016.job.ResponseStatus;

/** Sponsors content after the logo download. */
public class SponsorsResultEvent {

    private final SponsorsContent content;
    private final ResponseStatus status;

    public SponsorsResultEvent(SponsorsContent content, ResponseStatus status) {
        this.content = content;
        this.status = status;
    }
}
