package app.core;

import hu.garvolio.mobiljegy.NTPApplication;

/** Injects the application's own field: the feature flags the component builds. */
public final class AppInitializer {

    public static void initialize(NTPApplication application, RetrofitClient featureFlags) {
        application.featureFlags = featureFlags;
    }
}
