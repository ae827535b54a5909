/*
 * Decides whether a moment falls after a session, or after a list of sessions. Each session's end
 * is built in UTC from the calendar day of sessionDate combined with the hour, minute and second
 * of startTime. For a list, the single moment it compares against is the earliest of those
 * per-session values.
 */
package com.norrilio.gevx2016.helpers;

import com.norrilio.gevx2016.model.Session;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SessionTimes {

    public static boolean isAfterSession(Date date, Session session){
        // Uses a strict after(), so a date equal to the computed end gives false.
        return date.after(getSessionEnd(session));
    }

    private static Date getSessionEnd(Session session){
        Calendar sessionDate = AppDateUtils.newUtcCalendar();
        sessionDate.setTime(session.sessionDate);

        Calendar sessionEnd = AppDateUtils.newUtcCalendar();
        sessionEnd.setTime(session.startTime);

        // Fields not set below, such as milliseconds, keep whatever this calendar held when
        // newUtcCalendar returned it.
        Calendar sessionEndWithDate = AppDateUtils.newUtcCalendar();
        sessionEndWithDate.set(Calendar.YEAR, sessionDate.get(Calendar.YEAR));
        sessionEndWithDate.set(Calendar.MONTH, sessionDate.get(Calendar.MONTH));
        sessionEndWithDate.set(Calendar.DAY_OF_MONTH, sessionDate.get(Calendar.DAY_OF_MONTH));

        // A sessionDate on day D with a startTime of 14:30:00 UTC gives D at 14:30:00 UTC.
        sessionEndWithDate.set(Calendar.HOUR_OF_DAY, sessionEnd.get(Calendar.HOUR_OF_DAY));
        sessionEndWithDate.set(Calendar.MINUTE, sessionEnd.get(Calendar.MINUTE));
        sessionEndWithDate.set(Calendar.SECOND, sessionEnd.get(Calendar.SECOND));

        return sessionEndWithDate.getTime();
    }

    public static boolean isAfterAnySession(Date date, List<Session> session){
        Date end = getLatestSessionEnd(session);
        // An empty list leaves the end null, so it reports false rather than throwing.
        if(end==null){return false;}
        return date.after(end);
    }

    // Picks the earliest of the sessions' times.
    private static Date getLatestSessionEnd(List<Session> sessions){
        Date latest = null;
        // A null list would throw here, since it is iterated without a check.
        for(Session session : sessions){
            if(latest==null){
                latest = getSessionEnd(session);
            }else{
                Date sessionEnd = getSessionEnd(session);
                // Ends of 10:00 and 09:00 on the same day keep 09:00, because the earlier value
                // replaces the held one.
                latest = sessionEnd.before(latest) ? sessionEnd : latest;
            }
        }
        return latest;
    }


}
