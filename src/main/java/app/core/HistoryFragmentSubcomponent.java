/*
 * Declares the injector the app component uses for HistoryFragment; Dagger creates it through the
 * nested Builder.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.ticket.history.HistoryFragment;

/** The app component's injector of HistoryFragment. */
public interface HistoryFragmentSubcomponent extends AndroidInjector<HistoryFragment> {

    abstract class Builder extends AndroidInjector.Builder<HistoryFragment> {
    }
}
