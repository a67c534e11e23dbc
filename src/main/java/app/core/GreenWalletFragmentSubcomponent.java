/*
 * Declares the injector the app component uses for GreenWalletFragment; Dagger creates it through
 * the nested Builder.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.greenwallet.GreenWalletFragment;

/** The app component's injector of GreenWalletFragment. */
public interface GreenWalletFragmentSubcomponent extends AndroidInjector<GreenWalletFragment> {

    abstract class Builder extends AndroidInjector.Builder<GreenWalletFragment> {
    }
}
