/*
 * Checks the first-run setup in StartActivity and the config it stores. The setup picks a start
 * date in the platform DatePickerDialog and a cycle length on a NumberPicker. The result ends up
 * as a CycleDay under "config" in the Paper book. completeSetup drives both steps in order,
 * because the next button stays disabled until a date has been chosen. assertConfig then reads the
 * date back through a Calendar in the default zone. A stored config makes the activity skip setup
 * and start MainActivity, unless the intent carries reset=true.
 */
package pl.zenladex.android.fertilitycalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.zenladex.android.fertilitycalendar.TestApp.idle;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

import io.paperdb.Paper;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pl.zenladex.android.fertilitycalendar.model.CycleDay;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void emptyBook() throws ReflectiveOperationException {
        TestApp.reset();
    }

    /** Picks the date, checks it is shown, and goes on to pick the cycle length. */
    private static void completeSetup(StartActivity activity, int year, int month, int day, int cycleLength, String shown) {
        TextView dateField = activity.findViewById(R.id.datePicker);
        Button next = activity.findViewById(R.id.btnNextPeriodStart);
        // The next button is disabled until a date is chosen.
        assertFalse(next.isEnabled());
        dateField.performClick();
        // idle() lets the click's dialog appear before getLatestDialog reads it.
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based as in Calendar, but the field shows it counted from 1 as
        // dd-MM-yyyy, so MARCH and day 7 appear as "07-03-…".
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(shown, dateField.getText().toString());
        assertTrue(next.isEnabled());

        // Next moves to the cycle length step; idle() lets it appear before number_picker is
        // looked up.
        next.performClick();
        idle();
        ((NumberPicker) activity.findViewById(R.id.number_picker)).setValue(cycleLength);
        // Confirming the length must start MainActivity; only the next started intent is read.
        activity.findViewById(R.id.btnNextPeriodLength).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Compares year, month and day fields rather than the Date itself, so whatever time of day the
     * stored Date carries does not matter.
     */
    private static void assertConfig(int year, int month, int day, int cycleLength) {
        CycleDay config = Paper.book().read("config");
        assertEquals(cycleLength, config.getCycleDay());
        Calendar start = Calendar.getInstance();
        start.setTime(config.getDate());
        assertEquals(year, start.get(Calendar.YEAR));
        assertEquals(month, start.get(Calendar.MONTH));
        assertEquals(day, start.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void setupStoresTheConfigAndOpensTheMainScreen() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        completeSetup(activity, 2026, Calendar.MARCH, 7, 30, "07-03-2026");
        assertConfig(2026, Calendar.MARCH, 7, 30);
    }

    @Test
    public void aStoredConfigOpensTheMainScreenAtOnce() {
        TestApp.storeConfig(new GregorianCalendar(2026, Calendar.JANUARY, 4), 28);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Setup's views are never built: with a stored config the activity finishes and starts
        // MainActivity during setup(), with no idle() needed.
        assertNull(activity.findViewById(R.id.datePicker));
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void resetShowsSetupAgainAndReplacesTheConfig() {
        TestApp.storeConfig(new GregorianCalendar(2026, Calendar.JANUARY, 4), 28);
        // The same reset extra that the settings screen sends from MainActivity.
        Intent reset = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class).putExtra("reset", true);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, reset).setup().get();
        idle();
        // The new date and 33-day length must replace the stored config instead of the stored one
        // being kept.
        completeSetup(activity, 2026, Calendar.NOVEMBER, 12, 33, "12-11-2026");
        assertConfig(2026, Calendar.NOVEMBER, 12, 33);
    }
}
