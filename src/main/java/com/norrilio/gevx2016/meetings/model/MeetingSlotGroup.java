package com.norrilio.gevx2016.meetings.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The meeting slots of one day; date is the formatted day title.
 */
public class MeetingSlotGroup {

    private final String date;

    /**
     * Slots are added through getSlots, which returns this live list.
     */
    private final List<MeetingSlot> slots = new ArrayList<>();

    public MeetingSlotGroup(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public List<MeetingSlot> getSlots() {
        return slots;
    }
}
