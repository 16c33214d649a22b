package com.prolificinteractive.materialcalendarview.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Stand-in for the calendar library's title formatter: the title for the shown month.
 */
public interface TitleFormatter {

    CharSequence format(CalendarDay day);
}
