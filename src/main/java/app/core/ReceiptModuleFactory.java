package app.core;

import javax.inject.Provider;

/** The app component's provider of the green wallet calls (SettingsRepository). */
public final class ReceiptModuleFactory {

    public static Provider<SettingsRepository> create(Provider<SessionStore> api) {
        return () -> new SettingsRepository(api.get());
    }
}
