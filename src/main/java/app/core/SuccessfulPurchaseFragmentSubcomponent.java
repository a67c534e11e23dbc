/*
 * Dagger Android injector for SuccessfulPurchaseFragment; its abstract Builder is seeded with the
 * fragment instance and builds the subcomponent that injects it.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.purchase.successfulpurchase.SuccessfulPurchaseFragment;

/** The app component's injector of SuccessfulPurchaseFragment. */
public interface SuccessfulPurchaseFragmentSubcomponent extends AndroidInjector<SuccessfulPurchaseFragment> {

    abstract class Builder extends AndroidInjector.Builder<SuccessfulPurchaseFragment> {
    }
}
