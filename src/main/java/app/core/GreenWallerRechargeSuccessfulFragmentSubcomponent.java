/*
 * Declares the injector the app component uses for GreenWallerRechargeSuccessfulFragment; its
 * nested Builder, an AndroidInjector.Builder, is how Dagger creates that injector.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.greenwallet.GreenWallerRechargeSuccessfulFragment;

/** The app component's injector of GreenWallerRechargeSuccessfulFragment. */
public interface GreenWallerRechargeSuccessfulFragmentSubcomponent extends AndroidInjector<GreenWallerRechargeSuccessfulFragment> {

    abstract class Builder extends AndroidInjector.Builder<GreenWallerRechargeSuccessfulFragment> {
    }
}
