/*
 * Assigns the given SessionProvider to HistoryFragment's viewModelFactory field, the one member
 * set here.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.ticket.history.HistoryFragment;

public final class HistoryFragmentBinder {

    public static void setSessionProvider(HistoryFragment fragment, SessionProvider sessionProvider) {
        fragment.viewModelFactory = sessionProvider;
    }
}
