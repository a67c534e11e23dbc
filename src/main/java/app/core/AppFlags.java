package app.core;

/** App-wide switches read by the screens. */
public class AppFlags {
    /** The suburban railway tags (route-based products) are offered for Budapest. */
    public static boolean localRailwayEnabled = true;
}
