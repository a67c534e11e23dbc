package app.core;

import javax.inject.Provider;

/** The app component's provider of the customer statements (StatementRepository). */
public final class CartModuleFactory {

    public static Provider<StatementRepository> create(Provider<SessionStore> api, Provider<PreferencesProvider> preferences) {
        return () -> new StatementRepository(api.get(), preferences.get());
    }
}
