/*
 * Declares the injector the app component uses for GreenWalletCodeReaderFragment; its nested
 * Builder is how Dagger creates that injector.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.greenwallet.GreenWalletCodeReaderFragment;

/** The app component's injector of GreenWalletCodeReaderFragment. */
public interface GreenWalletCodeReaderFragmentSubcomponent extends AndroidInjector<GreenWalletCodeReaderFragment> {

    abstract class Builder extends AndroidInjector.Builder<GreenWalletCodeReaderFragment> {
    }
}
