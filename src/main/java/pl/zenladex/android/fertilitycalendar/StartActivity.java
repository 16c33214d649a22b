/*
 * First-run setup: the user picks a period start date and then a cycle length, and both are saved
 * together as one CycleDay under "config" in Paper before MainActivity opens. PeriodStartFragment
 * is shown first, nextButtonPressed swaps in PeriodLengthFragment, and
 * nextButtonPeriodLengthPressed writes the config. configStore is created only on the setup path
 * of onCreate, so the date and length handlers rely on that path having run.
 */
package pl.zenladex.android.fertilitycalendar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.paperdb.Paper;

import java.util.Calendar;

import pl.zenladex.android.fertilitycalendar.model.CycleDay;

public class StartActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, PeriodStartFragment.OnFragmentInteractionListener {


    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private CycleDay configStore;

    public void datePickerPressed(View view) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

        dpd.setAccentColor(getResources().getColor(R.color.fertileDayBg));
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Zero-pads the day and month for the label, and monthOfYear is zero-based; for example,
        // monthOfYear 2 and dayOfMonth 5 give "05" and "03".
        String month = (monthOfYear + 1) <= 9 ? "0" + (monthOfYear + 1) : "" + (monthOfYear + 1);
        String day = dayOfMonth <= 9 ? "0" + dayOfMonth : "" + dayOfMonth;
        String date = day + "-" + month + "-" + year;
        TextView datePicker = (TextView) findViewById(R.id.datePicker);
        Button nextPeriodStartButton = (Button) findViewById(R.id.btnNextPeriodStart);
        // The next button is enabled here, once a date has been set.
        nextPeriodStartButton.setEnabled(true);
        // Starts from the current moment and overrides only day, month and year, so the stored
        // Date keeps the current time of day.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        cal.set(Calendar.MONTH, monthOfYear);
        cal.set(Calendar.YEAR, year);

        configStore.setDate(cal.getTime());
        datePicker.setText(date);
    }

    public void nextButtonPressed(View view) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentPlaceholder, new PeriodLengthFragment());
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Paper.init(this);
        boolean reset = false;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            reset = extras.getBoolean("reset", false);
        }

        // With a saved config and no reset, setup is skipped: no layout is set, configStore is
        // not created and this screen finishes, so back from the main screen leaves the app.
        if (Paper.book().getAllKeys().contains("config") && !reset) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            setContentView(R.layout.activity_start);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentPlaceholder, new PeriodStartFragment());
            transaction.commit();
            // Created on the setup path only. The date and cycle-length handlers fill this same
            // object before it is written.
            configStore = new CycleDay();

        }
    }

    @SuppressWarnings("UnusedParameters")
    public void nextButtonPeriodLengthPressed(View view) {
        NumberPicker numberPicker = (NumberPicker) findViewById(R.id.number_picker);
        // Reads the picker value at the moment of the press as the cycle length.
        configStore.setCycleDay(numberPicker.getValue());

        // Writing "config" lets later launches of this screen skip setup in onCreate.
        Paper.book().write("config", configStore);

        // Call main activity
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


}
