/*
 * Lets dagger.android build a member injector for each PurchaseConfirmFragment instance through
 * the nested abstract Builder, which extends AndroidInjector.Builder.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.PurchaseConfirm.PurchaseConfirmFragment;

/** The app component's injector of PurchaseConfirmFragment. */
public interface PurchaseConfirmFragmentSubcomponent extends AndroidInjector<PurchaseConfirmFragment> {

    abstract class Builder extends AndroidInjector.Builder<PurchaseConfirmFragment> {
    }
}
