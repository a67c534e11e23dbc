/*
 * Dagger-android injector for TransportLinesListFragment; Dagger generates the Builder's code,
 * which seeds the fragment instance and then builds this injector.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.purchase.transport.TransportLinesListFragment;

/** The app component's injector of TransportLinesListFragment. */
public interface TransportLinesListFragmentSubcomponent extends AndroidInjector<TransportLinesListFragment> {

    abstract class Builder extends AndroidInjector.Builder<TransportLinesListFragment> {
    }
}
