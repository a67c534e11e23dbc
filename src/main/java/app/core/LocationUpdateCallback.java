package app.core;

import android.location.Location;

/** Receives a location update (null when none is known). */
public abstract class LocationUpdateCallback {
    public abstract void onLocationResult(Location location);
}
