/*
 * Runs MainActivity under Robolectric with a stored 28-day config and no network, and checks the
 * bottom bar. It checks which fragment sits in main_content after each tap, which item is checked,
 * and how often the interstitial loads again. It also checks when the apps item is enabled and
 * what the settings screen writes to the Paper book. Taps go through TestApp.tap, which sends
 * touch events and then drains the main looper, so each assertion after a tap sees the fragment
 * change done. Interstitial loads are counted from "AdLoaded" messages logged under the "###Main"
 * tag.
 */
package pl.zenladex.android.fertilitycalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.zenladex.android.fertilitycalendar.TestApp.idle;
import static pl.zenladex.android.fertilitycalendar.TestApp.tap;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.BottomNavigationView;
import android.view.Menu;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solrivo.moreapps.AppStorage;
import com.solrivo.moreapps.MobileApp;
import com.solrivo.moreapps.MoreAppsActivity;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each test starts from an empty book holding only a config from today with a 28-day cycle,
     * and with no active network, so no app list download starts unless a test turns the network
     * on.
     */
    @Before
    public void configured() throws ReflectiveOperationException {
        TestApp.reset();
        TestApp.storeConfig(Calendar.getInstance(), 28);
        TestApp.offline();
    }

    /**
     * The fragment now in the main_content container, read from the platform fragment manager
     * (android.app.Fragment).
     */
    private static Fragment shownFragment(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.main_content);
    }

    /**
     * Counts every "AdLoaded" message logged under "###Main" so far, so the expected values below
     * are running totals, not deltas.
     */
    private static long interstitialReloads() {
        return ShadowLog.getLogsForTag("###Main").stream().filter(log -> log.msg.equals("AdLoaded")).count();
    }

    @Test
    public void theBarSwitchesFragmentsAndShowsTheInterstitial() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        BottomNavigationView bar = activity.findViewById(R.id.navigation);
        Menu menu = bar.getMenu();
        // Every item view must show its menu title, checked or not, so the bar is expected out of
        // shifting mode even though its menu has four items.
        assertTrue(shownFragment(activity) instanceof CalendarFragment);
        for (int i = 0; i < menu.size(); i++) {
            assertEquals(menu.getItem(i).getTitle(), ((TextView) bar.getChildAt(i)).getText().toString());
        }

        // The menu item shows the interstitial, which is closed and loaded again, giving the first
        // logged load.
        tap(bar, R.id.navigation_menu);
        assertTrue(shownFragment(activity) instanceof MenuFragment);
        assertTrue(menu.findItem(R.id.navigation_menu).isChecked());
        assertFalse(menu.findItem(R.id.navigation_calendar).isChecked());
        // Shown, closed and loaded again.
        assertEquals(1, interstitialReloads());

        tap(bar, R.id.navigation_temperature);
        assertTrue(shownFragment(activity) instanceof ChartFragment);
        assertTrue(menu.findItem(R.id.navigation_temperature).isChecked());
        tap(bar, R.id.navigation_calendar);
        assertTrue(shownFragment(activity) instanceof CalendarFragment);
        assertTrue(menu.findItem(R.id.navigation_calendar).isChecked());
        // Two more tab changes give two more loads, so the total is 1 + 2 = 3.
        assertEquals(3, interstitialReloads());
        // Checked again because a change of checked item is what would blank titles in shifting
        // mode.
        for (int i = 0; i < menu.size(); i++) {
            assertEquals(menu.getItem(i).getTitle(), ((TextView) bar.getChildAt(i)).getText().toString());
        }
    }

    @Test
    public void theAppsItemWaitsForTheAppList() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        BottomNavigationView bar = activity.findViewById(R.id.navigation);
        // Offline with no stored list, the apps item is disabled; tap() touches the view as a user
        // does, so the disabled state alone keeps the tap from starting anything.
        assertFalse(bar.getMenu().findItem(R.id.navigation_apps).isEnabled());
        tap(bar, R.id.navigation_apps);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Online, the list download is held until the main screen is shown.
        PausedExecutorService download = new PausedExecutorService();
        // AsyncTask work goes to this paused executor, so the list download runs only at runAll(),
        // after the new activity is set up and idle.
        ShadowPausedAsyncTask.overrideExecutor(download);
        // A connected Wi-Fi network is reported from here on, so the next MainActivity starts the
        // download.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        bar = activity.findViewById(R.id.navigation);
        // The local server on port 8765 runs only while the queued download runs, and finally
        // stops it so a failed download does not leave the port taken for later tests.
        TestApp.standIn(true);
        try {
            download.runAll();
        } finally {
            TestApp.standIn(false);
        }
        idle();
        // The downloaded list holds two apps, and after idle() the apps item opens
        // MoreAppsActivity.
        assertEquals(2, AppStorage.getInstance(context).getAppCount());
        tap(bar, R.id.navigation_apps);
        assertEquals(MoreAppsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Offline, with a list already stored.
        TestApp.offline();
        // A list is put straight into AppStorage; with no network there is no download, so only
        // this stored list can enable the item.
        MobileApp app = new MobileApp();
        app.setPackageName("com.solrivo.notes");
        AppStorage.getInstance(context).setApps(new ArrayList<>(Collections.singletonList(app)));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        bar = activity.findViewById(R.id.navigation);
        Fragment calendar = shownFragment(activity);
        assertTrue(bar.getMenu().findItem(R.id.navigation_apps).isEnabled());
        tap(bar, R.id.navigation_apps);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreAppsActivity.class.getName(), started.getComponent().getClassName());
        // Opening the apps screen must leave the same calendar fragment in place and load no
        // interstitial, unlike the other items.
        assertSame(calendar, shownFragment(activity));
        assertEquals(0, interstitialReloads());
    }

    @Test
    public void settingsKeepTheUnitAndResetGoesBackToSetup() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        BottomNavigationView bar = activity.findViewById(R.id.navigation);
        tap(bar, R.id.navigation_menu);
        // Celsius is checked at first, since reset left no unit in the book.
        assertTrue(((RadioButton) activity.findViewById(R.id.radio_celcius)).isChecked());
        // Clicking the radio writes "F" to the book at once, with no separate save step.
        activity.findViewById(R.id.radio_fahrenheit).performClick();
        assertEquals("F", Paper.book().read("temperatureUnit"));

        // After leaving and coming back to the menu, the checked radio must match the unit stored
        // in the book.
        tap(bar, R.id.navigation_calendar);
        tap(bar, R.id.navigation_menu);
        assertTrue(((RadioButton) activity.findViewById(R.id.radio_fahrenheit)).isChecked());
        activity.findViewById(R.id.radio_celcius).performClick();
        assertEquals("C", Paper.book().read("temperatureUnit"));

        // The reset button is found by its resetPeriodSettings text inside main_content; it must
        // start StartActivity with reset=true and finish MainActivity.
        TestApp.viewWithText(activity.findViewById(R.id.main_content), activity.getString(R.string.resetPeriodSettings)).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("reset", false));
        assertTrue(activity.isFinishing());
    }
}
