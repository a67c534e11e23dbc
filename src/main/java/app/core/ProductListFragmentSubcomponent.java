/*
 * Lets dagger.android build a member injector for each ProductListFragment instance through the
 * nested abstract Builder, which extends AndroidInjector.Builder.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.purchase.product.ProductListFragment;

/** The app component's injector of ProductListFragment. */
public interface ProductListFragmentSubcomponent extends AndroidInjector<ProductListFragment> {

    abstract class Builder extends AndroidInjector.Builder<ProductListFragment> {
    }
}
