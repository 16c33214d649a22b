package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Stand-in for the chart library's x axis: labels the points with its value formatter.
 */
public class XAxis extends AxisBase {
    private IAxisValueFormatter valueFormatter;
    private boolean avoidFirstLastClipping;
    private float labelRotationAngle;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    /** Draws the label of value x with its centre at (centerX, y), kept inside width. */
    public void drawLabel(Canvas canvas, Paint paint, float x, float centerX, float y, int width) {
        String label = valueFormatter != null ? valueFormatter.getFormattedValue(x, this) : String.valueOf(x);
        paint.setColor(textColor);
        float half = paint.measureText(label) / 2;
        if (avoidFirstLastClipping) {
            // Every label is pulled inside the width, not only the first and last, unlike the
            // chart library, which moves just those two.
            centerX = Math.max(half, Math.min(width - half, centerX));
        }
        canvas.save();
        canvas.rotate(labelRotationAngle, centerX, y);
        canvas.drawText(label, centerX - half, y, paint);
        canvas.restore();
    }
}
