package app.core;

import javax.inject.Provider;

/** The app component's provider of products and purchases (TicketRepository). */
public final class TicketModuleFactory {

    public static Provider<TicketRepository> create(Provider<PreferencesProvider> preferences, Provider<SessionStore> api) {
        return () -> new TicketRepository(preferences.get(), api.get());
    }
}
