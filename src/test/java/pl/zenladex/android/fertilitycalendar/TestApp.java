/*
 * Holds helpers shared by the Robolectric app tests, some for test state and some for driving the
 * UI. reset() must run first in a test, since it initialises Paper on the test application before
 * wiping the book. storeConfig and storeDay then write records where the app reads them: the
 * config under "config" and day rows through DayParamsStore. standIn runs a local HTTP server for
 * the app list download and waits on its port in both directions. tap, find and viewWithText drive
 * views as a user does, and idle drains the main looper so posted work is done before assertions.
 */
package pl.zenladex.android.fertilitycalendar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrivo.moreapps.AppStorage;
import com.solrivo.moreapps.MobileAppManager;

import io.paperdb.Paper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.Calendar;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;

import pl.zenladex.android.fertilitycalendar.db.DayParamsStore;
import pl.zenladex.android.fertilitycalendar.model.CycleDay;
import pl.zenladex.android.fertilitycalendar.model.DayParameters;

/**
 * What the app tests share. Static state outlives a test in Robolectric's class loader, so each
 * test starts from an empty book and no more-apps storage or download.
 */
public final class TestApp {
    /**
     * The server process between standIn(true) and standIn(false); standIn(false) expects it set.
     */
    private static Process standIn;

    public static void reset() throws ReflectiveOperationException {
        // Paper.init must come before book(); destroy() then removes every key, so config and
        // temperatureUnit are absent.
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().destroy();
        // Clearing the private static field instance by reflection drops the previous test's
        // AppStorage object.
        Field storage = AppStorage.class.getDeclaredField("instance");
        storage.setAccessible(true);
        storage.set(null, null);
        // The shared downloader is cleared as well, so none is left set from an earlier test.
        MobileAppManager.downloader = null;
    }

    /** No network: MainActivity starts no app list download. */
    public static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Stores a CycleDay with the start date and the cycle length in its cycleDay field, the shape
     * StartActivityTest reads back.
     */
    public static void storeConfig(Calendar start, int cycleLength) {
        CycleDay config = new CycleDay();
        config.setDate(start.getTime());
        config.setCycleDay(cycleLength);
        Paper.book().write("config", config);
    }

    public static void storeDay(Calendar day, float celsius, boolean pill, boolean doctor, boolean intercourse, boolean period) {
        DayParameters record = new DayParameters();
        record.setTimestamp(day.getTimeInMillis());
        record.setCelsius(celsius);
        record.setPill(pill);
        record.setDoctor(doctor);
        record.setIntercourse(intercourse);
        record.setPeriod(period);
        record.setNote("");
        // Opens the store for the one save and closes it again, so later reads in the test see the
        // row.
        DayParamsStore store = new DayParamsStore(RuntimeEnvironment.getApplication()).open();
        store.saveDayParams(record);
        store.close();
    }

    /** Starts or stops README's more-apps server stand-in on 127.0.0.1:8765. */
    public static void standIn(boolean run) throws Exception {
        // Starting first waits for port 8765 to be free, so a server left over from an earlier run
        // cannot answer in place of the new one; either way it then waits for the wanted state.
        if (run) {
            waitForPort(false);
            // Needs python3 on the path and a working directory holding stubs/moreapps; output is
            // discarded, so a server failure shows only as the port never opening.
            standIn = new ProcessBuilder("python3", "-m", "http.server", "8765", "--bind", "127.0.0.1",
                    "--directory", "stubs/moreapps").redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        } else {
            standIn.destroy();
        }
        waitForPort(run);
    }

    /**
     * Polls every 100 ms for at most 600 tries, about 60 s: a connection that succeeds means open,
     * a refused one means free, and if neither is reached the test fails with AssertionError.
     */
    private static void waitForPort(boolean open) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            try (Socket socket = new Socket("127.0.0.1", 8765)) {
                if (open) {
                    return;
                }
            } catch (IOException refused) {
                if (!open) {
                    return;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("port 8765 never became " + (open ? "open" : "free"));
    }

    /**
     * Runs all due tasks on the paused main looper; clicks and taps that post work need this
     * before their effect can be seen.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the bar's item for the menu item id as a user does; a disabled item ignores it. */
    public static void tap(BottomNavigationView bar, int itemId) {
        // Relies on the bar's i-th child being the view for menu item i; a down and an up event at
        // (1,1) make a click that goes through the view's own enabled check.
        Menu menu = bar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == itemId) {
                bar.getChildAt(i).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
                bar.getChildAt(i).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
            }
        }
        idle();
    }

    /** The first view, depth first, that matches. */
    public static View find(View view, Predicate<View> matches) {
        // Tests the view itself before its children, so a matching group wins over its contents;
        // gives null when nothing matches.
        if (matches.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), matches);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first view, depth first, whose text is the given one. */
    public static TextView viewWithText(View view, String text) {
        // The whole text must match exactly; any TextView subclass, such as Button, also counts.
        return (TextView) find(view, found -> found instanceof TextView && text.equals(((TextView) found).getText().toString()));
    }
}
