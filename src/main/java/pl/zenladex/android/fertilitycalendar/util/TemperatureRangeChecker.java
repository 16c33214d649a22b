/*
 * Reports whether a temperature falls outside 34 to 43 Celsius after converting it to Celsius,
 * with both bounds counted as in range.
 */
package pl.zenladex.android.fertilitycalendar.util;

/**
 * Tells a plausible body temperature from a typing slip. One range, given in Celsius.
 */
public class TemperatureRangeChecker {
    private static final float MIN_CELSIUS = 34f;
    private static final float MAX_CELSIUS = 43f;

    /**
     * @param unit "F" for Fahrenheit; anything else is Celsius
     */
    public static boolean isTemperatureOutOfRange(String unit, float value) {
        // Example: 97.7 F gives (97.7 − 32) × 5 / 9 = 36.5 C, which is in range. A null unit
        // counts as Celsius, because equals is called on the literal.
        float celsius = "F".equals(unit) ? (value - 32f) * 5f / 9f : value;
        return celsius < MIN_CELSIUS || celsius > MAX_CELSIUS;
    }
}
