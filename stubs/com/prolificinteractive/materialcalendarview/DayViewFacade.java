package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the calendar library's facade: what the decorators set on one day.
 */
public class DayViewFacade {
    Drawable background;
    final List<Object> spans = new ArrayList<>();

    public void setBackgroundDrawable(Drawable drawable) {
        background = drawable;
    }

    /** Adds a span over the day's label. */
    public void addSpan(Object span) {
        spans.add(span);
    }
}
