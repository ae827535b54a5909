/*
 * Immutable result of fetching the sessions of one agenda group: the sessions, the group they were
 * fetched for and the status of the fetch.
 */
package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Session;

import java.util.List;

/** Sessions fetched for an agenda group (the filter). */
public class SessionListResultEvent {

    private final List<Session> sessions;
    /**
     * Names the agenda group the sessions were fetched for, so results for different groups can be
     * kept apart.
     */
    private final String agendaGroup;
    private final ResponseStatus status;

    public SessionListResultEvent(List<Session> sessions, String agendaGroup, ResponseStatus status) {
        this.sessions = sessions;
        this.agendaGroup = agendaGroup;
        this.status = status;
    }

    public List<Session> getSessions() {
        return sessions;
    }

    public String getAgendaGroup() {
        return agendaGroup;
    }

    public ResponseStatus getStatus() {
        return status;
    }
}
