package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library's axis.
 */
public class AxisBase extends ComponentBase {
}
