/*
 * Hosts the bottom navigation, swapping the calendar, menu and chart fragments into one container
 * and opening the more-apps list. onCreate starts on the calendar fragment, begins loading a
 * full-screen ad and starts downloading the app list. The ad is shown after each later fragment
 * switch if it is loaded, and it is reloaded after it closes. The temperature unit radio buttons
 * write "C" or "F" to Paper under the key the day screen reads.
 */
package pl.zenladex.android.fertilitycalendar;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.solrivo.moreapps.MobileAppManager;
import com.solrivo.moreapps.MoreAppsActivity;

import io.paperdb.Paper;

import pl.zenladex.android.fertilitycalendar.util.BottomNavigationUtils;

public class MainActivity extends AppCompatActivity {

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private BottomNavigationView navigationView;

    /**
     * Created once in loadInterstitialAd; the close listener reloads this same object so that an
     * ad is ready for the next switch.
     */
    private InterstitialAd interstitialAd;
    private MobileAppManager moreAppsManager;

    /**
     * Called after every fragment switch. When interstitialAd.isLoaded() is false, it only logs.
     */
    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("###Main", "The interstitial wasn't loaded yet.");
        }
    }

    private void enableMoreAppsButton() {
        navigationView.getMenu().findItem(R.id.navigation_apps).setEnabled(true);
    }

    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.fullScreenAdUnitId));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                Log.d("###Main","AdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("###Main","AdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
            }

            // Requests a new ad as soon as one is dismissed, because a loaded interstitial is
            // shown only once; without this, isLoaded would stay false after the first show.
            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdLeftApplication() {
            }
        });
    }

    /**
     * Fragment items mark themselves checked by hand, and the listener returns false so the view
     * does not change the selection itself. The more-apps item starts an activity and leaves the
     * checked item as it was.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            Fragment selectedFragment = null;
            switch (item.getItemId()) {
                case R.id.navigation_calendar:
                    selectedFragment = CalendarFragment.newInstance();
                    MainActivity.this.navigationView.getMenu().findItem(R.id.navigation_calendar).setChecked(true);
                    break;
                case R.id.navigation_menu:
                    selectedFragment = MenuFragment.newInstance();
                    MainActivity.this.navigationView.getMenu().findItem(R.id.navigation_menu).setChecked(true);
                    break;
                case R.id.navigation_temperature:
                    selectedFragment = ChartFragment.newInstance();
                    MainActivity.this.navigationView.getMenu().findItem(R.id.navigation_temperature).setChecked(true);
                    break;
                case R.id.navigation_apps:
                    Intent appsIntent = new Intent(MainActivity.this, MoreAppsActivity.class);
                    MainActivity.this.startActivity(appsIntent);
                    break;
            }
            // Only a fragment switch shows the ad; opening the more-apps list does not.
            if (selectedFragment != null) {
                FragmentTransaction transaction = MainActivity.this.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_content, selectedFragment);
                transaction.commit();

                showInterstitial();
            }
            return false;
        }
    };

    /**
     * Starts the app list download. Its listener enables the more-apps item when the download
     * finishes, which covers the case where onStart ran before the list arrived.
     */
    private void initMoreApps() {
        moreAppsManager = new MobileAppManager(this);
        moreAppsManager.downloadAppListWithListener(new MobileAppManager.DownloadListener() {
            @Override
            public void onDownloadFinished(int appCount) {
                Log.d("###Main","Download MORE APPS finished");
                enableMoreAppsButton();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Paper.init(this);

        navigationView = (BottomNavigationView) findViewById(R.id.navigation);
        navigationView.setOnNavigationItemSelectedListener(navigationListener);
        BottomNavigationUtils.disableShiftMode(navigationView);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The first fragment is set here but committed only after the ad and app list have started
        // loading, and no ad is shown for it.
        transaction.replace(R.id.main_content, CalendarFragment.newInstance());
        loadInterstitialAd();

        initMoreApps();

        transaction.commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Enables the item straight away when the manager already reports apps, without waiting
        // for the download listener.
        if (moreAppsManager.getAppCount() > 0) {
            Log.d("###Main","mobileAppManager has APS, enabling button");
            enableMoreAppsButton();
        }
    }

    public void onTemperatureUnitClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        if (checked) {
            String unit;
            if (view.getId() == R.id.radio_celcius) {
                unit = "C";
            } else {
                unit = "F";
            }
            Paper.book().write("temperatureUnit", unit);
        }
    }

    @SuppressWarnings("UnusedParameters")
    public void resetPeriodSettings(View view) {
        Intent intent = new Intent(MainActivity.this, StartActivity.class);
        Bundle bundle = new Bundle();
        // The reset flag makes StartActivity show setup again even though a config is saved. This
        // screen finishes so that back does not return to it.
        bundle.putBoolean("reset", true);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }
}
