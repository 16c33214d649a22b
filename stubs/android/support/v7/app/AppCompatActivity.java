package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

/**
 * Stand-in for the support library's compat activity: a framework Activity whose support fragment
 * manager hands on to the framework's.
 */
public class AppCompatActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        // Each call wraps the framework manager in a new FragmentManager, unlike the support
        // library, which returns the same manager every time.
        return new FragmentManager(getFragmentManager());
    }
}
