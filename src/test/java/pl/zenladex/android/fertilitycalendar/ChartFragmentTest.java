/*
 * Checks the temperature chart by drawing it onto a bitmap canvas and listing the texts that
 * Robolectric's shadow canvas recorded. Each test stores a cycle starting 1 March 2026 with 28
 * days and adds some days. It then opens MainActivity, switches to the temperature tab, and draws
 * the chart at 480 by 320. The activity field keeps the last activity, so a test can draw other
 * views from it afterwards.
 */
package pl.zenladex.android.fertilitycalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class ChartFragmentTest {
    private MainActivity activity;

    @Before
    public void configured() throws ReflectiveOperationException {
        TestApp.reset();
        TestApp.offline();
        TestApp.storeConfig(new GregorianCalendar(2026, Calendar.MARCH, 1, 10, 0), 28);
    }

    /** A day stored with 0 has flags only and no temperature. */
    private static void storeDay(int month, int dayOfMonth, float celsius) {
        // The first flag is set exactly when the temperature is 0, so such a day still has
        // something stored.
        TestApp.storeDay(new GregorianCalendar(2026, month, dayOfMonth), celsius, celsius == 0f, false, false, false);
    }

    /** The texts that the view draws, in order. */
    private List<String> drawnTexts(int viewId) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.tap(activity.findViewById(R.id.navigation), R.id.navigation_temperature);
        View view = activity.findViewById(viewId);
        // A fixed layout gives the chart a known 480 by 320 area, whatever the screen size.
        view.layout(0, 0, 480, 320);
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.add(shadow.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    @Test
    public void theChartPlotsTheCycleTemperatures() {
        storeDay(Calendar.FEBRUARY, 28, 36.1f);
        storeDay(Calendar.MARCH, 1, 36.4f);
        storeDay(Calendar.MARCH, 5, 0f);
        storeDay(Calendar.MARCH, 10, 36.9f);
        storeDay(Calendar.MARCH, 28, 36.7f);
        storeDay(Calendar.MARCH, 29, 37.2f);
        // Only 1 to 28 March, the 28 days from the cycle start, are plotted: 28 February is before
        // that range, 29 March after it, and 5 March has no temperature. Each point draws its
        // value and then its date.
        assertEquals(Arrays.asList("36.4", "01/Mar", "36.9", "10/Mar", "36.7", "28/Mar"),
                drawnTexts(R.id.temperatureChart));
    }

    @Test
    public void aFahrenheitChoiceShowsFahrenheit() {
        Paper.book().write("temperatureUnit", "F");
        storeDay(Calendar.MARCH, 3, 36.5f);
        // 36.5 C becomes 36.5 × 9 / 5 + 32 = 97.7 F.
        assertEquals(Arrays.asList("97.7", "03/Mar"), drawnTexts(R.id.temperatureChart));
    }

    @Test
    public void withoutTemperaturesTheChartSaysSoAboveTheBanner() {
        storeDay(Calendar.MARCH, 12, 0f);
        storeDay(Calendar.APRIL, 3, 36.5f);
        // Neither day is plotted, because 12 March has no temperature and 3 April is past 28
        // March.
        List<String> noData = Arrays.asList(RuntimeEnvironment.getApplication().getString(R.string.noChartDataLabel));
        assertEquals(noData, drawnTexts(R.id.temperatureChart));
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 50, Bitmap.Config.ARGB_8888));
        activity.findViewById(R.id.chartAdView).draw(canvas);
        // The banner under the chart draws at least a fill colour, as the shadow canvas
        // description records.
        assertTrue(shadowOf(canvas).getDescription().contains("draw color"));

        // With the config deleted, the chart still shows the no-data label instead of failing.
        Paper.book().delete("config");
        assertEquals(noData, drawnTexts(R.id.temperatureChart));
    }
}
