package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Stand-in for the chart library's chart part with a text colour.
 */
public abstract class ComponentBase {
    int textColor = Color.BLACK;

    public void setTextColor(int color) {
        textColor = color;
    }
}
