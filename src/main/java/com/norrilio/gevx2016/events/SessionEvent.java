package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.job.ResponseStatus;

/** The user's session (sign-in state) was refreshed. */
public class SessionEvent {

    private final ResponseStatus status;

    /**
     * Carries no session data, only the response status of the refresh.
     */
    public SessionEvent(ResponseStatus status) {
        this.status = status;
    }

    public ResponseStatus getStatus() {
        return status;
    }
}
