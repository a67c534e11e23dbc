/*
 * A static setter that stores the app component's SessionProvider in PaymentMethodFragment's
 * viewModelFactory field.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.purchase.payment.PaymentMethodFragment;

public final class PaymentFragmentBinder {

    public static void setPresenter(PaymentMethodFragment fragment, SessionProvider sessionProvider) {
        fragment.viewModelFactory = sessionProvider;
    }
}
