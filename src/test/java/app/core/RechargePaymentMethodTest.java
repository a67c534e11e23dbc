/*
 * Checks that a payment method picked on the payment-method screen for a recharge is the
 * recharge's method, and that starting a recharge again restores the stored default.
 * RechargeViewModel and PaymentMethodViewModel are built over the same preferences, account store
 * and wallet repository.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The balance recharge pays with the method picked for it on the payment-method screen. */
@RunWith(RobolectricTestRunner.class)
public class RechargePaymentMethodTest {

    @Rule
    public StubBackend backend = new StubBackend();

    @Test
    public void theMethodPickedForARechargeIsTheRechargesMethodUntilANewRechargeStarts() {
        backend.signIn();
        WalletRepository wallet = new WalletRepository(backend.preferences, backend.api);
        AuthTokenStore accounts = new AuthTokenStore(backend.preferences, backend.api);
        RechargeViewModel recharge = new RechargeViewModel(backend.preferences, accounts, wallet);
        PaymentMethodViewModel picker = new PaymentMethodViewModel(backend.preferences, accounts, wallet, new ApiClient(backend.preferences));
        // A saved bank card becomes the default before the recharge starts, so it differs from the
        // new-card choice picked next.
        backend.preferences.setDefaultPaymentMethod(new PaymentMethod2(PaymentType.BANKCARD, "shop-1"));
        recharge.initialize();

        // The picker's choice overrides the default for the running recharge.
        picker.setRechargeSelection(new PaymentMethod2(PaymentType.NEW_BANKCARD));
        assertEquals(PaymentType.NEW_BANKCARD, recharge.getPaymentMethod().getType());

        // A second initialize counts as a new recharge: both the recharge's method and the
        // picker's recharge selection go back to the default bank card.
        recharge.initialize();
        assertEquals(PaymentType.BANKCARD, recharge.getPaymentMethod().getType());
        assertEquals(PaymentType.BANKCARD, picker.getRechargeSelection().getType());
    }
}
