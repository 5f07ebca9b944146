/*
 * Serves the calendar provider from an in-memory SQLite database: onCreate builds the calendars,
 * events and reminders tables and seeds one calendar with id 1. Query, insert, update and delete
 * each take the table name from the URI's first path segment. For query, update and delete, item()
 * narrows the where clause to one row when the URI ends in an id.
 */
package launcher;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;

import org.robolectric.Robolectric;

/**
 * The device's calendar, which the host gives it: CalendarContract's provider (content://com.android.calendar) with
 * one local calendar (id 1) and the calendars, events and reminders tables, kept in an in-memory SQLite database for
 * the run. An item URI (.../events/ID) names one row.
 */
public class DeviceCalendar extends ContentProvider {
    private SQLiteDatabase db;

    /** Registers the calendar provider with Robolectric. */
    public static DeviceCalendar install() {
        return Robolectric.buildContentProvider(DeviceCalendar.class).create(CalendarContract.AUTHORITY).get();
    }

    @Override
    public boolean onCreate() {
        // A null path makes the database live in memory only, so each new provider starts empty
        // apart from the seeded calendar.
        db = SQLiteDatabase.create(null);
        db.execSQL("create table calendars (_id integer primary key, name text)");
        db.execSQL("create table events (_id integer primary key, calendar_id integer, title text, description text,"
                + " dtstart integer, dtend integer, rrule text, eventTimezone text)");
        db.execSQL("create table reminders (_id integer primary key, event_id integer, minutes integer, method integer)");
        // Events whose calendar_id is 1 belong to this row; nothing in the schema enforces that
        // link.
        db.execSQL("insert into calendars (_id, name) values (1, 'local')");
        return true;
    }

    private static String item(Uri uri, String selection) {
        // With more than one segment, e.g. events/7, the caller's selection is replaced by "_id =
        // 7"; parseId reads the last segment as a number.
        return uri.getPathSegments().size() > 1 ? "_id = " + ContentUris.parseId(uri) : selection;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(uri.getPathSegments().get(0), projection, item(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(uri.getPathSegments().get(0), null, values);
        // SQLite's insert returns -1 on failure, which becomes null; row 5 inserted via .../events
        // yields .../events/5.
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(uri.getPathSegments().get(0), item(uri, selection), selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(uri.getPathSegments().get(0), values, item(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
