/*
 * Assigns the given SessionProvider to HistoryTicketDetails' viewModelFactory field, the one
 * member this binder sets.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.ticket.history.HistoryTicketDetails;

public final class HistoryTicketDetailsBinder {

    public static void setSessionProvider(HistoryTicketDetails fragment, SessionProvider sessionProvider) {
        fragment.viewModelFactory = sessionProvider;
    }
}
