package android.support.v4.b;

import android.app.FragmentTransaction;

/**
 * Stand-in for the support library's fragment transaction; hands on to the framework's.
 */
public class u {
    private final FragmentTransaction transaction;

    u(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Puts the fragment into the container, in place of the one there. */
    public u a(int containerViewId, k fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** Commits the transaction. */
    public int a() {
        return transaction.commit();
    }
}
