/*
 * Carries the outcome of loading meetings: the meeting list, a ResponseStatus, a message and an
 * Exception. Each is set and read through plain accessors with nothing checked or defaulted, so
 * any of them may be null.
 */
package com.norrilio.gevx2016.meetings;

import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.meetings.model.Meeting;
import java.util.List;

public class MeetingLoadResult {

    private List<Meeting> meetings;
    private ResponseStatus job;
    private String message;

    public Exception getError() {
        return error;
    }

    public void setError(final Exception error) {
        this.error = error;
    }

    /**
     * Declared after its accessors but an ordinary field; it stays null unless setError is called.
     */
    private Exception error;

    public List<Meeting> getMeetings() {
        return meetings;
    }

    public void setMeetings(List<Meeting> meetings) {
        this.meetings = meetings;
    }

    public ResponseStatus getJob() {
        return job;
    }

    public void setJob(ResponseStatus job) {
        this.job = job;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(final String message) {
        this.message = message;
    }
}
