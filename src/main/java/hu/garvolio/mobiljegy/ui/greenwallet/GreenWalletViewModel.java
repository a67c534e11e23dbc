package hu.garvolio.mobiljegy.ui.greenwallet;

import androidx.lifecycle.LiveData;

import app.core.AuthTokenStore;
import app.core.PreferencesProvider;
import app.core.Resource;
import app.core.SettingsRepository;
import hu.garvolio.mobiljegy.network.model.greenwallet.response.GreenWalletTransactionHistoryQueryResponse;

/** The green-wallet screen: the account (as on the recharge success screen) and its history. */
public class GreenWalletViewModel extends GreenWallerRechargeSuccessfulViewModel {

    /** The rows of the one history page the screen shows. */
    public static final int HISTORY_ROWS = 100;

    private final SettingsRepository greenWallet;

    public GreenWalletViewModel(PreferencesProvider preferences, AuthTokenStore accounts, SettingsRepository greenWallet) {
        super(preferences, accounts);
        this.greenWallet = greenWallet;
    }

    /** The account's recharges, purchases and expiries up to now, newest first. */
    public LiveData<Resource<GreenWalletTransactionHistoryQueryResponse>> getHistory() {
        return greenWallet.getHistory(currentAccountItem().getAccountNumber(), 0, System.currentTimeMillis(), 1, HISTORY_ROWS);
    }
}
