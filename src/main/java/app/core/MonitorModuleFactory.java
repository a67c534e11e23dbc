package app.core;

import javax.inject.Provider;

/** The app component's provider of the PurchaseRepository. */
public final class MonitorModuleFactory {

    public static Provider<PurchaseRepository> create() {
        return () -> new PurchaseRepository();
    }
}
