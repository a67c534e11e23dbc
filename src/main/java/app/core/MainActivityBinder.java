/*
 * Static setters that write the session and auth-token providers into MainActivity's public
 * fields, one field per call and no other effect.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.main.MainActivity;

public final class MainActivityBinder {

    public static void setSessionProvider(MainActivity activity, SessionProvider sessionProvider) {
        activity.sessionProvider = sessionProvider;
    }

    public static void setAuthTokenProvider(MainActivity activity, AuthTokenProvider authTokenProvider) {
        activity.authTokenProvider = authTokenProvider;
    }
}
