/*
 * Holds a name, a list of meeting slots and a ResponseStatus in a plain mutable bean. The setters
 * store the given references as they are, with no null checks and no copy of the list.
 */
package com.norrilio.gevx2016.meetings;

import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.meetings.model.MeetingSlot;
import java.util.List;

public class MeetingInfo {
    private String name;
    private List<MeetingSlot> meetings;
    private ResponseStatus job;

    public List<MeetingSlot> getMeetings() {
        return meetings;
    }

    public void setMeetings(final List<MeetingSlot> meetings) {
        this.meetings = meetings;
    }

    public ResponseStatus getJob() {
        return job;
    }

    public void setJob(final ResponseStatus job) {
        this.job = job;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }
}
