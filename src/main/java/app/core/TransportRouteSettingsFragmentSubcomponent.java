/*
 * Dagger-android injector for TransportRouteSettingsFragment; Dagger generates the Builder's code,
 * which seeds the fragment instance and then builds this injector.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.purchase.transport.TransportRouteSettingsFragment;

/** The app component's injector of TransportRouteSettingsFragment. */
public interface TransportRouteSettingsFragmentSubcomponent extends AndroidInjector<TransportRouteSettingsFragment> {

    abstract class Builder extends AndroidInjector.Builder<TransportRouteSettingsFragment> {
    }
}
