package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * Stand-in for the chart library's line: its points, label and colours.
 */
public class LineDataSet {
    final List<Entry> entries;
    final String label;
    int color = Color.BLUE;
    int valueTextColor = Color.BLACK;

    public LineDataSet(List<Entry> entries, String label) {
        // Null kept; the library's DataSet makes an empty list.
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }
}
