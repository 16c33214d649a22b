/*
 * Plain JUnit checks of CycleCalculator.getCyclePhase. A calculator built from a cycle length and
 * a start Date names the phase of a calendar day by whole days from the start. That count wraps by
 * the cycle length both before and after the start. Start and query times use different hours, so
 * the tests also show that the time of day is ignored. One test changes the default time zone, and
 * @After puts it back because TimeZone.setDefault is global to the JVM.
 */
package pl.zenladex.android.fertilitycalendar.cycle;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

public class CycleCalculatorTest {
    /**
     * The zone in effect when the test object was built, which restoreZone puts back.
     */
    private final TimeZone defaultZone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(defaultZone);
    }

    private static Calendar day(int year, int month, int dayOfMonth, int hour) {
        return new GregorianCalendar(year, month, dayOfMonth, hour, 30);
    }

    /**
     * Offsets count from 18:30 on the start day while the calculator starts at 9:30 or 0:30, so
     * only a count of calendar days gives whole numbers.
     */
    private static CyclePhase phase(CycleCalculator calculator, int daysFromStart) {
        Calendar date = day(2026, Calendar.JANUARY, 5, 18);
        date.add(Calendar.DATE, daysFromStart);
        return calculator.getCyclePhase(date);
    }

    @Test
    public void phasesOfA28DayCycle() {
        // For 28 days the expected phases are: day 0 menstrual, 1–8 probably not fertile, 9–16
        // fertile with ovulation on 13, and 17–27 not fertile.
        CycleCalculator calculator = new CycleCalculator(28, day(2026, Calendar.JANUARY, 5, 9).getTime());
        assertEquals(CyclePhase.MENSTRUAL_FIRST_DAY, phase(calculator, 0));
        assertEquals(CyclePhase.PROBABLY_NOT_FERTILE, phase(calculator, 1));
        assertEquals(CyclePhase.PROBABLY_NOT_FERTILE, phase(calculator, 8));
        assertEquals(CyclePhase.FERTILE, phase(calculator, 9));
        assertEquals(CyclePhase.FERTILE, phase(calculator, 12));
        assertEquals(CyclePhase.OVULATION_DAY, phase(calculator, 13));
        assertEquals(CyclePhase.FERTILE, phase(calculator, 16));
        assertEquals(CyclePhase.NOT_FERTILE, phase(calculator, 17));
        assertEquals(CyclePhase.NOT_FERTILE, phase(calculator, 27));
    }

    @Test
    public void otherLengthsMoveTheFertileWindow() {
        // The expectations fit ovulation at length − 15 with a fertile window from 4 days before
        // to 3 after: 32 gives 17 in 13–20, and 24 gives 9 in 5–12.
        CycleCalculator longCycle = new CycleCalculator(32, day(2026, Calendar.JANUARY, 5, 0).getTime());
        assertEquals(CyclePhase.PROBABLY_NOT_FERTILE, phase(longCycle, 12));
        assertEquals(CyclePhase.FERTILE, phase(longCycle, 13));
        assertEquals(CyclePhase.OVULATION_DAY, phase(longCycle, 17));
        assertEquals(CyclePhase.FERTILE, phase(longCycle, 20));
        assertEquals(CyclePhase.NOT_FERTILE, phase(longCycle, 21));
        CycleCalculator shortCycle = new CycleCalculator(24, day(2026, Calendar.JANUARY, 5, 0).getTime());
        assertEquals(CyclePhase.PROBABLY_NOT_FERTILE, phase(shortCycle, 4));
        assertEquals(CyclePhase.FERTILE, phase(shortCycle, 5));
        assertEquals(CyclePhase.OVULATION_DAY, phase(shortCycle, 9));
        assertEquals(CyclePhase.NOT_FERTILE, phase(shortCycle, 13));
    }

    @Test
    public void daysBeforeTheStartAndCyclesLaterRepeatTheCycle() {
        CycleCalculator calculator = new CycleCalculator(28, day(2026, Calendar.JANUARY, 5, 0).getTime());
        // Offsets wrap into 0–27: −1 gives 27, −15 gives 13, −28 gives 0 and −55 + 56 gives 1; 28
        // × 40 + 13 = 1133 wraps back to 13.
        assertEquals(CyclePhase.NOT_FERTILE, phase(calculator, -1));
        assertEquals(CyclePhase.OVULATION_DAY, phase(calculator, -15));
        assertEquals(CyclePhase.MENSTRUAL_FIRST_DAY, phase(calculator, -28));
        assertEquals(CyclePhase.PROBABLY_NOT_FERTILE, phase(calculator, -55));
        assertEquals(CyclePhase.MENSTRUAL_FIRST_DAY, phase(calculator, 28));
        assertEquals(CyclePhase.OVULATION_DAY, phase(calculator, 28 * 40 + 13));
    }

    @Test
    public void aSpringClockChangeCountsWholeDays() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Warsaw"));
        // From 08:30 to 07:30 thirteen days later is 13 × 24 − 1 − 1 = 310 real hours across the
        // 23-hour day; 310 / 24 rounds down to 12, so the count must come from calendar days to
        // reach 13.
        CycleCalculator calculator = new CycleCalculator(28, day(2026, Calendar.MARCH, 20, 8).getTime());
        // 2026-03-29 has 23 hours in Warsaw; 2026-04-02 is 13 days after the start.
        assertEquals(CyclePhase.OVULATION_DAY, calculator.getCyclePhase(day(2026, Calendar.APRIL, 2, 7)));
        // Twenty-eight days later at 01:30 is 28 × 24 − 7 − 1 = 664 hours, only 27.7 days, yet it
        // must count as day 28 and start a new cycle.
        assertEquals(CyclePhase.MENSTRUAL_FIRST_DAY, calculator.getCyclePhase(day(2026, Calendar.APRIL, 17, 1)));
    }
}
