/*
 * Screen for viewing and editing the stored record of one calendar day. onCreate binds the views
 * and sets the day from the "day" extra in milliseconds. onResume shows the date, reads the
 * temperature unit from Paper and fills the inputs from the DayParamsStore. save checks the
 * temperature, copies every field into the record and writes it back. The store is opened and
 * closed around each read and write, and save updates the same record object that onResume loaded.
 */
package pl.zenladex.android.fertilitycalendar;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import io.paperdb.Paper;

import java.util.Calendar;

import pl.zenladex.android.fertilitycalendar.db.DayParamsStore;
import pl.zenladex.android.fertilitycalendar.model.DayParameters;
import pl.zenladex.android.fertilitycalendar.util.TemperatureRangeChecker;

public class DayParametersActivity extends AppCompatActivity {

    private static final String TAG = DayParametersActivity.class.toString();

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private Calendar calendar;
    private DayParameters dayRecord;
    /**
     * Starts as "C" and is replaced by the stored choice in onResume, so loading and saving use
     * the same unit.
     */
    private String temperatureUnit = "C";


    private TextView dayNameView;
    private EditText temperatureInput;
    private EditText notesInput;
    private ToggleButton pillToggle;
    private ToggleButton doctorToggle;
    private ToggleButton intercourseToggle;
    private ToggleButton periodToggle;
    private DayParamsStore dayStore;

    private void loadTemperatureUnit() {
        // Falls back to "C" when nothing has been written under temperatureUnit. MainActivity
        // writes "C" or "F" there.
        this.temperatureUnit = Paper.book().read("temperatureUnit", "C");
    }

    @SuppressWarnings("UnusedParameters")
    public void cancel(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.day_parameters);
        dayStore = new DayParamsStore(this);
        dayNameView = (TextView) findViewById(R.id.dayNameLabel);
        temperatureInput = (EditText) findViewById(R.id.temperature);
        notesInput = (EditText) findViewById(R.id.notes);
        pillToggle = (ToggleButton) findViewById(R.id.togglePillButton);
        doctorToggle = (ToggleButton) findViewById(R.id.toggleDoctorButton);
        intercourseToggle = (ToggleButton) findViewById(R.id.toggleIntercourseButton);
        periodToggle = (ToggleButton) findViewById(R.id.togglePeriodButton);

        // Paper must be initialised here, before loadTemperatureUnit reads from it in onResume.
        Paper.init(this);
        calendar = Calendar.getInstance();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // When there are no extras at all, the calendar keeps the current time.
            calendar.setTimeInMillis(extras.getLong("day"));

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set date label
        CharSequence[] months = getResources().getTextArray(R.array.months);
        // Calendar.MONTH is zero-based, so it indexes the months resource directly; for example,
        // March gives index 2.
        dayNameView.setText(calendar.get(Calendar.DAY_OF_MONTH) + " " + months[calendar.get(Calendar.MONTH)] + " " + calendar.get(Calendar.YEAR));
        // Load temperature unit
        loadTemperatureUnit();

        // Load data
        dayStore.open();
        dayRecord = dayStore.getDayParams(calendar);
        dayStore.close();

        if (dayRecord != null) {
            // A stored temperature of zero counts as no reading, so the field stays empty. The
            // format follows the default locale and may print a comma, for example "36,6".
            if (dayRecord.getTemperature(temperatureUnit) != 0f) {
                this.temperatureInput.setText(String.format("%.1f", dayRecord.getTemperature(temperatureUnit)));
            }
            this.pillToggle.setChecked(dayRecord.isPill());
            this.doctorToggle.setChecked(dayRecord.isDoctor());
            this.intercourseToggle.setChecked(dayRecord.isIntercourse());
            this.periodToggle.setChecked(dayRecord.isPeriod());
            if (dayRecord.getNote() != null) {
                notesInput.setText(dayRecord.getNote());
            }
        }
    }

    @SuppressWarnings("UnusedParameters")
    public void save(View view) {
        String temperatureText = temperatureInput.getText().toString();
        float temperature;
        try {
            // A comma decimal separator is accepted: "36,6" becomes "36.6" and parses to 36.6,
            // which matches what the locale-formatted display may show.
            temperatureText = temperatureText.replace(',','.');
            temperature = Float.parseFloat(temperatureText);
            // An out-of-range value stops the save with a toast, and the screen stays open for
            // correction.
            if (TemperatureRangeChecker.isTemperatureOutOfRange(this.temperatureUnit, temperature)) {
                Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.temperatureNotValid), Toast.LENGTH_SHORT);
                toast.show();
                return;
            }
        } catch (NumberFormatException e) {
            // Only blank input may fail parsing. It is saved as 0, the same value onResume treats
            // as no reading.
            if (!"".equals(temperatureText.trim())) {
                Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.temperatureNotValid), Toast.LENGTH_SHORT);
                toast.show();
                return;
            }
            temperature = 0;
        }

        // A day with no stored record gets a new one; otherwise the record loaded in onResume is
        // updated.
        if (this.dayRecord == null) {
            this.dayRecord = new DayParameters();
        }

        dayRecord.setTimestamp(calendar.getTimeInMillis());
        // Passes the unit the value was typed in, the same unit onResume reads the temperature
        // back with.
        dayRecord.setTemperature(temperature, this.temperatureUnit);
        dayRecord.setPill(pillToggle.isChecked());
        dayRecord.setDoctor(doctorToggle.isChecked());
        dayRecord.setIntercourse(intercourseToggle.isChecked());
        dayRecord.setPeriod(periodToggle.isChecked());
        dayRecord.setNote(notesInput.getText().toString());

        dayStore.open();
        dayStore.saveDayParams(dayRecord);
        dayStore.close();
        finish();


    }

}
