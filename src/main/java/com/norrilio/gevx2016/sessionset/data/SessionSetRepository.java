/*
 * Contract for session-set data: list and single lookups delivered through callbacks, a blocking
 * list getter, colour lookups by session id, and a session fetch for a list of sets. Through Dated
 * it also carries the date the data was last updated.
 */
package com.norrilio.gevx2016.sessionset.data;

import com.norrilio.gevx2016.Dated;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.sessionset.entity.SessionSet;

import java.util.List;

public interface SessionSetRepository extends Dated {

    interface ListCallback<T>{
        void onLoaded(List<T> data);
    }
    interface SingleCallback<T>{
        void onLoaded(T data);
    }
    void loadSessionSets(boolean refresh, ListCallback<SessionSet> listener);
    void getSessionSetById(String sessionSetId, SingleCallback<SessionSet> callback);

    /**
     * Takes the default colour as a string and returns the resolved colour as an int.
     */
    int getSessionColorString(String sessionId, String defaultColor);
    int getSessionColor(String sessionId, int defaultColor);

    List<SessionSet> getSessionSets(boolean refresh);

    void fetchSessions(List<SessionSet> data,ListCallback<Session> callback);
}
