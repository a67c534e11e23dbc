package app.core;

import androidx.lifecycle.MutableLiveData;

/** The payment method chosen for the purchase under way; it starts as the user's default one. */
public class ApiClient {

    private final PreferencesProvider preferences;
    private final MutableLiveData<PaymentMethod2> walletType = new MutableLiveData<>();

    public ApiClient(PreferencesProvider preferences) {
        this.preferences = preferences;
        clearWallet();
    }

    public PaymentMethod2 getWalletType() {
        return walletType.getValue();
    }

    public MutableLiveData<PaymentMethod2> getWalletTypeSource() {
        return walletType;
    }

    public void setWalletType(PaymentMethod2 type) {
        walletType.setValue(type);
    }

    /** Back to the user's default payment method. */
    public void clearWallet() {
        walletType.setValue(preferences.getDefaultPaymentMethod());
    }
}
