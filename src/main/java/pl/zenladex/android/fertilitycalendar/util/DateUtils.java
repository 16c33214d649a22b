/*
 * Clears the time-of-day fields of a Calendar in place, so that calendars on the same day compare
 * equal. truncateTime is a second name for the same call.
 */
package pl.zenladex.android.fertilitycalendar.util;

import java.util.Calendar;

/**
 * Day arithmetic on calendars, changed in place.
 */
public class DateUtils {

    /**
     * Sets the calendar to midnight of its own day.
     */
    public static void truncateToDay(Calendar calendar) {
        // HOUR_OF_DAY is used rather than HOUR, so an afternoon time also goes to midnight and not
        // to noon.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static void truncateTime(Calendar calendar) {
        truncateToDay(calendar);
    }
}
