/*
 * Abstracts the remote session and bookmark calls. Each result arrives through a typed callback,
 * except getSessionsRequest, which hands back an unexecuted Retrofit Call. register lets a
 * dependency component fill in the implementation's collaborators.
 */
package com.norrilio.gevx2016.agenda.repository;

import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.model.BookmarkRequest;
import com.norrilio.gevx2016.engine.api.model.BookmarkResponse;
import com.norrilio.gevx2016.model.Session;

import retrofit2.Call;

import java.util.List;

public interface SessionApi {
    void register(AppComponent component);

    void getSessions(String eventId, SessionsRequestCallback<List<Session>> callback);
    /**
     * Returns the Call without running it, so the caller chooses between execute and enqueue and
     * can cancel it.
     */
    Call<List<Session>> getSessionsRequest(String eventId);

    void getSession(String id, SessionResultCallback<Session> callback);

    void getBookmarks(String id, BookmarkListCallback<List<BookmarkResponse>> callback);
    void setBookmark(String id, BookmarkCallback<BookmarkResponse> callback);
    void updateBookmark(String id, BookmarkRequest request, BookmarkCallback<BookmarkResponse> callback);

    interface SessionsRequestCallback<T> {
        void onSessions(List<Session> result);
        void onError(Exception e);
    }

    interface SessionResultCallback<T> {
        void onSession(Session session);
    }

    /**
     * onFailure carries no detail; SessionApiClient sends every bookmark error response to it.
     */
    interface BookmarkCallback<T> {
        void onBookmark(BookmarkResponse bookmark);
        void onFailure();
    }

    interface BookmarkListCallback<T> {
        void onBookmarks(List<BookmarkResponse> bookmarks);
        void onFailure();
    }
}
