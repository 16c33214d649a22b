/*
 * Exercises DayParamsStore against Robolectric's SQLite. It covers saving, updating and reading
 * day rows, inclusive range reads, and opening database files left at older schema versions. Reads
 * are keyed by day, not by instant: a row saved at 21:15 is found by a query at 6:15 and comes
 * back with its timestamp at midnight. The version tests write database.db by hand, with the older
 * table and a version number, before the store opens it.
 */
package pl.zenladex.android.fertilitycalendar.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.zenladex.android.fertilitycalendar.model.DayParameters;

@RunWith(RobolectricTestRunner.class)
public class DayParamsStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Always minute 15 of the given hour, so no query instant falls on midnight.
     */
    private static Calendar day(int dayOfMonth, int hour) {
        return new GregorianCalendar(2026, Calendar.MAY, dayOfMonth, hour, 15);
    }

    /**
     * Midnight of the day in the default zone, which stored timestamps must equal.
     */
    private static long midnight(int dayOfMonth) {
        return new GregorianCalendar(2026, Calendar.MAY, dayOfMonth).getTimeInMillis();
    }

    private static DayParameters record(Calendar day, float celsius) {
        DayParameters record = new DayParameters();
        record.setTimestamp(day.getTimeInMillis());
        record.setCelsius(celsius);
        record.setNote("");
        return record;
    }

    @Test
    public void savesUpdatesAndReadsDays() {
        DayParamsStore store = new DayParamsStore(context).open();
        DayParameters record = record(day(10, 21), 36.6f);
        record.setPill(true);
        record.setNote("first");
        long id = store.saveDayParams(record);

        // Read with another hour of the same day, so the lookup must match on the day alone.
        DayParameters stored = store.getDayParams(day(10, 6));
        assertEquals(id, (long) stored.getDayId());
        assertEquals(midnight(10), (long) stored.getTimestamp());
        assertEquals(36.6f, stored.getCelsius(), 0.01f);
        assertTrue(stored.isPill());
        assertFalse(stored.isPeriod());
        assertEquals("first", stored.getNote());

        // The read record carries its day id, so saving it again updates the row, and the month
        // still holds one row afterwards.
        stored.setPeriod(true);
        stored.setCelsius(37.1f);
        assertEquals(1, store.saveDayParams(stored));
        DayParameters updated = store.getDayParams(day(10, 12));
        assertEquals(37.1f, updated.getCelsius(), 0.01f);
        assertTrue(updated.isPeriod());
        assertEquals(1, store.getDayParamsBetween(day(1, 0), day(31, 0)).size());
        // A day with no row gives null rather than an empty record.
        assertNull(store.getDayParams(day(11, 12)));
        store.close();
    }

    @Test
    public void aRangeHoldsBothOfItsEndDays() {
        DayParamsStore store = new DayParamsStore(context).open();
        for (int dayOfMonth = 9; dayOfMonth <= 13; dayOfMonth++) {
            // Temperatures 36.9 to 37.3, one row per day from the 9th to the 13th at 08:15.
            store.saveDayParams(record(day(dayOfMonth, 8), 36f + dayOfMonth / 10f));
        }
        // The range runs from 23:15 on the 10th to 01:15 on the 12th; hours are ignored and both
        // end days are included, giving the 10th, 11th and 12th but not the 9th or 13th.
        List<DayParameters> range = store.getDayParamsBetween(day(10, 23), day(12, 1));
        store.close();
        List<Long> days = new ArrayList<>();
        for (DayParameters entry : range) {
            days.add(entry.getTimestamp());
        }
        assertTrue(days.containsAll(Arrays.asList(midnight(10), midnight(11), midnight(12))));
        assertFalse(days.contains(midnight(9)));
        assertFalse(days.contains(midnight(13)));
    }

    /**
     * Writes the file the store will open. The old dayparams table keeps the date as TEXT holding
     * the millis, plus Celsius, Fahrenheit, icon and note columns, and one row for day 3 at
     * midnight.
     */
    private void createDatabase(int version) {
        // openOrCreateDatabase does not create missing folders, so the databases folder is made
        // first.
        context.getDatabasePath("database.db").getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("database.db"), null);
        db.execSQL("create table dayparams (_id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT NOT NULL, "
                + "temperature REAL NOT NULL, temperaturef REAL NOT NULL, icon INTEGER DEFAULT 0 NOT NULL, note TEXT NOT NULL)");
        db.execSQL("insert into dayparams (date, temperature, temperaturef, note) values ('"
                + midnight(3) + "', 36.5, 97.7, 'kept')");
        // setVersion writes SQLite's user_version, the number Android's SQLiteOpenHelper compares
        // with its own when it opens a file.
        db.setVersion(version);
        db.close();
    }

    @Test
    public void aVersion2DatabaseKeepsItsDaysAndGainsTheFlags() {
        // A version 2 file keeps its row, which starts with no flag set; a flag can then be set,
        // saved and read back.
        createDatabase(2);
        DayParamsStore store = new DayParamsStore(context).open();
        DayParameters kept = store.getDayParams(day(3, 0));
        assertEquals("kept", kept.getNote());
        assertEquals(97.7f, kept.getFahrenheit(), 0.01f);
        assertFalse(kept.hasAnyFlag());
        kept.setDoctor(true);
        store.saveDayParams(kept);
        assertTrue(store.getDayParams(day(3, 0)).isDoctor());
        store.close();
    }

    @Test
    public void aVersion1DatabaseStartsEmpty() {
        // A version 1 file's row is not kept: the store reads as empty afterwards.
        createDatabase(1);
        DayParamsStore store = new DayParamsStore(context).open();
        assertNull(store.getDayParams(day(3, 0)));
        assertEquals(0, store.getDayParamsBetween(day(1, 0), day(31, 0)).size());
        store.close();
    }
}
