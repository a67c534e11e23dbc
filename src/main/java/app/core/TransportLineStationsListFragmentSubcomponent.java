/*
 * Dagger-android injector for TransportLineStationsListFragment; Dagger generates the Builder's
 * code, which seeds the fragment instance and then builds this injector.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.purchase.transport.TransportLineStationsListFragment;

/** The app component's injector of TransportLineStationsListFragment. */
public interface TransportLineStationsListFragmentSubcomponent extends AndroidInjector<TransportLineStationsListFragment> {

    abstract class Builder extends AndroidInjector.Builder<TransportLineStationsListFragment> {
    }
}
