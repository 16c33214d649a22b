package android.support.v4.b;

import android.app.FragmentManager;

/**
 * Stand-in for the support library's fragment manager; hands on to the framework's.
 */
public class q {
    private final FragmentManager manager;

    public q(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public u a() {
        return new u(manager.beginTransaction());
    }
}
