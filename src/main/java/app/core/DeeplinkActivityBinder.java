/*
 * Injects a DeeplinkActivity by storing the SessionProvider in its viewModelFactory field.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.simple.DeeplinkActivity;

public final class DeeplinkActivityBinder {

    public static void setSessionProvider(DeeplinkActivity activity, SessionProvider sessionProvider) {
        activity.viewModelFactory = sessionProvider;
    }
}
