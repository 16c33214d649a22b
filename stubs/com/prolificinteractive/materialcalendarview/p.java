package com.prolificinteractive.materialcalendarview;

/**
 * Stand-in for the calendar library's date listener: called when a day is tapped.
 */
public interface p {

    void a(MaterialCalendarView widget, b date, boolean selected);
}
