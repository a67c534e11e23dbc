package app.core;

import android.location.Location;
import android.os.Looper;

/**
 * Stand-in for the device's location service (a device, not rebuilt here): it reports the place
 * that a test or the start gives it through {@link #setPosition(double, double)}, or else the one
 * the system property {@value #PLACE_PROPERTY} gives ("latitude,longitude"), and none before that.
 * README names it.
 */
public class LocationClient {

    public static final String PLACE_PROPERTY = "mobiljegy.location";

    private static Location position;

    public static void setPosition(double latitude, double longitude) {
        Location location = new Location("stand-in");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        position = location;
    }

    public void getLastLocation(LastLocationCallback callback) {
        callback.onLastLocation(place());
    }

    public void requestLocationUpdates(LocationUpdateCallback callback, Looper looper) {
        callback.onLocationResult(place());
    }

    private static Location place() {
        String given = System.getProperty(PLACE_PROPERTY);
        if (position == null && given != null) setPosition(Double.parseDouble(given.split(",")[0]), Double.parseDouble(given.split(",")[1]));
        return position;
    }
}
