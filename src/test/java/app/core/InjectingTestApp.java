package app.core;

import android.app.Activity;
import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.HasActivityInjector;
import hu.garvolio.mobiljegy.ui.simple.DeeplinkActivity;

/**
 * Until NTPApplication (the app's Dagger application) joins the build: an Application that injects
 * DeeplinkActivity as the app component does, from services built by hand against the back end
 * that the base-URL setting names.
 */
public class InjectingTestApp extends Application implements HasActivityInjector {

    private SessionProvider sessionProvider;

    public SessionProvider sessionProvider() {
        if (sessionProvider == null) {
            PreferencesProvider preferences = new UserPrefsStore(this);
            SessionStore api = Backend.create(preferences, this);
            sessionProvider = new SessionProvider(preferences, null, null, new WalletRepository(preferences, api),
                    new TicketRepository(preferences, api), null, null, null, null, new CartRepository(), null, null, null);
        }
        return sessionProvider;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activity -> DeeplinkActivityBinder.setSessionProvider((DeeplinkActivity) activity, sessionProvider());
    }
}
