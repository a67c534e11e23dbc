package app.core;

import android.location.Location;
import android.os.Looper;

/**
 * Stand-in for the device's location service (a device, not rebuilt here): it reports the place
 * that a test or the start gives it through {@link #setPosition(double, double)}, and none before
 * that. README names it.
 */
public class LocationClient {

    private static Location position;

    public static void setPosition(double latitude, double longitude) {
        Location location = new Location("stand-in");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        position = location;
    }

    public void getLastLocation(LastLocationCallback callback) {
        callback.onLastLocation(position);
    }

    public void requestLocationUpdates(LocationUpdateCallback callback, Looper looper) {
        callback.onLocationResult(position);
    }
}
