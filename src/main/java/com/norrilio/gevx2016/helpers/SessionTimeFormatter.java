/*
 * Formats a session's times for display. A boundary time comes from the offset-adjusted start or
 * end via AppDateUtils.formatTimeUpper. The date is written as upper-cased weekday, month, day and
 * year text.
 */
package com.norrilio.gevx2016.helpers;

import com.norrilio.gevx2016.model.Session;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SessionTimeFormatter {

    public enum SessionBoundary{
        START,
        END
    }

    public static String formatBoundary(Session session, SessionBoundary boundary){
        // Any boundary other than START, including null, formats the end time.
        return AppDateUtils.formatTimeUpper(boundary == SessionBoundary.START ?
                session.getRealStartDateWithOffset() : session.getRealEndDateWithOffset());
    }

    public static String formatDate(Session session){
        // A new formatter on each call shares no state between callers. It uses the device's
        // default locale and time zone.
        final SimpleDateFormat formatter = new SimpleDateFormat("EEEE, MMM d, yyyy");
        Date sessionDate = session.getRealSessionDateWithOffset();
        return formatter.format(sessionDate).toUpperCase();
    }
}
