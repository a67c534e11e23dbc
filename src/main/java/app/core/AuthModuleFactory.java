package app.core;

import javax.inject.Provider;

/** The app component's provider of the ClockProvider. */
public final class AuthModuleFactory {

    public static Provider<ClockProvider> create(Provider<PreferencesProvider> preferences) {
        return () -> new ClockProvider(preferences.get());
    }
}
