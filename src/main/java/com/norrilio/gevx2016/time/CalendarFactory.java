/*
 * Builds UTC and GMT calendars, and each method also changes the JVM-wide default time zone.
 */
package com.norrilio.gevx2016.time;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * A utility class for timezones and calendars.
 */
public class CalendarFactory {

  public static Calendar utcCalendar() {
    // Makes UTC the default zone for the whole process, which affects later default-zone calendars
    // and formatters.
    TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
  }

  public static Calendar gmtCalendar() {
    // Passing null makes the next default-zone lookup fall back to the zone the JVM started with.
    TimeZone.setDefault(null);                                 // reset
    return new GregorianCalendar(TimeZone.getTimeZone("GMT"));
  }
}
