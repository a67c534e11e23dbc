package app.core;

import hu.garvolio.mobiljegy.ui.purchase.payment.PaymentMethodListItem;

/** The payment method a picked row stands for (a saved card by its shop id). */
public class PaymentMethodMapper {
    public static PaymentMethod2 toSelection(PaymentMethodListItem item) {
        return item.getPaymentType() == PaymentType.BANKCARD
                ? new PaymentMethod2(item.getPaymentType(), item.getCardDetails().getShopId())
                : new PaymentMethod2(item.getPaymentType());
    }
}
