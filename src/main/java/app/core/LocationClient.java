package app.core;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the device's location service (a device, not rebuilt here): it reports the place
 * that a test or the start gives it through {@link #setPosition(double, double)}, and none before
 * that. A request for updates gets the place it knows at once, then each new one, until it has had
 * the request's number of updates or is removed. README names it.
 */
public class LocationClient {

    private static Location position;
    /** The requests still waiting for fixes: each callback with the number it has left. */
    private static final Map<LocationUpdateCallback, Integer> requests = new LinkedHashMap<>();

    public static void setPosition(double latitude, double longitude) {
        Location location = new Location("stand-in");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        position = location;
        for (LocationUpdateCallback callback : new ArrayList<>(requests.keySet())) deliver(callback);
    }

    /** The device knows no place, as one just switched on, until the next setPosition. */
    public static void forgetPosition() {
        position = null;
    }

    public void getLastLocation(LastLocationCallback callback) {
        callback.onLastLocation(position);
    }

    public void requestLocationUpdates(LocationRequest request, LocationUpdateCallback callback, Looper looper) {
        requests.put(callback, request.getNumUpdates());
        if (position != null) deliver(callback);
    }

    public void removeLocationUpdates(LocationUpdateCallback callback) {
        requests.remove(callback);
    }

    private static void deliver(LocationUpdateCallback callback) {
        int left = requests.get(callback) - 1;
        if (left > 0) requests.put(callback, left); else requests.remove(callback);
        callback.onLocationResult(position);
    }
}
