/*
 * Groups meeting slots by their formatted start date, one group per distinct date.
 */
package com.norrilio.gevx2016.model.helper;

import com.norrilio.gevx2016.helpers.AppDateUtils;
import com.norrilio.gevx2016.meetings.model.MeetingSlot;
import com.norrilio.gevx2016.meetings.model.MeetingSlotGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Splits meeting slots into one group per day, keeping the order of the slots.
 */
public class MeetingSlotsHelper {

    /**
     * slots must not be null. The LinkedHashMap keeps groups in the order their dates first
     * appear, and it gathers slots from the same date into one group even when other dates lie
     * between them.
     */
    public List<MeetingSlotGroup> splitMeetingSlotsToGroups(List<MeetingSlot> slots) {
        Map<String, MeetingSlotGroup> groups = new LinkedHashMap<>();
        for (MeetingSlot slot : slots) {
            String date = AppDateUtils.formatDateString(slot.getStartTime());
            MeetingSlotGroup group = groups.get(date);
            if (group == null) {
                group = new MeetingSlotGroup(date);
                groups.put(date, group);
            }
            group.getSlots().add(slot);
        }
        return new ArrayList<>(groups.values());
    }
}
