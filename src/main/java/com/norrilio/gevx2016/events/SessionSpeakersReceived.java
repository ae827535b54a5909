/*
 * Immutable notice carrying the speakers of one session as SpeakerWithGroup entries, together with
 * that session's id; unlike the fetch results it holds no status.
 */
package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.model.SpeakerWithGroup;

import java.util.List;

/** The speakers of a session, grouped. */
public class SessionSpeakersReceived {

    private final List<SpeakerWithGroup> speakers;
    private final String sessionId;

    public SessionSpeakersReceived(List<SpeakerWithGroup> speakers, String sessionId) {
        this.speakers = speakers;
        this.sessionId = sessionId;
    }

    public List<SpeakerWithGroup> getSpeakers() {
        return speakers;
    }

    public String getSessionId() {
        return sessionId;
    }
}
