/*
 * Drives the day editor under Robolectric and checks what it stores. Each test builds
 * DayParametersActivity with the day's millis under the "day" extra. It then fills the
 * temperature, notes and toggle buttons and presses the view showing the save or cancel string.
 * Finally it checks whether the activity finishes and what DayParamsStore holds for that one day.
 * The @Before reset empties the Paper book, so Celsius applies unless a test writes "F" under
 * "temperatureUnit" before opening the editor. Reopening the editor for the same day shows what
 * was saved, which is how the tests check the round trip both ways.
 */
package pl.zenladex.android.fertilitycalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import io.paperdb.Paper;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pl.zenladex.android.fertilitycalendar.db.DayParamsStore;
import pl.zenladex.android.fertilitycalendar.model.DayParameters;

@RunWith(RobolectricTestRunner.class)
public class DayParametersActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Midnight of one fixed day: open() passes its millis, and stored() reads back exactly this
     * day.
     */
    private final Calendar day = new GregorianCalendar(2026, Calendar.MARCH, 5);

    @Before
    public void empty() throws ReflectiveOperationException {
        TestApp.reset();
    }

    /**
     * Each call builds a new activity through its whole start-up with setup(), so a second open()
     * after a save reads what the first one stored.
     */
    private DayParametersActivity open() {
        Intent intent = new Intent(context, DayParametersActivity.class).putExtra("day", day.getTimeInMillis());
        return Robolectric.buildActivity(DayParametersActivity.class, intent).setup().get();
    }

    /**
     * Reads the field as shown, so in Fahrenheit mode it gives the Fahrenheit text.
     */
    private static String temperature(DayParametersActivity editor) {
        return ((EditText) editor.findViewById(R.id.temperature)).getText().toString();
    }

    /**
     * Sets the field, then clicks whichever view in the window shows the save string, so the test
     * follows the label rather than a view id; if no view shows that text, viewWithText gives null
     * and the click throws.
     */
    private static void save(DayParametersActivity editor, String temperature) {
        ((EditText) editor.findViewById(R.id.temperature)).setText(temperature);
        TestApp.viewWithText(editor.getWindow().getDecorView(), editor.getString(R.string.save)).performClick();
    }

    /**
     * Reads the range from day to day, whose two end days are the same day, so it holds that day's
     * row or nothing; clones keep day itself out of the store's hands, and the store is opened and
     * closed around each read.
     */
    private List<DayParameters> stored() {
        DayParamsStore store = new DayParamsStore(context).open();
        List<DayParameters> days = store.getDayParamsBetween((Calendar) day.clone(), (Calendar) day.clone());
        store.close();
        return days;
    }

    @Test
    public void theEditorSavesTheDayAndShowsItAgain() {
        DayParametersActivity editor = open();
        assertEquals("5 March 2026", ((TextView) editor.findViewById(R.id.dayNameLabel)).getText().toString());
        editor.findViewById(R.id.togglePillButton).performClick();
        editor.findViewById(R.id.togglePeriodButton).performClick();
        ((EditText) editor.findViewById(R.id.notes)).setText("cramps");
        // A comma as decimal separator is accepted: "36,6" is stored as 36.6 °C.
        save(editor, "36,6");
        assertTrue(editor.isFinishing());
        DayParameters saved = stored().get(0);
        assertEquals(36.6f, saved.getCelsius(), 0.01f);
        assertTrue(saved.isPill() && saved.isPeriod() && !saved.isDoctor() && !saved.isIntercourse());
        assertEquals("cramps", saved.getNote());

        editor = open();
        // The value comes back with a point, not the comma that was typed.
        assertEquals("36.6", temperature(editor));
        assertTrue(((ToggleButton) editor.findViewById(R.id.togglePillButton)).isChecked());
        assertFalse(((ToggleButton) editor.findViewById(R.id.toggleDoctorButton)).isChecked());
        assertEquals("cramps", ((EditText) editor.findViewById(R.id.notes)).getText().toString());
        // A second save for the same day updates the existing row, so the store still holds one
        // entry, now 37.1.
        save(editor, "37.1");
        assertEquals(1, stored().size());
        assertEquals(37.1f, stored().get(0).getCelsius(), 0.01f);
    }

    @Test
    public void outOfRangeOrUnreadableTemperaturesAreRefused() {
        // 45 and 30 are out of range and "36,6,1" cannot be read as a number; each one must leave
        // the editor open with the temperatureNotValid toast and store nothing.
        for (String wrong : new String[] {"45", "30", "36,6,1"}) {
            DayParametersActivity editor = open();
            save(editor, wrong);
            assertEquals(editor.getString(R.string.temperatureNotValid), ShadowToast.getTextOfLatestToast());
            assertFalse(editor.isFinishing());
        }
        assertEquals(0, stored().size());
    }

    @Test
    public void aBlankTemperatureSavesNone() {
        DayParametersActivity editor = open();
        editor.findViewById(R.id.toggleDoctorButton).performClick();
        // A single space counts as no temperature: the day is still saved with the doctor flag,
        // getCelsius() gives 0, and reopening shows an empty field rather than 0.
        save(editor, " ");
        assertTrue(editor.isFinishing());
        assertEquals(0f, stored().get(0).getCelsius(), 0f);
        editor = open();
        assertEquals("", temperature(editor));
        assertTrue(((ToggleButton) editor.findViewById(R.id.toggleDoctorButton)).isChecked());
        // None in the other unit too, and a later save with other flags goes through.
        Paper.book().write("temperatureUnit", "F");
        editor = open();
        assertEquals("", temperature(editor));
        editor.findViewById(R.id.togglePeriodButton).performClick();
        // Saves the field's own text, which is empty, so an empty Fahrenheit field must not be
        // refused.
        save(editor, temperature(editor));
        assertTrue(editor.isFinishing());
        assertTrue(stored().get(0).isPeriod());
    }

    @Test
    public void fahrenheitIsReadAndWrittenInFahrenheit() {
        Paper.book().write("temperatureUnit", "F");
        DayParametersActivity editor = open();
        // In Fahrenheit mode 36.6 is refused, so the editor stays open for the next try.
        save(editor, "36.6");
        assertFalse(editor.isFinishing());
        // 98,6 °F is stored in Celsius: (98.6 − 32) × 5 / 9 = 37, and reading it back in
        // Fahrenheit gives "98.6" again.
        save(editor, "98,6");
        assertEquals(37f, stored().get(0).getCelsius(), 0.01f);
        assertEquals("98.6", temperature(open()));
    }

    @Test
    public void cancelSavesNothing() {
        // Cancel discards the typed 36.6: the editor finishes and the day has no row.
        DayParametersActivity editor = open();
        ((EditText) editor.findViewById(R.id.temperature)).setText("36.6");
        TestApp.viewWithText(editor.getWindow().getDecorView(), editor.getString(R.string.cancel)).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(0, stored().size());
    }
}
