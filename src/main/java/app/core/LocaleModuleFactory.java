package app.core;

import android.app.Application;
import javax.inject.Provider;

/** The app component's provider of the success screen's intent maker (WalletProvider). */
public final class LocaleModuleFactory {

    public static Provider<WalletProvider> create(Provider<Application> application) {
        return () -> new WalletProvider(application.get());
    }
}
