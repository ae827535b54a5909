/*
 * Declares the agenda data contract. Asynchronous loaders report through the nested callback
 * interfaces, and synchronous accessors cover sessions, session sets and bookmarks. Callers pass a
 * callback to the load and sync methods and get results later. fetchSessions instead returns its
 * list directly and may throw IOException.
 */
package com.norrilio.gevx2016.agenda.repository;

import com.norrilio.gevx2016.Dated;
import com.norrilio.gevx2016.engine.api.model.BookmarkResponse;
import com.norrilio.gevx2016.model.Session;

import java.io.IOException;
import java.util.List;

/**
 * This provides methods to get Sessions and filtered Sessions..
 */
public interface AgendaRepository extends Dated {

    void loadSession(String id, boolean forceUpdate, SingleSessionCallback callback);
    void loadSessions(boolean forceUpdate, SessionListCallback callback);
    void loadSessionSet(String eventId, String sessionSetId, boolean forceUpdate, SessionsCallback callback);
    void syncSession(String eventId, String sessionId, String sessionSetId, boolean forceUpdate, SyncCallback syncCallback);

    List<Session> getSessionsForSet(String tag, String sessionSetId);
    void saveSessionSet(String eventId, String sessionSetId, List<Session> sessions);
    Session getSession(String sessionId);
    /**
     * The session id is a long here, while getBookmark and setBookmarkAction take it as a String.
     */
    void setBookmark(String eventId, long sessionId, boolean isBookmarked);
    BookmarkResponse getBookmark(String sessionId);
    void clearBookmarks();

    void setBookmarkAction(String sessionId, ActionCallback callback);

    interface SessionListCallback {
        /**
         * Lets the caller supply the tag for a request; AgendaPresenter returns a new random UUID
         * on each call.
         */
        String createTag();
        void onSessions(List<Session> sessions);
    }

    interface Callback {
        void onDone();
    }

    interface SyncCallback {
        void onSynced();
        void onError();
        void onStart();
    }

    interface SessionsCallback {
        void onEmpty();
        void onSessions(List<Session> sessions);
    }

    interface ActionCallback {
        void onSuccess();
        void onFailure();
    }

    interface SingleSessionCallback {
        void onSession(Session session);
    }

    void setCallback(Callback callback);

    List<Session> fetchSessions(String tag) throws IOException;
    /**
     * AgendaPresenter calls this from its destroy method.
     */
    void unsubscribe();

}
