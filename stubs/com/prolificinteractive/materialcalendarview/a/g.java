package com.prolificinteractive.materialcalendarview.a;

import com.prolificinteractive.materialcalendarview.b;

/**
 * Stand-in for the calendar library's title formatter: the title for the shown month.
 */
public interface g {

    CharSequence a(b day);
}
