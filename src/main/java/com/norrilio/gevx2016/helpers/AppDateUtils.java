/*
 * Converts, formats and shifts dates, mostly in UTC. initDateFormat builds four static formats
 * together, from a caller-supplied date pattern and from fixed patterns in DateFormats. The format
 * methods that use those formats throw IllegalStateException until initDateFormat has run. The
 * parsing helpers return null or the unchanged input on bad text instead of throwing, and the
 * minute arithmetic works on UTC calendars.
 */
package com.norrilio.gevx2016.helpers;

import android.text.format.DateUtils;

import com.norrilio.gevx2016.common.Constants;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.time.CalendarFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * The format* methods need initDateFormat to be called first, or they throw
 * IllegalStateException.
 */
public class AppDateUtils {

    /**
     * All four formats stay null until initDateFormat runs. Each later call to it replaces them
     * for every caller.
     */
    private static SimpleDateFormat timeFormat = null;
    private static SimpleDateFormat fullDateFormat = null;
    private static SimpleDateFormat dateFormat = null;
    private static SimpleDateFormat weekdayFormat = null;

    /**
     * Formats the time of day in UTC with the "h:mm a" pattern and upper-cases the result. A time
     * of 9:05 in the morning prints as "9:05 AM" whatever case the locale gives the marker.
     */
    public static String formatTimeUpper(Date date) {
        if (timeFormat == null) {
            throw new IllegalStateException("Make sure to inialize date util by calling initDateFormat()");
        }
        Calendar cal = CalendarFactory.utcCalendar();
        cal.setTime(date);
        return timeFormat.format(cal.getTime()).toUpperCase();
    }

    public static Date now() {
        Calendar cal = CalendarFactory.utcCalendar();
        return cal.getTime();
    }

    /**
     * Returns the current instant moved back by the event's time offset in minutes; an offset of
     * 480 moves it back eight hours. It also sets the process-wide default time zone to UTC. That
     * affects every later use of the default zone, including SimpleDateFormat instances created
     * afterwards without a zone of their own.
     */
    public static Date todayMinusTimeZone() {

        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"));
        java.util.Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.add(java.util.Calendar.MINUTE, -EventManager.getInstance().getTimeOffset());

        return calendar.getTime();
    }

    public static String getRelativeTime(Date date) {

        // Uses the platform's DateUtils to build an abbreviated phrase relative to the current
        // time, such as one for three hours ago.
        return DateUtils.getRelativeTimeSpanString(toUtcMillis(date), currentTimeMillis(), DateUtils.FORMAT_ABBREV_ALL).toString();
    }

    public static String getRelativeTime(long millis) {

        return DateUtils.getRelativeTimeSpanString(millis, currentTimeMillis(), DateUtils.FORMAT_ABBREV_ALL).toString();
    }

