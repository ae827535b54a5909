/*
 * Immutable result message that pairs the sessions fetched for one filter string with the job's
 * outcome status. The constructor sets all three final fields, and nothing here changes them
 * afterwards.
 */
package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Session;

import java.util.List;

/** Sessions of an event fetched for a filter. */
public class SessionsByEventResultEvent {

    private final List<Session> sessions;
    private final String filter;
    private final ResponseStatus status;

    public SessionsByEventResultEvent(List<Session> sessions, String filter, ResponseStatus status) {
        this.sessions = sessions;
        this.filter = filter;
        this.status = status;
    }
}
