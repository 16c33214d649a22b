/*
 * Turns chart x values into day and short-month labels by reading each value as epoch
 * milliseconds. All instances share the one static SimpleDateFormat.
 */
package pl.zenladex.android.fertilitycalendar.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Provides x-axis label formatting.
 * 
 *
 */
public class DateAxisFormatter implements IAxisValueFormatter {
	
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMM");

	@Override
	public String getFormattedValue(float value, AxisBase axis) {
        String result;
	    try {
            Date xDate = new Date((long)value);
            result = dateFormat.format(xDate);
        } catch (Exception e) {
            // If formatting throws, the raw float is shown as the label instead, e.g. 12.5 becomes
            // "12.5".
            result = "" + value;
        }
        return result;
	}

}
