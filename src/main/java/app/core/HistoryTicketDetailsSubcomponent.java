/*
 * Declares the injector the app component uses for HistoryTicketDetails; Dagger creates it through
 * the nested Builder.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.ticket.history.HistoryTicketDetails;

/** The app component's injector of HistoryTicketDetails. */
public interface HistoryTicketDetailsSubcomponent extends AndroidInjector<HistoryTicketDetails> {

    abstract class Builder extends AndroidInjector.Builder<HistoryTicketDetails> {
    }
}
