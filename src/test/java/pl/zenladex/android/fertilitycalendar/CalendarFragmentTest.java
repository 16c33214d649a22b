/*
 * Checks the calendar screen under Robolectric: phase backgrounds, icons for day flags, opening a
 * day, and the month title. Each test stores a cycle config and days through TestApp, then opens
 * MainActivity. Day views are found by the CalendarDay tag the calendar sets on them. Backgrounds
 * are read as the resource id the drawable shadow recorded, and icons by reading the private
 * iconResId of each IconSpan in a day's label.
 */
package pl.zenladex.android.fertilitycalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.zenladex.android.fertilitycalendar.TestApp.idle;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.zenladex.android.fertilitycalendar.decorator.IconSpan;

@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {
    private final Calendar nextMonth = Calendar.getInstance();

    @Before
    public void empty() throws ReflectiveOperationException {
        TestApp.reset();
        TestApp.offline();
        // This gives midnight on the 1st of next month. Starting from the 1st means add(MONTH, 1)
        // never clamps the day, as it would from 31 January.
        nextMonth.setTime(new GregorianCalendar(nextMonth.get(Calendar.YEAR), nextMonth.get(Calendar.MONTH), 1).getTime());
        nextMonth.add(Calendar.MONTH, 1);
    }

    private Calendar nextMonthDay(int dayOfMonth) {
        // The base is cloned so that nextMonth stays on the 1st for every call.
        Calendar day = (Calendar) nextMonth.clone();
        day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return day;
    }

    private static MaterialCalendarView openCalendar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity.findViewById(R.id.calendarView);
    }

    private static TextView dayView(View view, int dayOfMonth) {
        // Returns the first view whose tag is a CalendarDay with that day of month, so only one
        // such view is expected in the tree.
        return (TextView) TestApp.find(view, found -> found.getTag() instanceof CalendarDay && ((CalendarDay) found.getTag()).getDay() == dayOfMonth);
    }

    private static int background(MaterialCalendarView calendar, int dayOfMonth) {
        return shadowOf(dayView(calendar, dayOfMonth).getBackground()).getCreatedFromResId();
    }

    private static List<Integer> icons(MaterialCalendarView calendar, int dayOfMonth) throws ReflectiveOperationException {
        // iconResId is private, so reflection is the only way to read which icon a span draws.
        Field iconResId = IconSpan.class.getDeclaredField("iconResId");
        iconResId.setAccessible(true);
        List<Integer> icons = new ArrayList<>();
        CharSequence label = dayView(calendar, dayOfMonth).getText();
        for (IconSpan span : ((Spanned) label).getSpans(0, label.length(), IconSpan.class)) {
            icons.add(iconResId.getInt(span));
        }
        return icons;
    }

    @Test
    public void theMonthShowsPhasesAndFlagsAndOpensADay() throws ReflectiveOperationException {
        TestApp.storeConfig(nextMonthDay(1), 28);
        TestApp.storeDay(nextMonthDay(3), 36.5f, true, true, false, false);
        TestApp.storeDay(nextMonthDay(20), 36.9f, false, false, true, true);
        MaterialCalendarView calendar = openCalendar();
        // The calendar opens on the current month, and ">" moves it to next month, where the
        // stored days lie.
        TestApp.viewWithText(calendar, ">").performClick();

        // With the cycle starting on the 1st, day 1 is not fertile, days 2 to 9 are low, days 10
        // to 17 are fertile, and day 18 onward is not fertile.
        assertEquals(R.drawable.day_not_fertile, background(calendar, 1));
        assertEquals(R.drawable.day_low_fertility, background(calendar, 2));
        assertEquals(R.drawable.day_low_fertility, background(calendar, 9));
        assertEquals(R.drawable.day_fertile, background(calendar, 10));
        assertEquals(R.drawable.day_fertile, background(calendar, 14));
        assertEquals(R.drawable.day_fertile, background(calendar, 17));
        assertEquals(R.drawable.day_not_fertile, background(calendar, 18));
        assertEquals(R.drawable.day_not_fertile, background(calendar, 28));
        // The four flags passed to storeDay map in order to pill, doctor, heart and drop, and the
        // icons appear in that order.
        assertEquals(Arrays.asList(R.drawable.pill, R.drawable.doctor), icons(calendar, 3));
        assertEquals(Arrays.asList(R.drawable.heart, R.drawable.drop), icons(calendar, 20));
        assertEquals(0, icons(calendar, 4).size());

        dayView(calendar, 20).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DayParametersActivity.class.getName(), started.getComponent().getClassName());
        // The day extra is the millis of that day's midnight, which nextMonthDay gives because the
        // base has no time of day.
        assertEquals(nextMonthDay(20).getTimeInMillis(), started.getLongExtra("day", 0));
        Typeface selection = dayView(calendar, 20).getTypeface();
        // Opening a day must not leave a bold selection style on its label.
        assertTrue(selection == null || !selection.isBold());

        // A day stored after the month was drawn shows up only once the month is left and entered
        // again.
        TestApp.storeDay(nextMonthDay(5), 36.5f, false, false, false, true);
        TestApp.viewWithText(calendar, "<").performClick();
        TestApp.viewWithText(calendar, ">").performClick();
        assertEquals(Arrays.asList(R.drawable.drop), icons(calendar, 5));
    }

    @Test
    @Config(qualifiers = "pl")
    public void todayIsMarkedAndTheTitleIsCapitalised() {
        Calendar today = Calendar.getInstance();
        Calendar start = (Calendar) today.clone();
        // Thirteen days after the start is cycle day 14, inside the fertile days 10 to 17, so
        // today gets the current-fertile background.
        start.add(Calendar.DATE, -13);
        TestApp.storeConfig(start, 28);
        MaterialCalendarView calendar = openCalendar();

        assertEquals(R.drawable.day_current_fertile, background(calendar, today.get(Calendar.DAY_OF_MONTH)));
        String title = new SimpleDateFormat("LLLL yyyy", new Locale("pl")).format(today.getTime());
        // This check makes sure the title test is meaningful, because the Polish standalone month
        // name starts in lower case.
        assertTrue(Character.isLowerCase(title.charAt(0)));
        assertNotNull(TestApp.viewWithText(calendar, Character.toUpperCase(title.charAt(0)) + title.substring(1)));
    }
}
