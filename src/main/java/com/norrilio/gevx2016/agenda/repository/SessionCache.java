/*
 * Static wrapper over CachePrefs that stores, reads and clears the cached session list.
 */
package com.norrilio.gevx2016.agenda.repository;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.model.Session;

import java.util.ArrayList;
import java.util.List;

public class SessionCache {


    public static void saveSessions(List<Session> sessions) {
        CachePrefs.requireInstance().saveSessions(sessions);
    }

    public static List<Session> loadSessions() {
        List<Session> sessions = CachePrefs.requireInstance().getSessions();
        // Null means nothing is cached; otherwise the caller gets its own ArrayList copy of the
        // stored list.
        if (sessions == null) return null;
        return new ArrayList<>(sessions);
    }

    public static void clearSessions() {
        // Clearing stores null, which loadSessions then returns as null.
        CachePrefs.requireInstance().saveSessions((List<Session>) null);
    }
}
