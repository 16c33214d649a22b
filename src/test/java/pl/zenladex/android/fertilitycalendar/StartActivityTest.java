package pl.zenladex.android.fertilitycalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

import io.paperdb.Paper;

import java.util.Calendar;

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
    public void emptyBook() {
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().destroy();
    }

    @Test
    public void setupStoresTheConfigAndOpensTheMainScreen() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        TextView dateField = activity.findViewById(R.id.datePicker);
        Button next = activity.findViewById(R.id.btnNextPeriodStart);
        assertFalse(next.isEnabled());

        dateField.performClick();
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2026, Calendar.MARCH, 7);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("07-03-2026", dateField.getText().toString());
        assertTrue(next.isEnabled());

        next.performClick();
        idle();
        ((NumberPicker) activity.findViewById(R.id.number_picker)).setValue(30);
        activity.findViewById(R.id.btnNextPeriodLength).performClick();

        CycleDay config = Paper.book().read("config");
        assertEquals(30, config.getCycleDay());
        Calendar start = Calendar.getInstance();
        start.setTime(config.getDate());
        assertEquals(2026, start.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, start.get(Calendar.MONTH));
        assertEquals(7, start.get(Calendar.DAY_OF_MONTH));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
