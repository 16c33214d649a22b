package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for the chart library's chart data: one line.
 */
public class LineData {
    /**
     * Holds one set; the library's takes several.
     */
    private final LineDataSet dataSet;

    public LineData(LineDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public List<Entry> getEntries() {
        return dataSet.entries;
    }

    public int getColor() {
        return dataSet.color;
    }

    public int getValueTextColor() {
        return dataSet.valueTextColor;
    }
}
