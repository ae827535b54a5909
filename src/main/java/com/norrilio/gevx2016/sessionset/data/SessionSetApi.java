/*
 * Asynchronous source of session sets and sessions for one event id, with results reported through
 * a ResultCallback by onSuccess or onError.
 */
package com.norrilio.gevx2016.sessionset.data;

import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.sessionset.entity.SessionSet;

import java.util.List;

public interface SessionSetApi {
    void fetchSessionSets(String eventId, ResultCallback<List<SessionSet>> resultCallback);

    void fetchSessions(String eventId, List<SessionSet> data,ResultCallback<List<Session>> resultCallback);

    interface ResultCallback<T>{
        void onSuccess(T data);
        void onError(Exception e);
    }
}
