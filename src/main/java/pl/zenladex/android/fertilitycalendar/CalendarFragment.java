/*
 * Shows a month calendar and colours each day by the fertility phase that a CycleCalculator, built
 * from the stored "config" entry, returns for it. It then overlays icons for the flags saved in
 * the day parameters store. Whenever the fragment starts or the user pages to another month,
 * loadEntries first fills dayEntries from the store, and decorateMonth then reads that map, so the
 * two must run in that order. Tapping a day opens DayParametersActivity for it. When the user
 * comes back, onStart reloads and redraws, which is how edits appear.
 */
package pl.zenladex.android.fertilitycalendar;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.zenladex.android.fertilitycalendar.cycle.CycleCalculator;
import pl.zenladex.android.fertilitycalendar.cycle.CyclePhase;
import pl.zenladex.android.fertilitycalendar.db.DayParamsStore;
import pl.zenladex.android.fertilitycalendar.decorator.DrawableDecorator;
import pl.zenladex.android.fertilitycalendar.decorator.IconDecorator;
import pl.zenladex.android.fertilitycalendar.model.CycleDay;
import pl.zenladex.android.fertilitycalendar.model.DayParameters;
import pl.zenladex.android.fertilitycalendar.util.DateUtils;

public class CalendarFragment extends Fragment {
    private CycleCalculator fertilityCalculator;
    private MaterialCalendarView calendarView;
    /**
     * Per-decoration day lists, rebuilt from empty on each decorateMonth call; one day can sit in
     * one phase list and in several icon lists at once.
     */
    private ArrayList<CalendarDay> fertileDays = new ArrayList<>();
    private ArrayList<CalendarDay> probablyNotFertileDays = new ArrayList<>();
    private ArrayList<CalendarDay> notFertileDays = new ArrayList<>();
    private ArrayList<CalendarDay> todayDays = new ArrayList<>();
    private ArrayList<CalendarDay> dropDays = new ArrayList<>();
    private ArrayList<CalendarDay> doctorDays = new ArrayList<>();
    private ArrayList<CalendarDay> heartDays = new ArrayList<>();
    private ArrayList<CalendarDay> pillDays = new ArrayList<>();
    private DayParamsStore repository;
    /**
     * Captured once, when the fragment object is created; isToday compares against this instant,
     * not the current clock.
     */
    private Calendar today = new GregorianCalendar();
    /**
     * Day parameters keyed by their stored timestamp; decorateMonth looks a day up by its
     * midnight-truncated millis, so an entry is found only if its timestamp equals that exact
     * value.
     */
    private Map<Long, DayParameters> dayEntries = new HashMap<>();

    /**
     * Replaces dayEntries with what the store returns for the span from the given day to 43 days
     * later, opening the store only around the query. The map is cleared first so no entry from a
     * previously shown month lingers.
     */
    private void loadEntries(CalendarDay date) {
        dayEntries.clear();
        Calendar start = date.getCalendar();
        Calendar end = Calendar.getInstance();
        end.setTime(start.getTime());
        end.add(Calendar.DAY_OF_YEAR, 43);
        repository.open();
        List<DayParameters> dayParamsBetween = repository.getDayParamsBetween(start, end);
        repository.close();
        Log.d("###CalendarFragment", "parameters from DB: " + dayParamsBetween.size() + " will create Map");
        // If two entries share a timestamp, the later one in the returned list replaces the
        // earlier.
        for (DayParameters entry : dayParamsBetween) {
            dayEntries.put(entry.getTimestamp(), entry);
        }
    }

