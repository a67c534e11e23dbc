package app.core;

import javax.inject.Provider;

/** The app component's provider of the transport lines (NotificationRepository). */
public final class PurchaseModuleFactory {

    public static Provider<NotificationRepository> create(Provider<SessionStore> api) {
        return () -> new NotificationRepository(api.get());
    }
}
