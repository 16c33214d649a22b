/*
 * Exercises the more-apps feature end to end under Robolectric. MainActivity downloads the app
 * list in the background, MoreAppsActivity lists it, and MobileAppManager either opens an
 * installed app or sends the user to its store page. TestApp.standIn(true) is called once before
 * the class and standIn(false) after it, and TestApp.reset runs before every test. Background work
 * is awaited with waitFor, which idles the test app and polls a condition. The expiry tests change
 * the stored update time in default shared preferences directly.
 */
package com.solrivo.moreapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import pl.zenladex.android.fertilitycalendar.MainActivity;
import pl.zenladex.android.fertilitycalendar.R;
import pl.zenladex.android.fertilitycalendar.TestApp;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    private Application app;

    @BeforeClass
    public static void startStandIn() throws Exception {
        TestApp.standIn(true);
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        TestApp.standIn(false);
    }

    @Before
    public void resetStaticState() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The tests compare MobileAppManager.downloader and the saved list, so they need the state
        // TestApp.reset leaves at the start of each test.
        TestApp.reset();
    }

    @Test
    public void mainStartDownloadsTheListAndMoreAppsShowsAndOpensEachApp() throws Exception {
        ComponentName weatherMain = new ComponentName("com.solrivo.weather", "com.solrivo.weather.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // A launcher activity for com.solrivo.weather makes that app count as installed.
        // com.solrivo.notes gets none, so it counts as not installed.
        addActivity(weatherMain, launcher);
        TestApp.storeConfig(Calendar.getInstance(), 28);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView bar = main.findViewById(R.id.navigation);
        // The apps item becoming enabled is taken as the sign that the download has finished.
        waitFor(() -> bar.getMenu().findItem(R.id.navigation_apps).isEnabled());
        // Each icon is saved in the files directory under its package name. The com.solrivo.broken
        // entry ends with no file and, given the count of 2 below, with no row either.
        assertTrue(new File(app.getFilesDir(), "com.solrivo.notes.png").exists());
        assertFalse(new File(app.getFilesDir(), "com.solrivo.broken.png").exists());

        TestApp.tap(bar, R.id.navigation_apps);
        Intent open = shadowOf(main).getNextStartedActivity();
        // Tapping only records the started intent under Robolectric, so MoreAppsActivity is built
        // from that intent by hand.
        MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class, open).setup().get();
        ListAdapter list = more.getListAdapter();
        assertEquals(2, list.getCount());
        View notes = list.getView(0, null, more.getListView());
        View weather = list.getView(1, null, more.getListView());
        // Notes comes first and is not installed, and weather is installed. Each state selects the
        // button text, name colour and button background together.
        assertRow(notes, "Notes", "Short notes, always at hand", R.string.appButtonGetIt,
                R.color.colorTitleMoreApps, R.drawable.btn_more_app);
        assertRow(weather, "Weather", "The forecast for where you are", R.string.appButtonInstalled,
                R.color.colorTitleDownloadedApp, R.drawable.btn_more_installed);

        // The row click comes first, and the next started activity checked is the market link, so
        // the row click itself must start nothing.
        more.getListView().performItemClick(notes, 0, 0);
        notes.findViewById(R.id.runApp).performClick();
        assertEquals(Uri.parse("market://details?id=com.solrivo.notes"),
                shadowOf(more).getNextStartedActivity().getData());
        weather.findViewById(R.id.runApp).performClick();
        assertEquals(weatherMain, shadowOf(more).getNextStartedActivity().getComponent());
        // With the launcher filter removed, the same button now leads to the market. This shows
        // the installed state is checked at each click and not when the row was built.
        shadowOf(app.getPackageManager()).clearIntentFilterForActivity(weatherMain);
        weather.findViewById(R.id.runApp).performClick();
        assertEquals(Uri.parse("market://details?id=com.solrivo.weather"),
                shadowOf(more).getNextStartedActivity().getData());
    }

    @Test
    public void savedListIsReusedUntilItExpires() throws Exception {
        // download returns the count the listener was given, and the served list has 2 apps.
        assertEquals(2, download());
        // The task object is kept so later steps can tell whether a new download was started.
        AsyncTask<?, ?, ?> first = MobileAppManager.downloader;

        // A list nine days old is served from storage, and the unchanged downloader shows that no
        // download started.
        ageSavedList(9);
        assertEquals(2, new MobileAppManager(app).fetchApps().size());
        assertSame(first, MobileAppManager.downloader);

        // Eleven days is past the 10-day limit checked below, so a new download replaces the task
        // and leaves a fresh date, and isDataExpired(10) is false again.
        ageSavedList(11);
        assertEquals(2, download());
        assertNotSame(first, MobileAppManager.downloader);
        assertFalse(AppStorage.getInstance(app).isDataExpired(10));
    }

    @Test
    public void failedDownloadStoresNothingButTellsTheListener() throws Exception {
        // With standIn off, the download fails. The finally turns it back on, so the class-wide
        // setting is restored even if the assertion fails.
        stopStandIn();
        try {
            assertEquals(0, download());
        } finally {
            startStandIn();
        }
        // A failed download stores no apps and leaves the data counted as expired.
        assertTrue(AppStorage.getInstance(app).getApps().isEmpty());
        assertTrue(AppStorage.getInstance(app).isDataExpired(10));
    }

    @Test
    public void storePageOpensOnTheWebWhenNothingTakesMarketLinks() {
        // checkActivities(true) makes startActivity throw when no activity matches. Only an https
        // browser is registered, so a market link would throw and the manager has to fall back.
        shadowOf(app).checkActivities(true);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        addActivity(new ComponentName("com.example.browser", "com.example.browser.Browser"), web);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MobileApp notes = new MobileApp();
        notes.setPackageName("com.solrivo.notes");

        new MobileAppManager(activity).openOrInstall(notes);

        // The fallback is the https store URL with the same id parameter.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.solrivo.notes"),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    private void assertRow(View row, String name, String description, int buttonText, int nameColor,
            int buttonBackground) {
        TextView nameView = row.findViewById(R.id.appName);
        Button button = row.findViewById(R.id.runApp);
        assertEquals(name, nameView.getText().toString());
        assertEquals(description, ((TextView) row.findViewById(R.id.appDescription)).getText().toString());
        assertEquals(app.getString(buttonText), button.getText().toString());
        assertEquals(app.getColor(nameColor), nameView.getCurrentTextColor());
        // Constant states are compared because each getDrawable call returns a new Drawable, and
        // only the shared state identifies the resource.
        assertSame(app.getDrawable(buttonBackground).getConstantState(), button.getBackground().getConstantState());
        ImageView image = row.findViewById(R.id.appImage);
        // A width of 48 shows that the row loaded the downloaded icon and not a placeholder.
        assertEquals(48, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    private void addActivity(ComponentName activity, IntentFilter filter) {
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        packageManager.addActivityIfNotPresent(activity);
        packageManager.addIntentFilterForActivity(activity, filter);
    }

    /** Starts a download as MainActivity does and returns the count the listener was told. */
    private int download() throws Exception {
        // An array lets the lambda store the result. -1 means the listener has not been called,
        // because a failed download reports 0.
        int[] told = {-1};
        new MobileAppManager(app).downloadAppListWithListener(count -> told[0] = count);
        waitFor(() -> told[0] >= 0);
        return told[0];
    }

    private void ageSavedList(int days) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putLong("DataUpdateDate", System.currentTimeMillis() - days * 24L * 3600 * 1000).commit();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times with idling and a 50 ms sleep, about ten seconds, then asserts
        // the condition so that a timeout fails the test.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            TestApp.idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
