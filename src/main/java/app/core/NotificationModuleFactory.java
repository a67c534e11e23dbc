package app.core;

import javax.inject.Provider;

/** The app component's provider of the facade element cache (FacadeElementCache). */
public final class NotificationModuleFactory {

    public static Provider<FacadeElementCache> create(Provider<SessionStore> api) {
        return () -> new FacadeElementCache(api.get());
    }
}
