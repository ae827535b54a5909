/*
 * Builds SimpleDateFormat instances fixed to UTC: the ISO date-time pattern from Constants, a
 * 12-hour time, and a caller's date pattern followed by the weekday name. Each call returns a new
 * instance, so callers never share formatter state.
 */
package com.norrilio.gevx2016.helpers;

import com.norrilio.gevx2016.common.Constants;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class DateFormats {

    public static SimpleDateFormat getFullDateFormat() {
        SimpleDateFormat isoFullDateFormat = new SimpleDateFormat(Constants.isoDateTimePattern);
        isoFullDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return isoFullDateFormat;
    }

    public static SimpleDateFormat getTimeFormat() {
        SimpleDateFormat formatTimeOnly= new SimpleDateFormat("h:mm a");
        formatTimeOnly.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatTimeOnly;
    }

    public static SimpleDateFormat getWeekdayFormat(String dateFormat) {
        // A pattern such as "d MMM" becomes "d MMM \n EEEE", which prints the date, a line break,
        // then the full weekday.
        SimpleDateFormat formatWeekday = new SimpleDateFormat(dateFormat + " \n EEEE");
        formatWeekday.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatWeekday;
    }
}
