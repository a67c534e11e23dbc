/*
 * Static setters that put the objects the app component provides into LoginFragment's public
 * fields, one field per setter, with nothing else done.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.authentication.login.LoginFragment;

public final class LoginFragmentBinder {

    public static void setSessionProvider(LoginFragment fragment, SessionProvider sessionProvider) {
        fragment.viewModelFactory = sessionProvider;
    }

    public static void setAuthTokenProvider(LoginFragment fragment, AuthTokenProvider authTokenProvider) {
        fragment.loginEvents = authTokenProvider;
    }

    public static void setPreferencesProvider(LoginFragment fragment, PreferencesProvider preferencesProvider) {
        fragment.sessionStore = preferencesProvider;
    }
}
