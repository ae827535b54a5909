/*
 * Returns, in input order, the sessions whose session sets include the selected name, compared
 * case-insensitively. Each session appears at most once, and sessions whose set collection
 * Validator reports as empty are skipped.
 */
package com.norrilio.gevx2016.sessionset.filter;

import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.model.Session;

import java.util.ArrayList;
import java.util.List;

public class SessionSetFilter {

    public static List<Session> filterBySessionSet(String selectedItem, List<Session> itemList) {
        List<Session> sessionWithTrack = new ArrayList<>();

        for (Session session : itemList) {
            if (!Validator.isEmptyCollection(session.getSessionSets())) {

                for (String value : session.getSessionSets()) {
                    // The break stops scanning a session's sets after its first match, such as
                    // "Track A" against selectedItem "track a". The contains check keeps a session
                    // that occurs twice in itemList from being added twice, at the cost of a
                    // linear search per match.
                    if (value.equalsIgnoreCase(selectedItem) && !sessionWithTrack.contains(session)) {
                        sessionWithTrack.add(session);
                        break;
                    }
                }
            }
        }

        return sessionWithTrack;
    }
}
