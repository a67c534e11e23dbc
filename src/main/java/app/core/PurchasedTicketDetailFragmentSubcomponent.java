/*
 * An AndroidInjector for PurchasedTicketDetailFragment; its nested Builder is the plain
 * AndroidInjector.Builder that makes one from the fragment to inject.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.ticket.PurchasedTicketDetailFragment;

/** The app component's injector of PurchasedTicketDetailFragment. */
public interface PurchasedTicketDetailFragmentSubcomponent extends AndroidInjector<PurchasedTicketDetailFragment> {

    abstract class Builder extends AndroidInjector.Builder<PurchasedTicketDetailFragment> {
    }
}
