package android.support.v7.app;

/**
 * Stand-in for the support library's compat delegate: a(boolean) is the switch for vector
 * drawables in resources. The framework draws vectors itself, so the flag is only kept.
 */
public class e {
    private static boolean compatVectorFromResourcesEnabled;

    public static void a(boolean enabled) {
        compatVectorFromResourcesEnabled = enabled;
    }
}
