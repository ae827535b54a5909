/*
 * Parses a UTC timestamp with the full format and checks that the time and weekday formats print
 * it in UTC, so 14:30Z shows as 2:30 PM.
 */
package com.norrilio.gevx2016.helpers;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateFormatsTest {

    @Test
    public void sessionTimesReadAndPrintInUtc() throws Exception {
        Date start = DateFormats.getFullDateFormat().parse("2019-03-05T14:30:00.000Z");

        assertEquals("2:30 PM", DateFormats.getTimeFormat().format(start));
        // The weekday format adds a line break and the day name after the given pattern.
        assertEquals("5 Mar \n Tuesday", DateFormats.getWeekdayFormat("d MMM").format(start));
    }
}
