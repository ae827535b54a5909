/*
 * Adds a session to the device calendar, and removes it, through the Calendar content provider.
 * Both operations first check a feature flag and calendar permission, and report every outcome
 * only through their callback. onPermissionResult covers both the flag being off and the
 * permission being missing. The add path keeps the calendar ids it finds in an instance field,
 * inserts the event into the first calendar, and attaches a 15-minute alert reminder. The remove
 * path deletes by the event id stored on a bookmark.
 */
package com.norrilio.gevx2016.helpers;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v4.app.ActivityCompat;

import com.norrilio.gevx2016.AppConfigHolder;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.engine.api.model.BookmarkResponse;
import com.norrilio.gevx2016.model.Session;

import java.util.GregorianCalendar;
import java.util.TimeZone;

public class CalendarHelper {

    /**
     * Filled from the calendars query, but only reassigned when that query returns rows. On a
     * reused instance, ids from an earlier call therefore remain.
     */
    private int[] calendarIds;

    /**
     * Returns true only when an event was inserted. With the flag off it calls
     * onPermissionResult(false). With neither calendar permission it passes
     * shouldShowCustomCalendarMessage() from the cache prefs instead. Either permission on its own
     * lets the insert be tried.
     */
    public boolean addEventToCalendar(Context context, Session session, AddCallback addCallback) {

        if (!AppConfigHolder.FlagLookup.find("isca_pc_conf_2019").isEnabled()) {
            addCallback.onPermissionResult(false);
            return false;
        }

        boolean writeCalendarPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
        boolean readCalendarPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
        if(!(writeCalendarPermission || readCalendarPermission)){
            boolean hasShownCustomMessage = CachePrefs.requireInstance().shouldShowCustomCalendarMessage();
            addCallback.onPermissionResult(hasShownCustomMessage);
            return false;
        } else {
            String[] projection = new String[]{"_id", "account_name"};
            ContentResolver cr = context.getContentResolver();
            // Each row gives a calendar's id and account name. The loop walks rows in cursor
            // order, so index 0 is the first calendar returned.
            Cursor calendars = cr.query(Uri.parse("content://com.android.calendar/calendars"), projection, null, null, null);
            String[] calNames = null;

            if (calendars.moveToFirst()) {
                calNames = new String[calendars.getCount()];
                calendarIds = new int[calendars.getCount()];
                for (int i = 0; i < calNames.length; i++) {
                    calendarIds[i] = calendars.getInt(0);
                    calNames[i] = calendars.getString(1);
                    calendars.moveToNext();
                }
            }

            ContentValues cv;
            long startMillis = 0;
            long endMillis = 0;
            // The device's default zone, stored as the event's time zone next to the session's
            // local start and end times.
            TimeZone timeZone = new GregorianCalendar().getTimeZone();

            boolean result = false;
            if (calendarIds != null && calendarIds.length != 0) {
                int calIndex = 0;

                cv = new ContentValues();
                startMillis = session.getLocalStartDate().getTime();
                endMillis = session.getLocalEndDate().getTime();
                cv.put(CalendarContract.Events.DTSTART, startMillis);
                cv.put(CalendarContract.Events.DTEND, endMillis);
                cv.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.getID());
                // The title is the app name, a colon, and the session title.
                cv.put(CalendarContract.Events.TITLE, String.format("%s: %s", EventManager.getInstance().getAppName(), session.title));
                cv.put(CalendarContract.Events.CALENDAR_ID, calendarIds[calIndex]);
                Uri newEvent = cr.insert(CalendarContract.Events.CONTENT_URI, cv);

                // The provider's returned URI ends with the new event's id. That id is used for
                // the reminder and handed to onSuccess.
                String eventId = newEvent.getLastPathSegment();
                addReminder(context, eventId);
                addCallback.onSuccess(eventId);
                result = true;
            } else {
                addCallback.onFailure();
            }
            return result;
        }
    }

    /**
     * Adds an alert 15 minutes before the event. It is skipped without write permission, because
     * the add path also runs with read permission alone.
     */
    private void addReminder(Context context, String eventId) {
        ContentValues reminders = new ContentValues();

        reminders.put(CalendarContract.Reminders.EVENT_ID, eventId);
        reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        reminders.put(CalendarContract.Reminders.MINUTES, 15);

        boolean writeCalendarPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
        if(writeCalendarPermission){
            context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminders);
        }
    }

    /**
     * Applies the same flag and permission gating as the add path, then deletes the event whose id
     * the bookmark holds. onSuccess receives that id as a string; onFailure fires when no row was
     * deleted.
     */
    public void removeCalendarEvent(Context context, BookmarkResponse bookmark, RemoveCallback removeCallback) {
        if (!AppConfigHolder.FlagLookup.find("isca_pc_conf_2019").isEnabled()) {
            removeCallback.onPermissionResult(false);
            return;
        }
        boolean writeCalendarPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
        boolean readCalendarPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
        if(!(writeCalendarPermission || readCalendarPermission)){
            boolean customMessageShown = CachePrefs.requireInstance().shouldShowCustomCalendarMessage();
            removeCallback.onPermissionResult(customMessageShown);
            return;
        }


        ContentResolver cr = context.getContentResolver();
        ContentValues values = new ContentValues();
        Uri deleteUri = null;

        deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, bookmark.getCalendarEventId());
        int deleteEvent = cr.delete(deleteUri, null, null);

        if (deleteEvent > 0) {
            removeCallback.onSuccess(deleteUri.getLastPathSegment());
        } else {
            removeCallback.onFailure();
        }
    }

    /**
     * onPermissionResult receives false when the feature is off, and the custom-message preference
     * when permission is missing.
     */
    public interface RemoveCallback {
        void onFailure();

        void onSuccess(String pathSegment);

        void onPermissionResult(boolean customMessageShown);
    }

    /**
     * Same contract as RemoveCallback; onSuccess receives the new event's id.
     */
    public interface AddCallback {
        void onFailure();

        void onSuccess(String pathSegment);

        void onPermissionResult(boolean customMessageShown);
    }
}
