/*
 * A static setter that stores the app component's SessionProvider in NotificationFragment's
 * viewModelFactory field.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.settings.notification.NotificationFragment;

public final class NotificationFragmentBinder {

    public static void setSessionProvider(NotificationFragment fragment, SessionProvider sessionProvider) {
        fragment.viewModelFactory = sessionProvider;
    }
}
