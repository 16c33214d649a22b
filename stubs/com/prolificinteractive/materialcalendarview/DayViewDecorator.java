package com.prolificinteractive.materialcalendarview;

/**
 * Stand-in for the calendar library's decorator: changes how the days it applies to look.
 */
public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
