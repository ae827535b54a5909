package com.norrilio.gevx2016.meetings.model;

/**
 * Posted on the bus when a meeting slot is picked.
 */
public class MeetingSlotSelectedEvent {

    private final MeetingSlot timeSlot;

    /**
     * The slot itself is held, so later changes to it show through the event.
     */
    public MeetingSlotSelectedEvent(MeetingSlot timeSlot) {
        this.timeSlot = timeSlot;
    }

    public MeetingSlot getTimeSlot() {
        return timeSlot;
    }
}
