package app.core;

import android.app.Activity;

/** The location service of an activity (see {@link LocationClient}: a stand-in). */
public final class LocationClientProvider {

    private LocationClientProvider() {
    }

    public static LocationClient get(Activity activity) {
        return new LocationClient();
    }
}
