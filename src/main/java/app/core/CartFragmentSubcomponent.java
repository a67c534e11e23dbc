/*
 * The dagger.android injector contract for CartFragment, with its builder nested in the form that
 * AndroidInjector.Builder expects.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.purchase.cart.CartFragment;

/** The app component's injector of CartFragment. */
public interface CartFragmentSubcomponent extends AndroidInjector<CartFragment> {

    abstract class Builder extends AndroidInjector.Builder<CartFragment> {
    }
}
