package com.prolificinteractive.materialcalendarview;

/**
 * Stand-in for the calendar library's date listener: called when a day is tapped.
 */
public interface OnDateSelectedListener {

    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
