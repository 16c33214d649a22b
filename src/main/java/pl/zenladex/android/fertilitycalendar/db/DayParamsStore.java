/*
 * Keeps one row per calendar day in a local SQLite table, holding temperature, four flags and a
 * note, and reads rows back as DayParameters. A caller builds the store, calls open() to get the
 * writable database, then saves or queries, then calls close(). The database field stays null
 * until open() runs, so any other call before it fails. Every date written or queried is first cut
 * to midnight, so one day maps to one exact stored value. The nested helper creates the table and
 * migrates older schema versions.
 */
package pl.zenladex.android.fertilitycalendar.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pl.zenladex.android.fertilitycalendar.model.DayParameters;
import pl.zenladex.android.fertilitycalendar.util.DateUtils;

/**
 * Controls the database access for trait and symptoms parameters.
 * 
 *
 */
public class DayParamsStore {
    /**
     * Tag shared by the store and the nested helper for debug and warning log messages.
     */
    private static final String logTag = DayParamsStore.class.toString();
    
	private SQLiteDatabase database;
    private DatabaseHelper dbHelper;
    /**
     * Projection used by both queries; cursorToDayParams looks each column up by name, so the
     * order here does not matter.
     */
    private String[] columns = new String[] {
            DatabaseHelper.C_ID, 
            DatabaseHelper.C_DATETIME, 
            DatabaseHelper.C_TEMPERATURE_C, 
            DatabaseHelper.C_TEMPERATURE_F, 
            DatabaseHelper.C_ICON_ID, 
            DatabaseHelper.C_PILL, 
            DatabaseHelper.C_DOCTOR, 
            DatabaseHelper.C_INTERCOURSE, 
            DatabaseHelper.C_PERIOD, 
            DatabaseHelper.C_NOTE };
    private final Context context;
    
    /**
     * Only builds the helper; no database is opened or created until open() calls
     * getWritableDatabase().
     */
    public DayParamsStore(Context cont){
        this.context = cont;
        dbHelper = new DatabaseHelper(context, DatabaseHelper.DATABASE_NAME,
                                        null, DatabaseHelper.DATABASE_VERSION);
    }
    
    /**
     * Converts db row to traits and symptoms storage object.
     * @param cursor pointing to a db row
     * @return new <code>DayParameters</code> object
     */
    private DayParameters cursorToDayParams(Cursor cursor) {
        // Builds a fresh object from the current row without moving the cursor. Flag columns hold
        // 0 or 1, so > 0 turns them back into booleans.
        DayParameters dp = new DayParameters();
        dp.setDayId(cursor.getLong(cursor.getColumnIndex(
                        DatabaseHelper.C_ID)));
        dp.setTimestamp(cursor.getLong(cursor.getColumnIndex(
                        DatabaseHelper.C_DATETIME)));
        // Order matters: setCelsius also writes Fahrenheit, then setFahrenheit overwrites it and
        // recomputes Celsius, so after both calls Celsius is derived from the stored Fahrenheit
        // value.
        dp.setCelsius(cursor.getFloat(cursor.getColumnIndex(
                        DatabaseHelper.C_TEMPERATURE_C)));
        dp.setFahrenheit(cursor.getFloat(cursor.getColumnIndex(
                        DatabaseHelper.C_TEMPERATURE_F)));
        dp.setDoctor(cursor.getInt(cursor.getColumnIndex(
                        DatabaseHelper.C_DOCTOR)) > 0);
        dp.setPill(cursor.getInt(cursor.getColumnIndex(
                        DatabaseHelper.C_PILL)) > 0);
        dp.setIntercourse(cursor.getInt(cursor.getColumnIndex(
                        DatabaseHelper.C_INTERCOURSE)) > 0);
        dp.setPeriod(cursor.getInt(cursor.getColumnIndex(
                        DatabaseHelper.C_PERIOD)) > 0);
        dp.setNote(cursor.getString(cursor.getColumnIndex(
                        DatabaseHelper.C_NOTE)));
        return dp;
    }
    
