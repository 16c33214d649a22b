package android.support.v7.app;

import android.app.Activity;
import android.support.v4.b.q;

/**
 * Stand-in for the support library's compat activity: a framework Activity whose e() hands out
 * the fragment manager of android.support.v4.b.
 */
public class c extends Activity {

    public q e() {
        return new q(getFragmentManager());
    }
}
