package pl.zenladex.android.fertilitycalendar.cycle;

import java.util.Calendar;
import java.util.Date;

import pl.zenladex.android.fertilitycalendar.util.DateUtils;

/**
 * Stores the cycle description and points out the phase of the cycle for the given date.
 *
 */
public class CycleCalculator {
	
	// cycle description
	private int cycleLength;
	private Calendar cycleStart = Calendar.getInstance();
	private int fertileStart;
	private int fertileEnd;
	private int ovulationDay;
	
	public CycleCalculator(int cycleLengthIn, Date startDate) {
		this.cycleStart.setTimeInMillis(startDate.getTime());
		this.cycleLength = cycleLengthIn;
		// Day offsets from the cycle start, scaled by how far the length differs from 28. For 28
		// days: fertile 9..16, ovulation 13. For 30 days: fertile 11..18, ovulation 15.
		this.fertileStart = 9 - (28 - cycleLengthIn);
		this.fertileEnd =  fertileStart + 7;
		this.ovulationDay = cycleLengthIn - 15; 
	}

	/**
	 * Calculates the date difference, ignoring time information.
	 * 
	 * @param startDate - earlier date
	 * @param endDate - later date
	 * @return The number of days between the given dates
	 */
	public int daysBetween(Calendar startDate, Calendar endDate) {
		// Both calendars are passed to truncateToDay before their millis are read, so the time of
		// day is ignored.
		DateUtils.truncateToDay(startDate);
		DateUtils.truncateToDay(endDate);
		long start = startDate.getTimeInMillis();
		long end = endDate.getTimeInMillis();
		return (int) Math.round((end - start) / (1000d * 60 * 60 * 24));		
	}

	/**
	 * Determines the phase on a given day, based on the cycle description.
	 * @param theDate - examined date
	 * @return CyclePhase that applies to the given date
	 */
	public CyclePhase getCyclePhase(Calendar theDate) {
		CyclePhase retval = null;
		// cycleLength must be positive. With 0 the modulo below throws ArithmeticException.
		long deltaDays = daysBetween(cycleStart, theDate) ; // the examined day
		// assuming the correctness of the dates, but if...
		if (Math.abs(deltaDays) >= cycleLength) {
			// Java's % keeps the sign of the dividend, so -30 % 28 is -2. The next step maps that
			// into 0..cycleLength-1.
			deltaDays = deltaDays % cycleLength;
		}
		if (deltaDays < 0L) {
			deltaDays = deltaDays + cycleLength;
		}
		// handle all the possible phase hits
		if (deltaDays == 0) {
			retval = CyclePhase.MENSTRUAL_FIRST_DAY; 
		} else if (deltaDays == ovulationDay) {
			retval = CyclePhase.OVULATION_DAY;
		} else if (deltaDays < fertileStart) {
			retval = CyclePhase.PROBABLY_NOT_FERTILE;
		} else if (deltaDays >= fertileStart && deltaDays <= fertileEnd) {
			retval = CyclePhase.FERTILE;
		} else {
			retval = CyclePhase.NOT_FERTILE;
		}
		return retval;
	}

}
