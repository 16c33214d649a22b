package pl.zenladex.android.fertilitycalendar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrivo.moreapps.AppStorage;
import com.solrivo.moreapps.MobileAppManager;

import io.paperdb.Paper;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.robolectric.RuntimeEnvironment;

import pl.zenladex.android.fertilitycalendar.db.DayParamsStore;
import pl.zenladex.android.fertilitycalendar.model.CycleDay;
import pl.zenladex.android.fertilitycalendar.model.DayParameters;

/**
 * What the app tests share. Static state outlives a test in Robolectric's class loader, so each
 * test starts from an empty book and no more-apps storage or download.
 */
public final class TestApp {

    public static void reset() throws ReflectiveOperationException {
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().destroy();
        Field storage = AppStorage.class.getDeclaredField("instance");
        storage.setAccessible(true);
        storage.set(null, null);
        MobileAppManager.downloader = null;
    }

    /** No network: MainActivity starts no app list download. */
    public static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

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
        DayParamsStore store = new DayParamsStore(RuntimeEnvironment.getApplication()).open();
        store.saveDayParams(record);
        store.close();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the bar's item for the menu item id. */
    public static void tap(BottomNavigationView bar, int itemId) {
        Menu menu = bar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == itemId) {
                bar.getChildAt(i).performClick();
            }
        }
        idle();
    }

    /** The first shown view, depth first, whose text is the given one. */
    public static TextView viewWithText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
