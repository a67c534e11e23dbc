/*
 * Adds no members; its abstract Builder simply fixes AndroidInjector.Builder's type to
 * AddressFragment.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.settings.address.AddressFragment;

/** The app component's injector of AddressFragment. */
public interface AddressFragmentSubcomponent extends AndroidInjector<AddressFragment> {

    abstract class Builder extends AndroidInjector.Builder<AddressFragment> {
    }
}
