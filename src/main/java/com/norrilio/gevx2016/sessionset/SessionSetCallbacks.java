/*
 * Listener contracts for the session set screens: one reports a chosen set, the other also
 * receives the loaded list of sets.
 */
package com.norrilio.gevx2016.sessionset;

import com.norrilio.gevx2016.sessionset.entity.SessionSet;

import java.util.List;

public interface SessionSetCallbacks {

    interface SessionSetSelectedListener {
        void onSessionSetSelected(SessionSet sessionSet);
    }

    interface SessionSetListListener {
        void onSessionSetSelected(SessionSet sessionSet);

        void onSessionSetsLoaded(List<SessionSet> sessionSets);
    }
}
