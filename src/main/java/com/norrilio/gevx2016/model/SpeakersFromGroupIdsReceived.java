/*
 * Immutable result of fetching speakers for several session groups. It carries the speakers, the
 * id of the request they answer and the outcome status. All three references are final and set
 * only by the constructor.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.job.ResponseStatus;

import java.util.List;

/** Speakers of several session groups, tagged with the request id. */
public class SpeakersFromGroupIdsReceived {

    private final List<Person> speakers;
    /**
     * Lets a receiver match this result to the request it made and ignore results that belong to
     * other requests.
     */
    private final String requestId;
    private final ResponseStatus status;

    public SpeakersFromGroupIdsReceived(List<Person> speakers, String requestId, ResponseStatus status) {
        this.speakers = speakers;
        this.requestId = requestId;
        this.status = status;
    }

    public List<Person> getSpeakers() {
        return speakers;
    }

    public String getRequestId() {
        return requestId;
    }

    public ResponseStatus getStatus() {
        return status;
    }
}
