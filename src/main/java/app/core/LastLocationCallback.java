package app.core;

import android.location.Location;

/** Receives the last known location (null when none is known). */
public abstract class LastLocationCallback {
    public abstract void onLastLocation(Location location);
}
