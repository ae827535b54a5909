/*
 * Declares the view callbacks a presenter uses to show one session, a session list, one set's
 * list, or the loading state.
 */
package com.norrilio.gevx2016.agenda.view;

import com.norrilio.gevx2016.model.Session;

import java.util.List;

public interface AgendaContract {
    interface SessionsView {
        void showSession(Session session);

        void showSessions(List<Session> sessions);

        void showSessionsForSet(List<Session> sessions, String sessionSetId);

        void setLoading(boolean loading);
    }
}
