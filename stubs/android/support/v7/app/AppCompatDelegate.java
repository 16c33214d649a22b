package android.support.v7.app;

/**
 * Stand-in for the support library's compat delegate: the switch for vector drawables in
 * resources. The framework draws vectors itself, so the flag is only kept.
 */
public class AppCompatDelegate {
    private static boolean compatVectorFromResourcesEnabled;

    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
        compatVectorFromResourcesEnabled = enabled;
    }
}
