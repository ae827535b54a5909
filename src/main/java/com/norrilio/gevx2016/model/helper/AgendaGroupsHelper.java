/*
 * Turns flat session lists into per-day agenda groups and finds a group by its day label.
 */
package com.norrilio.gevx2016.model.helper;

import com.norrilio.gevx2016.model.AgendaGroup;
import com.norrilio.gevx2016.model.Session;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Splits sessions into one AgendaGroup per day, in time order. */
public class AgendaGroupsHelper {

    /**
     * Works on a copy so the caller's list keeps its order. A null list gives an empty result.
     */
    public List<AgendaGroup> splitSessionToGroups(List<Session> sessions) {
        List<AgendaGroup> groups = new ArrayList<>();
        if (sessions == null) return groups;
        List<Session> sorted = new ArrayList<>(sessions);
        // Uses Session's natural ordering. A new group starts only when the day label differs from
        // the previous session's, so same-day sessions must sort next to each other or that day
        // splits into several groups.
        Collections.sort(sorted);
        AgendaGroup current = null;
        for (Session session : sorted) {
            String day = session.getMonthDayDateFormat();
            if (current == null || !current.getDate().equalsIgnoreCase(day)) {
                current = new AgendaGroup();
                current.setDate(day);
                groups.add(current);
            }
            current.getSessions().add(session);
        }
        return groups;
    }

    /** Index of the group whose day label is one of the two given labels, or -1. */
    public int findAgendaGroup(List<AgendaGroup> groups, String monthDayLabel, String dayMonthLabel) {
        // A null list, like no match, returns -1. When several groups match, the first one wins.
        for (int i = 0; groups != null && i < groups.size(); i++) {
            String date = groups.get(i).getDate();
            if (date != null && (date.equalsIgnoreCase(monthDayLabel) || date.equalsIgnoreCase(dayMonthLabel))) {
                return i;
            }
        }
        return -1;
    }
}
