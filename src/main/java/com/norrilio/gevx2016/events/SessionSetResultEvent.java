/*
 * Immutable result of a session-set fetch: the sets, the filter they were fetched for and the
 * fetch status.
 */
package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.sessionset.entity.SessionSet;

import java.util.List;

/** Session sets fetched for a filter. */
public class SessionSetResultEvent {

    private final List<SessionSet> sessionSets;
    /**
     * Kept with the result so it records which filter the sets belong to.
     */
    private final String filter;
    private final ResponseStatus status;

    public SessionSetResultEvent(List<SessionSet> sessionSets, String filter, ResponseStatus status) {
        this.sessionSets = sessionSets;
        this.filter = filter;
        this.status = status;
    }

    public List<SessionSet> getSessionSets() {
        return sessionSets;
    }

    public ResponseStatus getStatus() {
        return status;
    }
}