    /**
     * Inserts or updates (when primary key present) an entry.
     * @param dayParams - <code>DayParameters</code> object to store in db
     * @return the row ID of the inserted / updated row
     */
    public long saveDayParams(DayParameters dayParams) {
        // The timestamp must be set, since unboxing a null Long here throws NullPointerException.
        // Cutting it to midnight gives every save for one day the same stored value, which
        // getDayParams matches exactly.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dayParams.getTimestamp());
        DateUtils.truncateToDay(cal);
        ContentValues cv = new ContentValues();
        cv.put(DatabaseHelper.C_DATETIME, cal.getTimeInMillis());
        cv.put(DatabaseHelper.C_TEMPERATURE_C, dayParams.getCelsius());
        cv.put(DatabaseHelper.C_TEMPERATURE_F, dayParams.getFahrenheit());
        // Booleans are written as 1 or 0 to fit the INTEGER flag columns.
        cv.put(DatabaseHelper.C_PILL, dayParams.isPill() ? 1 : 0);
        cv.put(DatabaseHelper.C_DOCTOR, dayParams.isDoctor() ? 1 : 0);
        cv.put(DatabaseHelper.C_INTERCOURSE, dayParams.isIntercourse() ? 1 : 0);
        cv.put(DatabaseHelper.C_PERIOD, dayParams.isPeriod() ? 1 : 0);
        cv.put(DatabaseHelper.C_NOTE, dayParams.getNote());
        long result;
        // A set dayId selects an update of that row; otherwise a new row is inserted. The return
        // differs by branch: update gives the number of rows changed, insert gives the new row ID
        // or -1 if the insert failed.
        if (dayParams.getDayId() != null) {
            // update
            Log.d(logTag, "ID found, updating " + dayParams.getDayId());
            result = database.update(DatabaseHelper.TABLE_DAYPARAMS, cv, 
                DatabaseHelper.C_ID + "=" + dayParams.getDayId(), null);
        } else {
            // insert
            Log.d(logTag, "ID not found, inserting " + dayParams.getDayId());
            result = database.insert(DatabaseHelper.TABLE_DAYPARAMS, null, cv);
        }
        return result;
    }
    
    /**
     * Returns all day parameters in the given time frame.
     * @param calFrom - the first day included in the selection.
     * @param calTo - the last day included in the selection.
     * @return the list of days with traits and symptoms inside the given 
     * date range.
     */
    public List<DayParameters> getDayParamsBetween(Calendar calFrom, Calendar calTo) {
        // Truncates the caller's calFrom in place, so the range starts at midnight of the first
        // day.
        DateUtils.truncateToDay(calFrom);
        // This changes the caller's calendars. calTo is moved to the last millisecond of its day,
        // e.g. the 5th at 14:00 becomes the 5th at 23:59:59.999, so every row stored for the last
        // day is included and none stored at the next midnight.
        calTo.add(Calendar.DAY_OF_MONTH, 1);
        DateUtils.truncateToDay(calTo);
        calTo.add(Calendar.MILLISECOND, -1);
        
        List<DayParameters> dayParamsList = new ArrayList<>();
        // Both ends are inclusive: for the 1st to the 5th the filter covers the 1st at
        // 00:00:00.000 through the 5th at 23:59:59.999, in epoch milliseconds.
        String query = DatabaseHelper.C_DATETIME + " >= " + calFrom.getTimeInMillis() + 
                         " AND " + DatabaseHelper.C_DATETIME + " <= " + calTo.getTimeInMillis();
        Cursor cursor = database.query(DatabaseHelper.TABLE_DAYPARAMS, columns, 
                                        query, null, null, null, null);
        // On an empty result moveToFirst fails and isAfterLast is already true, so the loop does
        // not run and an empty list is returned.
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            dayParamsList.add(cursorToDayParams(cursor));
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return dayParamsList;
    }
    
    /**
     * Must run before any save, query or close, because it sets the database field they use.
     * Returning this allows new DayParamsStore(context).open() in one expression.
     */
    public DayParamsStore open() {
        database = dbHelper.getWritableDatabase();
        return this;
    }
    
