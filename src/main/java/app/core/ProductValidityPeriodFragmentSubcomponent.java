/*
 * Lets dagger.android build a member injector for each ProductValidityPeriodFragment instance
 * through the nested abstract Builder, which extends AndroidInjector.Builder.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.purchase.productvalidity.ProductValidityPeriodFragment;

/** The app component's injector of ProductValidityPeriodFragment. */
public interface ProductValidityPeriodFragmentSubcomponent extends AndroidInjector<ProductValidityPeriodFragment> {

    abstract class Builder extends AndroidInjector.Builder<ProductValidityPeriodFragment> {
    }
}
