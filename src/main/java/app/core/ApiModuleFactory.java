package app.core;

import javax.inject.Provider;

/** The app component's provider of the chosen payment method (ApiClient). */
public final class ApiModuleFactory {

    public static Provider<ApiClient> create(Provider<PreferencesProvider> preferences) {
        return () -> new ApiClient(preferences.get());
    }
}
