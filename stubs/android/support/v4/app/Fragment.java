package android.support.v4.app;

/**
 * Stand-in for the support library's fragment: the framework's Fragment, whose callbacks and
 * accessors carry the same names.
 */
public class Fragment extends android.app.Fragment {
}