    /**
     * Matches on day, month and year only, so any time of day counts as today.
     */
    private boolean isToday(Calendar date) {
        return date.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH) &&
                date.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                date.get(Calendar.YEAR) == today.get(Calendar.YEAR);
    }

    public static CalendarFragment newInstance() {
        return new CalendarFragment();
    }


    /**
     * Any failure while building the calculator, including a missing "config" entry, is only
     * logged. In that case fertilityCalculator stays unset and decorateMonth leaves the month
     * undecorated.
     */
    private void loadConfiguration() {
        Book book = Paper.book();
        CycleDay cycleDay = book.read("config");
        try {
            fertilityCalculator = new CycleCalculator(cycleDay.getCycleDay(), cycleDay.getDate());
        } catch (Exception ex) {
            Log.e("###CalendarFragment", "No valid configuration found");
        }
    }

    /**
     * Rebuilds the decorations for the days from date to the end of its month. The lists and the
     * view's decorators are cleared before anything else so a previous month's marks never remain,
     * and without a calculator the view is left bare.
     */
    private void decorateMonth(CalendarDay date) {
        fertileDays.clear();
        probablyNotFertileDays.clear();
        notFertileDays.clear();
        todayDays.clear();
        dropDays.clear();
        doctorDays.clear();
        heartDays.clear();
        pillDays.clear();
        calendarView.removeDecorators();
        if (fertilityCalculator == null) return;
        Drawable todayBg = getResources().getDrawable(R.drawable.day_current_not_fertile);
        Calendar monthDate = Calendar.getInstance();
        monthDate.set(Calendar.DAY_OF_MONTH, date.getDay());
        monthDate.set(Calendar.MONTH, date.getMonth());
        monthDate.set(Calendar.YEAR, date.getYear());
        // Truncating to midnight makes the dayEntries lookups below compare against midnight
        // millis.
        DateUtils.truncateTime(monthDate);
        int startingMonth = date.getMonth();
        CyclePhase currentPhase;
        // Steps one day at a time until the month rolls over; a date on the 15th of a 31-day month
        // gives 17 passes (15th to 31st), while the 1st covers the whole month.
        while (monthDate.get(Calendar.MONTH) == startingMonth) {
            currentPhase = fertilityCalculator.getCyclePhase(monthDate);
            if (isToday(monthDate)) {
                // Adds the current moment rather than monthDate; a CalendarDay keeps only year,
                // month and day, so it marks the same cell.
                todayDays.add(CalendarDay.from(Calendar.getInstance()));
                // Today's background starts as the not-fertile variant and switches to the fertile
                // one for FERTILE or OVULATION_DAY, or to low fertility for PROBABLY_NOT_FERTILE.
                if (currentPhase.equals(CyclePhase.FERTILE) || currentPhase.equals(CyclePhase.OVULATION_DAY)) {
                    todayBg = getResources().getDrawable(R.drawable.day_current_fertile);
                } else if (currentPhase.equals(CyclePhase.PROBABLY_NOT_FERTILE)) {
                    todayBg = getResources().getDrawable(R.drawable.day_current_low_fertility);
                }
            }
            if (dayEntries.containsKey(monthDate.getTimeInMillis())) {
                DayParameters day = dayEntries.get(monthDate.getTimeInMillis());
                // Each flag is tested on its own, so one day can get several icons.
                if (day.hasAnyFlag()) {
                    if (day.isPeriod()) {
                        dropDays.add(CalendarDay.from(monthDate));
                    }
                    if (day.isDoctor()) {
                        doctorDays.add(CalendarDay.from(monthDate));
                    }
                    if (day.isIntercourse()) {
                        heartDays.add(CalendarDay.from(monthDate));
                    }
                    if (day.isPill()) {
                        pillDays.add(CalendarDay.from(monthDate));
                    }
                }
            }
            // OVULATION_DAY shares the fertile background; any phase not listed falls to not
            // fertile.
            switch (currentPhase) {
                case FERTILE:
                case OVULATION_DAY:
                    fertileDays.add(CalendarDay.from(monthDate));
                    break;
                case PROBABLY_NOT_FERTILE:
                    probablyNotFertileDays.add(CalendarDay.from(monthDate));
                    break;
                default:
                    notFertileDays.add(CalendarDay.from(monthDate));
                    break;
            }

            monthDate.add(Calendar.DATE, 1);
        }
        // A decorator is added only for a non-empty list, in a fixed order: the three phase
        // backgrounds, then today's background, then the pill, doctor, heart and drop icons.
        if (!fertileDays.isEmpty())
            calendarView.addDecorator(new DrawableDecorator(getActivity(), getResources().getDrawable(R.drawable.day_fertile), fertileDays));
        if (!probablyNotFertileDays.isEmpty())
            calendarView.addDecorator(new DrawableDecorator(getActivity(), getResources().getDrawable(R.drawable.day_low_fertility), probablyNotFertileDays));
        if (!notFertileDays.isEmpty())
            calendarView.addDecorator(new DrawableDecorator(getActivity(), getResources().getDrawable(R.drawable.day_not_fertile), notFertileDays));

        if (!todayDays.isEmpty()) {
            calendarView.addDecorator(new DrawableDecorator(getActivity(), todayBg, todayDays));
        }

        if (!pillDays.isEmpty()) {
            calendarView.addDecorator(new IconDecorator(getActivity(), R.drawable.pill, pillDays));
        }
        if (!doctorDays.isEmpty()) {
            calendarView.addDecorator(new IconDecorator(getActivity(), R.drawable.doctor, doctorDays));
        }
        if (!heartDays.isEmpty()) {
            calendarView.addDecorator(new IconDecorator(getActivity(), R.drawable.heart, heartDays));
        }
        if (!dropDays.isEmpty()) {
            calendarView.addDecorator(new IconDecorator(getActivity(), R.drawable.drop, dropDays));
        }
    }

    private void initViews(View view) {
        Log.d("###CalendarFragment", "prepareViews");
        calendarView = (MaterialCalendarView) view.findViewById(R.id.calendarView);
        calendarView.setTitleFormatter(new TitleFormatter() {
            @Override
            public CharSequence format(CalendarDay day) {
                // Gives the standalone month name in the resources locale; the first character is
                // then upper-cased, so a locale that writes months in lower case, such as Polish
                // "marzec", shows "Marzec".
                String date = new SimpleDateFormat("LLLL yyyy", getResources().getConfiguration().locale).format(day.getDate());
                return date.substring(0, 1).toUpperCase() + date.substring(1);
            }
        });
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                Log.d("###CalendarFragment", "Month changed " + date);
                // Reloading here keeps dayEntries in step with the newly shown month before it is
                // decorated.
                loadEntries(date);
                decorateMonth(date);
            }
        });
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                Log.d("###CalendarFragment", "Clicked: " + date + " - " + selected);
                Intent intent = new Intent(getActivity(), DayParametersActivity.class);
                // The tapped day goes to the edit screen as epoch millis under the "day" key.
                intent.putExtra("day", date.getDate().getTime());
                CalendarFragment.this.startActivity(intent);
                // Clearing the selection keeps the tapped day from staying highlighted after the
                // user returns from the edit screen.
                calendarView.clearSelection();
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("###CalendarFragment", "onCreateView");
        View view = inflater.inflate(R.layout.calendar_fragment, container, false);
        // The store must exist before initViews wires the month listener, which calls loadEntries.
        // The calculator is read only here, not in onStart, so a config change is picked up only
        // when the view is recreated.
        repository = new DayParamsStore(getActivity());
        loadConfiguration();
        initViews(view);
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("###CalendarFragment", "onCreate");
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.d("###CalendarFragment", "onActivityCreated");
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public void onStart() {
        Log.d("###CalendarFragment", "onStart");
        super.onStart();
        // Runs each time the fragment becomes visible again, for example after the edit screen
        // closes, so saved changes appear on the shown month.
        loadEntries(calendarView.getCurrentDate());
        decorateMonth(calendarView.getCurrentDate());
    }
}
