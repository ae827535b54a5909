/*
 * Callback for the meeting slot the user picks.
 */
package com.norrilio.gevx2016.meetings.model;

public interface MeetingItemClickListener {
    void onMeetingSlotSelected(MeetingSlot slot);
}
