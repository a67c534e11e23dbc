/*
 * Stores the given SessionProvider in a purchased ticket detail fragment's viewModelFactory field,
 * where it builds that screen's view models.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.ticket.PurchasedTicketDetailFragment;

public final class PurchasedTicketDetailFragmentBinder {

    public static void setSessionProvider(PurchasedTicketDetailFragment fragment, SessionProvider sessionProvider) {
        fragment.viewModelFactory = sessionProvider;
    }
}
