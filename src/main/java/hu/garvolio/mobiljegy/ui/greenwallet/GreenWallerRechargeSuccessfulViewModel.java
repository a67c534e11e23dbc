/*
 * getAccount passes on the LiveData from accounts, and currentAccountItem reads what preferences
 * hold; in this class the two meet only when a caller hands a fetched account to updateAccount.
 */
package hu.garvolio.mobiljegy.ui.greenwallet;

import androidx.lifecycle.LiveData;

import app.core.AuthTokenStore;
import app.core.BaseViewModel;
import app.core.PreferencesProvider;
import app.core.Resource;
import hu.garvolio.mobiljegy.network.model.account.AccountItem;

/** The green-wallet account: the one stored on the device, and fresh from the back end. */
public class GreenWallerRechargeSuccessfulViewModel extends BaseViewModel {

    protected final PreferencesProvider preferences;
    protected final AuthTokenStore accounts;

    public GreenWallerRechargeSuccessfulViewModel(PreferencesProvider preferences, AuthTokenStore accounts) {
        this.preferences = preferences;
        this.accounts = accounts;
    }

    public LiveData<Resource<AccountItem>> getAccount() {
        return accounts.getAccountStatus();
    }

    /**
     * The account passed in goes to preferences as it is; no null check is made here.
     */
    public void updateAccount(AccountItem account) {
        preferences.saveAccount(account);
    }

    public AccountItem currentAccountItem() {
        return preferences.getCurrentAccount();
    }
}
