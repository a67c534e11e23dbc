package app.core;

import javax.inject.Provider;

/** The app component's provider of the customer calls (CustomerRepositoryFacade). */
public final class AccountRepositoryFactory {

    public static Provider<CustomerRepositoryFacade> create(Provider<PreferencesProvider> preferences, Provider<SessionStore> api) {
        return () -> new CustomerRepositoryFacade(preferences.get(), api.get());
    }
}
