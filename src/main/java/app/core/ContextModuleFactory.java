package app.core;

import android.app.Application;
import javax.inject.Provider;

/** The app component's provider of the device store (UserPrefsStore). */
public final class ContextModuleFactory {

    public static Provider<PreferencesProvider> create(Provider<Application> application) {
        return () -> new UserPrefsStore(application.get());
    }
}
