package app.core;

import android.app.Application;
import javax.inject.Provider;

/** The app component's provider of the back end's API (SessionStore). */
public final class PreferencesModuleFactory {

    public static Provider<SessionStore> create(Provider<PreferencesProvider> preferences, Provider<Application> application) {
        return () -> Backend.create(preferences.get(), application.get());
    }
}
