/*
 * View side of slot loading: a progress toggle and the slots to show.
 */
package com.norrilio.gevx2016.meetings.model;

import java.util.List;

public interface MeetingSlotsView {
    void showProgress(boolean show);

    void showTimeSlots(List<MeetingSlot> slots);
}