    /**
     * Returns the entry for the day of calDay, or null if there is none. calDay is truncated in
     * place so it equals the midnight value saveDayParams stored; the limit of "1" keeps only the
     * first matching row.
     */
    public DayParameters getDayParams(Calendar calDay) {
        DateUtils.truncateToDay(calDay);
        String query = DatabaseHelper.C_DATETIME + " = " + calDay.getTimeInMillis();
        Cursor cursor = database.query(DatabaseHelper.TABLE_DAYPARAMS, columns, 
                                        query, null, null, null, null, "1");
        cursor.moveToFirst();
        DayParameters dp = null;
        if (!cursor.isAfterLast()) {
            dp = cursorToDayParams(cursor);
        }
        cursor.close();
        return dp;
    }
    
    public void close() {
        database.close();
    }
    
    /**
     * Owns the schema: column names, the table definition, and the create and upgrade steps that
     * SQLiteOpenHelper runs on first open or when the stored version is lower than
     * DATABASE_VERSION.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        // database constants
        public static final String C_ID = "_id";
        public static final String C_DATETIME = "date";
        public static final String C_TEMPERATURE_C = "temperature";
        public static final String C_TEMPERATURE_F = "temperaturef";
        public static final String C_ICON_ID = "icon";
        public static final String C_PILL = "pill";
        public static final String C_DOCTOR = "doctor";
        public static final String C_INTERCOURSE = "intercourse";
        public static final String C_PERIOD = "period";
        public static final String C_NOTE = "note";
        
        private static final String DATABASE_NAME = "database.db";
        /**
         * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases; onUpgrade must
         * bring them to this value or the table is rebuilt empty.
         */
        private static final int DATABASE_VERSION = 3;
        public static final String TABLE_DAYPARAMS = "dayparams";
        
        // Database creation SQL statement
        private static final String TABLE_CREATE = "create table"
                + " " + TABLE_DAYPARAMS
                + " (" + C_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + C_DATETIME + " TEXT NOT NULL, "
                + C_TEMPERATURE_C + " REAL NOT NULL, "
                + C_TEMPERATURE_F + " REAL NOT NULL, "
                + C_ICON_ID + " INTEGER DEFAULT 0 NOT NULL, "
                + C_PILL + " INTEGER DEFAULT 0 NOT NULL, "
                + C_DOCTOR + " INTEGER DEFAULT 0 NOT NULL, "
                + C_INTERCOURSE + " INTEGER DEFAULT 0 NOT NULL, "
                + C_PERIOD + " INTEGER DEFAULT 0 NOT NULL, "
                + C_NOTE + " TEXT NOT NULL);";
                
        public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        /* (non-Javadoc)
         * @see android.database.sqlite.SQLiteOpenHelper#onCreate(android.database.sqlite.SQLiteDatabase)
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            // Called by SQLiteOpenHelper only when the database has no schema yet, so the table is
            // created once with all current columns.
            db.execSQL(TABLE_CREATE);
        }

        /* (non-Javadoc)
         * @see android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.sqlite.SQLiteDatabase, int, int)
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Version 2 lacks the four flag columns. They are added with default 0, so existing
            // rows read as all flags unset, and oldVersion is moved to 3 to record the step.
            if (oldVersion == 2) {
                // update table with additional fields
                final String SQL_ALTER_TEMPLATE = "ALTER TABLE " + TABLE_DAYPARAMS + 
                                                    " ADD COLUMN "; 
                db.execSQL(SQL_ALTER_TEMPLATE + C_PILL + " INTEGER DEFAULT 0 NOT NULL");
                db.execSQL(SQL_ALTER_TEMPLATE + C_DOCTOR + " INTEGER DEFAULT 0 NOT NULL");
                db.execSQL(SQL_ALTER_TEMPLATE + C_INTERCOURSE + " INTEGER DEFAULT 0 NOT NULL");
                db.execSQL(SQL_ALTER_TEMPLATE + C_PERIOD + " INTEGER DEFAULT 0 NOT NULL");
                oldVersion = 3;
            }
            Log.d(logTag, "after upgrade logic, at version " + oldVersion);
            // Any version the steps above cannot migrate, such as 1, ends here: the table is
            // dropped and recreated empty, so all stored days are lost.
            if (oldVersion != DATABASE_VERSION) {
                Log.w(logTag, "Destroying old data during upgrade");
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_DAYPARAMS);
                onCreate(db);
            }
        }

    }

}
