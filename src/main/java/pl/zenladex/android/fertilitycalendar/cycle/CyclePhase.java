/*
 * Phases a date can fall in; CycleCalculator returns all but UNKNOWN.
 */
package pl.zenladex.android.fertilitycalendar.cycle;

public enum CyclePhase {
	FERTILE,
	NOT_FERTILE,
	OVULATION_DAY,
	PROBABLY_NOT_FERTILE,
	MENSTRUAL_FIRST_DAY,
	UNKNOWN;
}
