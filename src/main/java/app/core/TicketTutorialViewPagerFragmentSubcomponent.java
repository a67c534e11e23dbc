/*
 * Dagger-android injector for TicketTutorialViewPagerFragment; Dagger generates its Builder's
 * code, which seeds the fragment and builds this injector.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.authentication.tutorial.ticket.TicketTutorialViewPagerFragment;

/** The app component's injector of TicketTutorialViewPagerFragment. */
public interface TicketTutorialViewPagerFragmentSubcomponent extends AndroidInjector<TicketTutorialViewPagerFragment> {

    abstract class Builder extends AndroidInjector.Builder<TicketTutorialViewPagerFragment> {
    }
}
