/*
 * Adds an event with an alert reminder to the system calendar provider. addCalendarEvent first
 * gets a calendar id from calendarId, which takes the first calendar the provider returns or else
 * creates a local one named "ycmydata". The event and then its reminder are inserted, and each
 * step returns silently when the provider gives nothing back. The provider calls need calendar
 * read and write permission at run time.
 */
package com.raltenia.ycmydata.Utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;

import java.util.TimeZone;

/**
 * 描述：往系统日历里加事件和提醒（需要日历读写权限）
 */
public class CalendarReminderUtils {
    private static final String CALENDAR_NAME = "ycmydata";

    /**
     * The first calendar on the device; without one, a local calendar is made for this app. -1 when
     * neither can be had.
     */
    private static long calendarId(ContentResolver resolver) {
        // "First" means the first row in the provider's default order, with no filter on account
        // or visibility.
        try (Cursor cursor = resolver.query(Calendars.CONTENT_URI, new String[]{Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues calendar = new ContentValues();
        calendar.put(Calendars.NAME, CALENDAR_NAME);
        calendar.put(Calendars.ACCOUNT_NAME, CALENDAR_NAME);
        calendar.put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        calendar.put(Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME);
        calendar.put(Calendars.OWNER_ACCOUNT, CALENDAR_NAME);
        calendar.put(Calendars.VISIBLE, 1);
        calendar.put(Calendars.SYNC_EVENTS, 1);
        calendar.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER);
        calendar.put(Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // The provider lets only a sync adapter insert calendars, hence these query parameters.
        // Their account name and type match the values put above.
        Uri uri = Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(Calendars.ACCOUNT_NAME, CALENDAR_NAME)
                .appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL).build();
        Uri created = resolver.insert(uri, calendar);
        // -1 tells addCalendarEvent that no calendar is available.
        return created == null ? -1 : ContentUris.parseId(created);
    }

    /**
     * Adds an event at time (ms) with a reminder minutesBefore minutes ahead of it.
     */
    public static void addCalendarEvent(Context context, String title, String description, long time, int minutesBefore) {
        ContentResolver resolver = context.getContentResolver();
        long calendarId = calendarId(resolver);
        if (calendarId < 0) {
            return;
        }
        ContentValues event = new ContentValues();
        event.put(Events.CALENDAR_ID, calendarId);
        event.put(Events.TITLE, title);
        event.put(Events.DESCRIPTION, description);
        event.put(Events.DTSTART, time);
        // Each event lasts one hour: a start of 1 000 ms ends at 3 601 000 ms.
        event.put(Events.DTEND, time + 60 * 60 * 1000);
        // HAS_ALARM is set so the reminder row inserted below takes effect.
        event.put(Events.HAS_ALARM, 1);
        event.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri newEvent = resolver.insert(Events.CONTENT_URI, event);
        if (newEvent == null) {
            return;
        }
        ContentValues reminder = new ContentValues();
        // Links the reminder to the event by the row id parsed from the new event's URI. The
        // result of this last insert is not checked.
        reminder.put(Reminders.EVENT_ID, ContentUris.parseId(newEvent));
        reminder.put(Reminders.MINUTES, minutesBefore);
        reminder.put(Reminders.METHOD, Reminders.METHOD_ALERT);
        resolver.insert(Reminders.CONTENT_URI, reminder);
    }
}
