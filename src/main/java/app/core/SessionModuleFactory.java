package app.core;

import javax.inject.Provider;

/** The app component's provider of the accounts (AuthTokenStore). */
public final class SessionModuleFactory {

    public static Provider<AuthTokenStore> create(Provider<PreferencesProvider> preferences, Provider<SessionStore> api) {
        return () -> new AuthTokenStore(preferences.get(), api.get());
    }
}
