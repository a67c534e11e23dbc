/*
 * Writes the view-model factory straight into TransportRouteSettingsFragment's factory field, so
 * that field must stay visible to this package.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.purchase.transport.TransportRouteSettingsFragment;

public final class TransportRouteSettingsBinder {

    public static void setSessionProvider(TransportRouteSettingsFragment fragment, SessionProvider sessionProvider) {
        fragment.factory = sessionProvider;
    }
}
