/*
 * Passes the view-model factory to a TransportLineStationsListFragment through its setFactory, so
 * the fragment can create its view models.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.purchase.transport.TransportLineStationsListFragment;

public final class TransportLineStationsListBinder {

    public static void setSessionProvider(TransportLineStationsListFragment fragment, SessionProvider sessionProvider) {
        fragment.setFactory(sessionProvider);
    }
}
