/*
 * Turns off the shifting behaviour of a support-library BottomNavigationView by writing its
 * private flag through reflection, then asks for a new layout so that the change shows.
 */
package pl.zenladex.android.fertilitycalendar.util;

import android.support.design.widget.BottomNavigationView;
import android.util.Log;

import java.lang.reflect.Field;

public class BottomNavigationUtils {

    /**
     * With more than three items the bar shows only the checked item's title and widens it. The
     * widget has no setting for that, so its shifting flag is turned off directly: every item then
     * keeps its title and an equal width.
     */
    public static void disableShiftMode(BottomNavigationView view) {
        try {
            // getDeclaredField sees only fields declared on BottomNavigationView itself, so a
            // build without this exact field lands in the catch.
            Field shiftingMode = BottomNavigationView.class.getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(view, false);
            view.requestLayout();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // On failure the bar is left as it was and only a log entry is written.
            Log.e("BottomNavigationUtils", "Unable to change the shift mode", e);
        }
    }
}
