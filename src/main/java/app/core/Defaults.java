package app.core;

import android.os.Build;

/**
 * Default values that the requests start from.
 */
public final class Defaults {

    private Defaults() {
    }

    /**
     * @return the name of this device, sent where a request names the device
     */
    public static String string() {
        return Build.MODEL;
    }
}
