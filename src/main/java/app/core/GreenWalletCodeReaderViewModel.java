package app.core;

import androidx.lifecycle.LiveData;

import hu.garvolio.mobiljegy.network.model.greenwallet.recharge.response.GreenWalletRechargeResponse;

/** The deposit-code reader's view model: credits a scanned bottle-deposit code to the green wallet. */
public class GreenWalletCodeReaderViewModel extends BaseViewModel {

    private final PreferencesProvider preferences;
    private final SettingsRepository greenWallet;

    public GreenWalletCodeReaderViewModel(PreferencesProvider preferences, SettingsRepository greenWallet) {
        this.preferences = preferences;
        this.greenWallet = greenWallet;
    }

    /** The recharge of the green-wallet account by the code; its answer holds the deposit credited. */
    public LiveData<Resource<GreenWalletRechargeResponse>> loadDeposit(String code) {
        return greenWallet.loadDeposit(code, preferences.getCurrentAccount().getAccountNumber());
    }
}
