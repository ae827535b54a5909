/*
 * Immutable result message that pairs one session group with the success or failure status of the
 * job that loaded it.
 */
package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Group;

/** A session group with its speakers. */
public class SpeakersResultEvent {

    private final Group group;
    private final ResponseStatus status;

    public SpeakersResultEvent(Group group, ResponseStatus status) {
        this.group = group;
        this.status = status;
    }
}
