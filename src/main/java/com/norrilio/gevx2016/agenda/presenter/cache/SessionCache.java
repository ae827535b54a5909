/*
 * Static helpers that keep sessions, per-session speaker groups and bookmark responses in the
 * CachePrefs store, along with the sessions' last-updated date. Each write reads the stored list
 * or map, changes it and writes it back whole. A missing store starts a fresh list or map. Session
 * ids are matched ignoring case for lookup and replacement, while the speaker and bookmark maps
 * use exact keys.
 */
package com.norrilio.gevx2016.agenda.presenter.cache;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.engine.api.model.BookmarkResponse;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.model.SpeakerWithGroup;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SessionCache {
    /**
     * This is a linear scan of the cached list. A null id, a missing or empty list, or no match
     * all give null, and the first case-insensitive match wins.
     */
    public static Session findSessionById(String sessionid) {
        if (sessionid == null) return null;
        List<Session> sessions = CachePrefs.requireInstance().getSessions();
        if (sessions != null && !sessions.isEmpty()) {
            for (Session session : sessions) {
                if (session.getId().equalsIgnoreCase(sessionid)) {
                    return session;
                }
            }
        }
        return null;
    }

    public static void saveSession(Session session) {
        if (session != null) {
            // The description is blanked on a copy before storing, so cached sessions never carry
            // it and the caller's session keeps it.
            session = session.getClone();
            session.description = "";
            List<Session> sessionList = CachePrefs.requireInstance().getSessions();
            boolean sessionNotFound = true;
            // An absent or empty stored list is replaced by a new one holding only this copy.
            if (sessionList == null || sessionList.isEmpty()) {
                sessionList = new ArrayList<Session>();
                sessionList.add(session);
            } else {
                // Replaces the first entry whose id matches ignoring case, keeping its position,
                // and otherwise appends. For example, with stored [A, B], saving "b" overwrites
                // index 1.
                for (int i = 0; i < sessionList.size(); i++) {
                    Session temp = sessionList.get(i);
                    if (temp != null && session != null) {
                        if (temp.getId().equalsIgnoreCase(session.getId())) {
                            sessionNotFound = false;
                            sessionList.set(i, session);
                            break;
                        }
                    }
                }
                if (sessionNotFound) {
                    sessionList.add(session);
                }
            }
            // The merged list is written through the repository package's SessionCache rather than
            // CachePrefs directly.
            com.norrilio.gevx2016.agenda.repository.SessionCache.saveSessions(sessionList);
        }
    }

    public static void saveSpeakers(String sessionId, List<SpeakerWithGroup> speakerWithGroups) {
        HashMap<String, List<SpeakerWithGroup>> sessionSpeakerMap = CachePrefs.requireInstance().getSpeakerWithGroups();
        if (sessionSpeakerMap == null) {
            sessionSpeakerMap = new HashMap<>();
        }
        // put replaces any earlier speaker list stored under the same session id.
        sessionSpeakerMap.put(sessionId, speakerWithGroups);
        CachePrefs.requireInstance().saveSpeakerWithGroups(sessionSpeakerMap);
    }

    public static List<SpeakerWithGroup> getSpeakers(String sessionid) {
        HashMap<String, List<SpeakerWithGroup>> sessionSpeakerMap = CachePrefs.requireInstance().getSpeakerWithGroups();
        if(sessionSpeakerMap != null) {
            return sessionSpeakerMap.get(sessionid);
        } else {
            return null;
        }
    }

    /**
     * Bookmarks are keyed by the response's resource id, which is then used as the session id when
     * the cached session's bookmarked flag is updated.
     */
    public static void saveBookmark(BookmarkResponse response, boolean bookmark) {
        HashMap<String, BookmarkResponse> responseHashMap = CachePrefs.requireInstance().getBookmarks();
        if (responseHashMap == null) {
            responseHashMap = new HashMap<>();
        }
        responseHashMap.put(response.getResourceId(), response);
        CachePrefs.requireInstance().saveBookmarks(responseHashMap);
        updateBookmarkFlag(response.getResourceId(), bookmark);
    }

    /**
     * The update goes through saveSession, so the changed session is stored as a copy without its
     * description. When no session matches, nothing is written.
     */
    private static void updateBookmarkFlag(String sessionid, boolean bookmark) {
        List<Session> sessions = getSessions();
        if (sessions != null) {
            for (Session session : sessions) {
                if (session.id.equalsIgnoreCase(sessionid)) {
                    session.bookmarked = bookmark;
                    saveSession(session);
                    break;
                }
            }
        }
    }

    /**
     * This is an exact-key lookup, unlike findSessionById, and it returns null when no bookmark
     * map is stored.
     */
    public static BookmarkResponse getBookmarkResponse(String sessionid) {
        HashMap<String, BookmarkResponse> responseHashMap = CachePrefs.requireInstance().getBookmarks();
        if (responseHashMap != null) {
            return responseHashMap.get(sessionid);
        } else return null;
    }

    public static List<Session> getSessions() {
        return CachePrefs.requireInstance().getSessions();
    }

    public static Date getSessionsDate() {
        return CachePrefs.requireInstance().getLastUpdated(ResourceType.SESSIONS);
    }

    public static void saveSessionsDate(Date date) {
        CachePrefs.requireInstance().setLastUpdated(ResourceType.SESSIONS, date);
    }

}
