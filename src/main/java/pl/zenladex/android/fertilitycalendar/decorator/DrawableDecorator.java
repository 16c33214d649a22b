/*
 * Paints one background drawable behind each calendar day in a fixed set. The calendar view asks
 * shouldDecorate for each day and calls decorate for the days that match.
 */
package pl.zenladex.android.fertilitycalendar.decorator;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

public class DrawableDecorator implements DayViewDecorator {
	
	private Context context;
	private HashSet<CalendarDay> dates;
	private Drawable drawable;

	public DrawableDecorator(Context contextIn, Drawable drawableIn, Collection<CalendarDay> datesIn) {
		context = contextIn;
		drawable = drawableIn;
		// Copying into a HashSet gives constant-time lookups and ignores later changes to the
		// caller's collection; duplicate days collapse into one.
		dates = new HashSet<>(datesIn);
	}
	
	
	@Override
	public void decorate(DayViewFacade dayViewFacade) {
		dayViewFacade.setBackgroundDrawable(drawable);
	}

	@Override
	public boolean shouldDecorate(CalendarDay day) {
		return dates.contains(day);
	}

}
