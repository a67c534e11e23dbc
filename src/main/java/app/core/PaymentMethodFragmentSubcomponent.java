/*
 * Declares the dagger-android injector for PaymentMethodFragment; the empty nested Builder extends
 * AndroidInjector.Builder so the component can create it.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.purchase.payment.PaymentMethodFragment;

/** The app component's injector of PaymentMethodFragment. */
public interface PaymentMethodFragmentSubcomponent extends AndroidInjector<PaymentMethodFragment> {

    abstract class Builder extends AndroidInjector.Builder<PaymentMethodFragment> {
    }
}
