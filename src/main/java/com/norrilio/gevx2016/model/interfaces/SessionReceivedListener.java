package com.norrilio.gevx2016.model.interfaces;

import com.norrilio.gevx2016.model.Session;

/** Receives a session fetched by a job. */
public interface SessionReceivedListener {
    /**
     * Called with the single session the job fetched.
     */
    void onSessionReceived(Session session);
}
