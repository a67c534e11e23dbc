package app.core;

import android.content.Context;

import hu.garvolio.mobiljegyapp.R;

/**
 * How a purchase is paid: a stored bank card, a new bank card, the balance or the green wallet.
 * Its name is in the app's language: LocaleHelper sets the names each time it applies the language.
 */
public enum PaymentType {
    BANKCARD(R.string.lbl_bankcard),
    NEW_BANKCARD(R.string.lbl_new_bankcard),
    BALANCE(R.string.settings_balance),
    GREEN_WALLET(R.string.lbl_green_wallet);

    public String methodName;
    private final int nameId;

    PaymentType(int nameId) {
        this.nameId = nameId;
    }

    static void setNames(Context context) {
        for (PaymentType type : values()) {
            type.methodName = context.getString(type.nameId);
        }
    }
}
