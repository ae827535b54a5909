/*
 * Implements SessionApi over an ApiService whose methods return Retrofit Calls. Session requests
 * are enqueued directly with Retrofit callbacks. Bookmark requests go through ApiCaller, whose
 * success and error hooks are forwarded to the caller's BookmarkCallback or BookmarkListCallback.
 * The collaborator fields are filled by the dependency component at construction and again
 * whenever register is called.
 */
package com.norrilio.gevx2016.agenda.repository;

import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.engine.api.model.BookmarkRequest;
import com.norrilio.gevx2016.engine.api.model.BookmarkResponse;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.network.ResponseCallback;
import com.squareup.otto.Bus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects to the API for sessions and bookmarks.
 */
public class SessionApiClient implements SessionApi {

    /**
     * Package-private so SessionApiClientInjector can assign it directly; the same holds for the
     * other four fields.
     */
    ApiService service;

    ApiCaller storage;

    JobDispatcher cache;

    Bus bus;

    EventManager eventBus;

    /**
     * Injection has to run here because every request method dereferences service or storage,
     * which are null until inject fills them.
     */
    public SessionApiClient(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void getSessions(String eventId, final SessionsRequestCallback<List<Session>> callback) {
        Call<List<Session>> call = service.getEventSessions(eventId);
        call.enqueue(new Callback<List<Session>>() {
            @Override
            public void onResponse(Call<List<Session>> call, Response<List<Session>> response) {
                // A null response ends the call without notifying the callback.
                if(response == null) return;

                // A non-successful HTTP response is reported through onError with its status code.
                if(response.isSuccessful()) {
                    // The body is copied into a new ArrayList, so the callback gets a list
                    // separate from the one held by the Retrofit response.
                    callback.onSessions(new ArrayList<>(response.body()));
                } else {
                    callback.onError(new Exception("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<List<Session>> call, Throwable t) {
                // Network or conversion failures are wrapped, so callers see one Exception type on
                // both the HTTP-error path and the failure path.
                callback.onError(new Exception(t));
            }
        });
    }

    @Override
    public Call<List<Session>> getSessionsRequest(String eventId) {
        // Builds the same request as getSessions but leaves running it to the caller.
        return service.getEventSessions(eventId);
    }

    @Override
    public void getSession(String id, final SessionResultCallback<Session> callback) {
        Call<Session> call = service.getSession(id);
        call.enqueue(new Callback<Session>() {
            @Override
            public void onResponse(Call<Session> call, Response<Session> response) {
                if(response == null) return;

                // Only a successful response reaches the callback; an unsuccessful response and
                // the empty onFailure both end without a call.
                if(response.isSuccessful()) {
                    callback.onSession(response.body());
                }
            }

            @Override
            public void onFailure(Call<Session> call, Throwable t) {

            }
        });
    }

    @Override
    public void updateBookmark(String id, BookmarkRequest request, final BookmarkCallback<BookmarkResponse> callback) {
        // Sends the request through service.addBookmark; ApiCaller decides what counts as success
        // and passes the body to onSuccess.
        Call<BookmarkResponse> call = service.addBookmark(id, request);
        storage.enqueue(call, new ResponseCallback<BookmarkResponse>() {
            @Override
            public void onSuccess(BookmarkResponse bookmark) {
                callback.onBookmark(bookmark);
            }

            @Override
            public void onError(Response<BookmarkResponse> response, String message) {
                callback.onFailure();
            }
        });
    }

    @Override
    public void setBookmark(String id, final BookmarkCallback<BookmarkResponse> callback) {
        // Issues service.deleteBookmark for the id; the result reaches the caller through the same
        // onBookmark and onFailure path as updateBookmark.
        Call<BookmarkResponse> call = service.deleteBookmark(id);
        storage.enqueue(call, new ResponseCallback<BookmarkResponse>() {
            @Override
            public void onSuccess(BookmarkResponse bookmark) {
                callback.onBookmark(bookmark);
            }

            @Override
            public void onError(Response response, String message) {
                callback.onFailure();
            }
        });
    }

    @Override
    public void getBookmarks(String id, final BookmarkListCallback<List<BookmarkResponse>> callback) {
        Call<List<BookmarkResponse>> call = service.getEventBookmarks(id);
        storage.enqueue(call, new ResponseCallback<List<BookmarkResponse>>() {
            @Override
            public void onSuccess(List<BookmarkResponse> bookmarks) {
                callback.onBookmarks(bookmarks);
            }

            @Override
            public void onError(Response<List<BookmarkResponse>> response, String message) {
                // The response and message are dropped, so the caller only learns that the call
                // failed.
                callback.onFailure();
            }
        });
    }

    @Override
    public void register(AppComponent component) {
        // Re-runs injection on this instance, so the collaborator fields can be replaced after
        // construction.
        component.inject(this);
    }
}
