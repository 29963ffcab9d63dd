/*
 * Adds and removes system calendar events through the CalendarContract content provider.
 * addCalendarEvent picks the first calendar found, inserts an event with an alarm, then inserts a
 * reminder tied to the new event id. deleteCalendarEvent removes events whose title, start and end
 * match exactly. Both need calendar permissions granted beforehand, and both report failure as
 * false after printing any exception.
 */
package cn.com.elrotor.mobile.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * 系统日历提醒：添加、删除事件
 */
public class CalendarReminderUtils {

    /**
     * Returns the id of the first calendar the resolver lists, or -1 when the query throws,
     * returns null or has no rows. The provider decides which calendar comes first.
     */
    private static long findCalendarId(Context context) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * @return 是否添加成功
     */
    public static boolean addCalendarEvent(Context context, String title, long startTime, long endTime) {
        long calendarId = findCalendarId(context);
        if (calendarId < 0) {
            return false;
        }
        try {
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.DTSTART, startTime);
            event.put(CalendarContract.Events.DTEND, endTime);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // The provider requires EVENT_TIMEZONE for events that are not all-day; without it the
            // insert is rejected.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            // The new event's id is the last path segment of the returned URI, so ".../events/42"
            // gives 42. MINUTES set to 0 raises the alert at the start time itself.
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
            reminder.put(CalendarContract.Reminders.MINUTES, 0);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            return context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @return 是否删除了该事件
     */
    public static boolean deleteCalendarEvent(Context context, String title, long startTime, long endTime) {
        try {
            return context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DTSTART + "=? AND " + CalendarContract.Events.DTEND + "=?",
                    new String[]{title, String.valueOf(startTime), String.valueOf(endTime)}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
