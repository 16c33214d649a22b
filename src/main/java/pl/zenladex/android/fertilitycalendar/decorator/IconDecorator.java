/*
 * Marks the days in a fixed set with one icon. shouldDecorate checks set membership, and decorate
 * attaches an IconSpan that draws the icon inside the day cell.
 */
package pl.zenladex.android.fertilitycalendar.decorator;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * A decorator for icons below date.
 * 
 *
 */
public class IconDecorator implements DayViewDecorator {
	
	private Context context;
	private HashSet<CalendarDay> dates;
	private int iconResId;

	public IconDecorator(Context contextIn, int iconResIdIn,
            Collection<CalendarDay> datesIn) {
		context = contextIn;
		dates = new HashSet<>(datesIn);
		iconResId = iconResIdIn;
	}
	
	
	@Override
	public void decorate(DayViewFacade dayViewFacade) {
		// A new span is created on each call, so each decorated day gets its own span instance.
		dayViewFacade.addSpan(new IconSpan(context, iconResId));
	}

	@Override
	public boolean shouldDecorate(CalendarDay day) {
		return dates.contains(day);
	}

}
