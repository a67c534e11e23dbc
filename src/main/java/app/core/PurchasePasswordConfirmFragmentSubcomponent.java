/*
 * Lets dagger.android build a member injector for each PurchasePasswordConfirmFragment instance
 * through the nested abstract Builder, which extends AndroidInjector.Builder.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.passwordconfirm.PurchasePasswordConfirmFragment;

/** The app component's injector of PurchasePasswordConfirmFragment. */
public interface PurchasePasswordConfirmFragmentSubcomponent extends AndroidInjector<PurchasePasswordConfirmFragment> {

    abstract class Builder extends AndroidInjector.Builder<PurchasePasswordConfirmFragment> {
    }
}