    public static long currentTimeMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        return currentTimeMillis;
    }

    /**
     * The calendar round trip keeps the instant, so the result equals date.getTime(), the
     * milliseconds since the epoch.
     */
    public static long toUtcMillis(Date date) {

        Calendar cal = CalendarFactory.utcCalendar();
        cal.setTime(date);
        cal.setTimeZone(TimeZone.getTimeZone("UTC"));
        return cal.getTime().getTime();
    }

    /**
     * Parses with the ISO pattern from Constants, in UTC. Text that fails to parse gives null
     * instead of an exception.
     */
    public static Date parseDate(String strDate) {

        Date date = null;

        try {
            SimpleDateFormat dateFormat = DateFormats.getFullDateFormat();
            date = dateFormat.parse(strDate);

        } catch (ParseException e) {
        }
        return date;
    }

    /**
     * Re-formats an ISO date-time string as a zero-padded 12-hour time with a marker, such as
     * "09:05 AM". Both formats use the default time zone, so the clock time in the text is kept.
     * Unparseable text returns null.
     */
    public static String toTimeOnly(String a_string) {

        String timeString = null;

        try {

            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(Constants.isoDateTimePattern);
            Date date = sdf.parse(a_string);

            SimpleDateFormat formatTimeOnly = new SimpleDateFormat("hh:mm a");
            timeString = formatTimeOnly.format(date);

            return timeString;

        } catch (ParseException e) {
        }

        return timeString;
    }

    /**
     * Parses minutes as a decimal integer, so non-numeric text throws NumberFormatException. A
     * negative value moves the date forward.
     */
    public static Date minutesBefore(Date date, String minutes) {
        int numMin = Integer.parseInt(minutes);
        Calendar calendar = newUtcCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, -numMin);
        return calendar.getTime();
    }

    /**
     * Subtracts in a UTC calendar; 10:00 minus 90 gives 8:30. Calendar.add rolls over hours and
     * days as needed.
     */
    public static Date minutesBefore(Date date, int minutes) {
        Calendar calendar = newUtcCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, -minutes);
        return calendar.getTime();
    }

    /**
     * Uses the caller-configured pattern from initDateFormat, in UTC.
     */
    public static String formatDate(Date date) {
        if (dateFormat == null) {
            throw new IllegalStateException("Make sure to inialize date util by calling initDateFormat()");
        }
        Calendar cal = CalendarFactory.utcCalendar();
        cal.setTime(date);
        return dateFormat.format(cal.getTime());
    }

    /**
     * Turns an ISO string into the configured date format, and unparseable text gives an empty
     * string. If initDateFormat hasn't run, the IllegalStateException is caught and printed, and
     * the input string comes back unchanged.
     */
    public static String formatDateString(String date) {

        String formatedDate = date;

        try {
            if (!Validator.isNull(parseDate(date))) {

                if (dateFormat == null) {
                    throw new IllegalStateException("Make sure to inialize date util by calling initDateFormat()");
                }
                Calendar cal = CalendarFactory.utcCalendar();
                cal.setTime(parseDate(date));
                formatedDate = dateFormat.format(cal.getTime());
            }else{
                formatedDate= "";
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return formatedDate;
    }

    /**
     * The weekday pattern is the configured date pattern plus " \n EEEE". The result is the date,
     * a line break, then the full weekday name.
     */
    public static String formatWeekday(Date date) {
        if (weekdayFormat == null) {
            throw new IllegalStateException("Make sure to inialize date util by calling initDateFormat()");
        }
        Calendar cal = CalendarFactory.utcCalendar();
        cal.setTime(date);
        return weekdayFormat.format(cal.getTime());
    }

    public static Calendar newUtcCalendar() {
        return new GregorianCalendar(TimeZone.getTimeZone("UTC"));
    }

    /**
     * dateConfig must be a valid SimpleDateFormat pattern, and both the date and weekday formats
     * use it. All four formats are set to UTC.
     */
    public static void initDateFormat(String dateConfig) {
        dateFormat = new SimpleDateFormat(dateConfig);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        weekdayFormat = DateFormats.getWeekdayFormat(dateConfig);
        timeFormat = DateFormats.getTimeFormat();
        fullDateFormat = DateFormats.getFullDateFormat();
    }

    /**
     * Uses the default locale and time zone for the current date, with the month name first.
     * getDayMonthLabel puts the day first instead.
     */
    public static String getMonthDayLabel(){
        return new SimpleDateFormat("MMMM d").format(new Date());
    }

    public static String getDayMonthLabel(){
        return new SimpleDateFormat("d MMMM").format(new Date());
    }

    /**
     * Parses and re-formats with the ISO pattern in the default zone, shifting the time back by
     * minutesBefore. Any failure returns the input text unchanged.
     */
    public static String formatMinutesBefore(String date,int minutesBefore){

        try{
            SimpleDateFormat dateFormat = new SimpleDateFormat(Constants.isoDateTimePattern);
            date = dateFormat.format(minutesBefore(dateFormat.parse(date),minutesBefore));
        } catch(Exception e){}

        return date;

    }


}
