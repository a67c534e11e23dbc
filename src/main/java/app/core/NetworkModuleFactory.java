package app.core;

import javax.inject.Provider;

/** The app component's provider of the feature-flag client (RetrofitClient). */
public final class NetworkModuleFactory {

    public static Provider<RetrofitClient> create() {
        return () -> new RetrofitClient();
    }
}
