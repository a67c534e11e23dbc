package app.core;

import android.app.Application;
import javax.inject.Provider;

/** The app component's provider of receipts and documents (ProfileRepository). */
public final class ProfileModuleFactory {

    public static Provider<ProfileRepository> create(Provider<PreferencesProvider> preferences, Provider<SessionStore> api, Provider<Application> application) {
        return () -> new ProfileRepository(preferences.get(), api.get(), application.get());
    }
}
