package app.core;

import javax.inject.Provider;

/** The app component's provider of card payment (WalletRepository). */
public final class AccountModuleFactory {

    public static Provider<WalletRepository> create(Provider<PreferencesProvider> preferences, Provider<SessionStore> api) {
        return () -> new WalletRepository(preferences.get(), api.get());
    }
}
