package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

/**
 * Stand-in for the chart library's line chart: the grid background, the line through the points
 * with their values, and under it the x axis labels from the axis's value formatter.
 */
public class LineChart extends Chart {
    /**
     * Both y axes and the legend are only held: their text colours are never used, and none of
     * them is drawn. The chart library draws y-axis labels on both sides and a legend.
     */
    private final AxisBase axisLeft = new AxisBase();
    private final AxisBase axisRight = new AxisBase();
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawGridBackground;
    private int gridBackgroundColor = Color.LTGRAY;
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public AxisBase getAxisLeft() {
        return axisLeft;
    }

    public AxisBase getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    @Override
    protected boolean hasData() {
        return data != null && !data.getEntries().isEmpty();
    }

    @Override
    protected void drawData(Canvas canvas) {
        float margin = 4 * paint.getTextSize();
        float left = margin;
        float top = margin;
        float right = getWidth() - margin;
        float bottom = getHeight() - margin;
        if (drawGridBackground) {
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        List<Entry> entries = data.getEntries();
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (Entry entry : entries) {
            minX = Math.min(minX, entry.getX());
            maxX = Math.max(maxX, entry.getX());
            minY = Math.min(minY, entry.getY());
            maxY = Math.max(maxY, entry.getY());
        }
        float spanX = maxX > minX ? maxX - minX : 1;
        float spanY = maxY > minY ? maxY - minY : 1;
        Path line = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            float x = left + (entry.getX() - minX) / spanX * (right - left);
            float y = bottom - (entry.getY() - minY) / spanY * (bottom - top);
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(data.getValueTextColor());
            canvas.drawText(String.format("%.1f", entry.getY()), x, y - paint.getTextSize() / 2, paint);
            xAxis.drawLabel(canvas, paint, entry.getX(), x, bottom + 2 * paint.getTextSize(), getWidth());
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(data.getColor());
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
    }
}
