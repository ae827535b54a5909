/*
 * Immutable pair of a single fetched session and the status of the fetch that returned it.
 */
package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Session;

/** Result of a single session fetch. */
public class SessionResultEvent {

    private final Session session;
    private final ResponseStatus status;

    public SessionResultEvent(Session session, ResponseStatus status) {
        this.session = session;
        this.status = status;
    }
}
