/*
 * Pairs a date with its day number in the cycle; a plain holder with no checks, so the date may be
 * null and the day 0.
 */
package pl.zenladex.android.fertilitycalendar.model;

import java.util.Date;

/**
 * Stores cycle day and date to display.
 * 
 *
 */
public class CycleDay {
	private Date date;
	private int cycleDay;
	
	public Date getDate() {
		return date;
	}
	public void setCycleDay(int cycleDay) {
		this.cycleDay = cycleDay;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	public int getCycleDay() {
		return cycleDay;
	}

}
