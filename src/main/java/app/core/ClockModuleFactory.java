package app.core;

import android.app.Application;
import javax.inject.Provider;

/** The app component's provider of the NetworkMonitor. */
public final class ClockModuleFactory {

    public static Provider<NetworkMonitor> create(Provider<Application> application) {
        return () -> new NetworkMonitor(application.get());
    }
}
