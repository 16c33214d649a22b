package com.prolificinteractive.materialcalendarview;

/**
 * Stand-in for the calendar library's month listener: called with the first day of the new month.
 */
public interface OnMonthChangedListener {

    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
