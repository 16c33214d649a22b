/*
 * Draws a line chart of stored temperatures for the current cycle. It starts at the date in the
 * stored "config" entry and spans as many days as that entry's cycle day number. onCreateView sets
 * up the map, the store and a banner ad. Each onResume then rereads the config, loads the entries
 * for that span, reads the temperature unit and redraws, in that order because each step uses what
 * the earlier ones set.
 */
package pl.zenladex.android.fertilitycalendar;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.zenladex.android.fertilitycalendar.chart.DateAxisFormatter;
import pl.zenladex.android.fertilitycalendar.db.DayParamsStore;
import pl.zenladex.android.fertilitycalendar.model.CycleDay;
import pl.zenladex.android.fertilitycalendar.model.DayParameters;
import pl.zenladex.android.fertilitycalendar.util.DateUtils;

public class ChartFragment extends Fragment {

    /**
     * startDate and dayCount stay null and 0 until a config is found, and keep their last values
     * on a resume that finds none.
     */
    private Calendar startDate;
    private int dayCount;
    private String temperatureUnit;
    /**
     * Entries keyed by stored timestamp; drawChart looks days up by midnight-truncated millis.
     */
    private Map<Long, DayParameters> entriesByDate;
    private DayParamsStore repository;
    private View chartView;
    public final DateFormat dateFormat = new SimpleDateFormat("dd/MM");

    public ChartFragment() {
    }

    public static ChartFragment newInstance() {
        return new ChartFragment();
    }

    /**
     * Fills entriesByDate with the span from startDate to dayCount days later, querying with a
     * cloned end so startDate itself is not moved. With no start date the map is left as it was.
     */
    private void loadEntries() {
        if (startDate != null) {
            entriesByDate.clear();
            Calendar end = (Calendar) startDate.clone();
            end.add(Calendar.DAY_OF_YEAR, dayCount);
            repository.open();
            List<DayParameters> dayParamsBetween = repository.getDayParamsBetween(startDate, end);
            repository.close();
            for (DayParameters entry : dayParamsBetween) {
                entriesByDate.put(entry.getTimestamp(), entry);
            }
        }

    }

    private void drawChart() {
        // Without a loaded config startDate is null and dayCount 0, so no day is read and the
        // chart shows the no-data text.
        Calendar date = startDate != null ? (Calendar) startDate.clone() : Calendar.getInstance();
        DateUtils.truncateTime(date);
        List<Entry> entries = new ArrayList<>();
        // Each day's noon in millis is used as the x value: a float keeps millis only to about a
        // minute, so a midnight could read as the day before. Days with no stored entry, or stored
        // without a temperature (0), are skipped rather than plotted as zero.
        for (int i = 0; i < dayCount; i++) {
            DayParameters day = entriesByDate.get(date.getTimeInMillis());
            if (day != null && day.getTemperature(temperatureUnit) != 0f) {
                entries.add(new Entry(date.getTimeInMillis() + 12 * 60 * 60 * 1000, day.getTemperature(temperatureUnit)));
            }
            date.add(Calendar.DATE, 1);
        }
        LineChart chart = (LineChart) chartView.findViewById(R.id.temperatureChart);
        chart.getAxisLeft().setTextColor(getResources().getColor(R.color.defaultFontColor));
        chart.getAxisRight().setTextColor(getResources().getColor(R.color.defaultFontColor));
        chart.getXAxis().setTextColor(getResources().getColor(R.color.defaultFontColor));
        chart.getLegend().setTextColor(getResources().getColor(R.color.defaultFontColor));
        chart.setDescription(null);
        chart.setNoDataText(getString(R.string.noChartDataLabel));
        // The info paint draws the no-data text, so it gets the font colour and a light sans-serif
        // face.
        Paint paint = chart.getPaint(Chart.PAINT_INFO);
        paint.setColor(getResources().getColor(R.color.defaultFontColor));
        paint.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        chart.setDrawGridBackground(true);
        chart.setGridBackgroundColor(getResources().getColor(R.color.bottom_menu_bg));

        LineDataSet set1 = new LineDataSet(entries, getString(R.string.temperature));
        set1.setColor(getResources().getColor(R.color.notFertileDayBg));
        set1.setValueTextColor(getResources().getColor(R.color.defaultFontColor));
        XAxis xAxis = chart.getXAxis();
        xAxis.setValueFormatter(new DateAxisFormatter());
        // Keeps the first and last date labels from being cut off at the chart edges.
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setLabelRotationAngle(45f);
        LineData data = new LineData(set1);
        Log.d("###TempChart", "entries:" + entries);
        // setData is skipped when no temperature was found, so the no-data text also shows when a
        // config exists but nothing was recorded.
        if (!entries.isEmpty()) {
            chart.setData(data);
        }
        chart.invalidate();
    }

    private void loadConfiguration() {
        Book book = Paper.book();
        CycleDay cycleDay = book.read("config");

        if (cycleDay != null) {
            startDate = Calendar.getInstance();
            startDate.setTimeInMillis(cycleDay.getDate().getTime());
            dayCount = cycleDay.getCycleDay();
        }
    }

    private void loadTemperatureUnit() {
        // Falls back to "C" when no unit was saved; drawChart passes this value to getTemperature
        // for each day it plots.
        this.temperatureUnit = Paper.book().read("temperatureUnit", "C");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chartView = inflater.inflate(R.layout.chart_fragment, container, false);
        // Paper has to be initialised before loadConfiguration and loadTemperatureUnit read from
        // it in onResume.
        Paper.init(getActivity());
        entriesByDate = new HashMap<>();
        repository = new DayParamsStore(getActivity());
        AdView mAdView = (AdView) chartView.findViewById(R.id.chartAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        return chartView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadConfiguration();
        loadEntries();
        loadTemperatureUnit();
        drawChart();
    }
}
