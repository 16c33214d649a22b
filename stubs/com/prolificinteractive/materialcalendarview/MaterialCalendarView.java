package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.format.TitleFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for the calendar library's month view: the formatted title between previous and next
 * month buttons, then the shown month's days in weeks. Each day shows what the decorators that
 * apply to it set: the last background set, and every span over its label. Tapping a day selects
 * it and tells the date listener.
 */
public class MaterialCalendarView extends LinearLayout {
    private final Calendar shownMonth = Calendar.getInstance();
    private final TextView title;
    private final LinearLayout weeks;
    private final List<TextView> dayViews = new ArrayList<>();
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private TitleFormatter titleFormatter;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;
    private CalendarDay selectedDay;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        shownMonth.set(Calendar.DAY_OF_MONTH, 1);
        LinearLayout header = new LinearLayout(context);
        header.addView(monthButton(context, "<", -1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(monthButton(context, ">", 1));
        addView(header);
        // There is no row of weekday names above the weeks, unlike the library, which labels the
        // days of the week.
        weeks = new LinearLayout(context);
        weeks.setOrientation(VERTICAL);
        addView(weeks);
        showMonth();
    }

    private Button monthButton(Context context, String text, int monthStep) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(view -> {
            shownMonth.add(Calendar.MONTH, monthStep);
            showMonth();
            if (monthListener != null) {
                monthListener.onMonthChanged(this, getCurrentDate());
            }
        });
        return button;
    }

    /** The first day of the shown month. */
    public CalendarDay getCurrentDate() {
        return CalendarDay.from(shownMonth);
    }

    public void setTitleFormatter(TitleFormatter formatter) {
        titleFormatter = formatter;
        showTitle();
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void clearSelection() {
        selectedDay = null;
        decorateDays();
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        decorateDays();
    }

    public void removeDecorators() {
        decorators.clear();
        decorateDays();
    }

    private void showTitle() {
        // With no formatter the title stays empty, unlike the library, which shows the month and
        // year by default.
        if (titleFormatter != null) {
            title.setText(titleFormatter.format(getCurrentDate()));
        }
    }

    private void showMonth() {
        showTitle();
        weeks.removeAllViews();
        dayViews.clear();
        int leadingBlanks = (shownMonth.get(Calendar.DAY_OF_WEEK) - shownMonth.getFirstDayOfWeek() + 7) % 7;
        int dayCount = shownMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        int cellHeight = (int) (40 * getResources().getDisplayMetrics().density);
        LinearLayout week = null;
        for (int cell = 0; cell < (leadingBlanks + dayCount + 6) / 7 * 7; cell++) {
            if (cell % 7 == 0) {
                week = new LinearLayout(getContext());
                weeks.addView(week);
            }
            TextView dayView = new TextView(getContext());
            dayView.setGravity(Gravity.CENTER);
            int dayOfMonth = cell - leadingBlanks + 1;
            if (dayOfMonth >= 1 && dayOfMonth <= dayCount) {
                CalendarDay day = new CalendarDay(shownMonth.get(Calendar.YEAR), shownMonth.get(Calendar.MONTH), dayOfMonth);
                dayView.setTag(day);
                dayView.setOnClickListener(view -> {
                    selectedDay = day;
                    decorateDays();
                    if (dateListener != null) {
                        dateListener.onDateSelected(this, day, true);
                    }
                });
                dayViews.add(dayView);
            }
            week.addView(dayView, new LayoutParams(0, cellHeight, 1));
        }
        decorateDays();
    }

    private void decorateDays() {
        for (TextView dayView : dayViews) {
            CalendarDay day = (CalendarDay) dayView.getTag();
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            SpannableString label = new SpannableString(String.valueOf(day.getDay()));
            for (Object span : facade.spans) {
                label.setSpan(span, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            dayView.setText(label);
            dayView.setBackground(facade.background);
            // The selection is shown only as bold text, unlike the library, which draws a
            // selection circle behind the day.
            dayView.setTypeface(null, day.equals(selectedDay) ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
