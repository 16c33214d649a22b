package com.prolificinteractive.materialcalendarview;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the calendar library's day under the name the app calls: the same day type as
 * CalendarDay.
 */
public class b extends CalendarDay {

    b(int year, int month, int day) {
        super(year, month, day);
    }

    /** The day that the calendar falls on. */
    public static b a(Calendar calendar) {
        return new b(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** Year. */
    public int b() {
        return year;
    }

    /** Month, as Calendar.MONTH. */
    public int c() {
        return month;
    }

    /** Day of the month. */
    public int d() {
        return day;
    }

    /** The day's midnight. */
    public Date e() {
        return f().getTime();
    }

    /** A new calendar at the day's midnight. */
    public Calendar f() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }
}
