package app.core;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import hu.garvolio.mobiljegy.network.model.account.AccountItem;
import hu.garvolio.mobiljegy.network.model.account.AccountList;

/**
 * The signed-in customer's accounts from the back end: the list, the main (selected) account and
 * the green-wallet account (payoff type GRWT), each fresh with its balance.
 */
public class AuthTokenStore {

    public static final String GREEN_WALLET_PAYOFF_TYPE = "GRWT";

    private final PreferencesProvider preferences;
    private final SessionStore api;

    public AuthTokenStore(PreferencesProvider preferences, SessionStore api) {
        this.preferences = preferences;
        this.api = api;
    }

    public LiveData<Resource<AccountList>> loadAccountList() {
        return api.getAccounts(preferences.getUserData().getCustomerId());
    }

    /** The main account: the selected one, else the customer's first account that is not the green wallet. */
    public LiveData<Resource<AccountItem>> getAccount() {
        AccountItem selected = preferences.getAccount();
        if (selected != null && selected.getAccountNumber() != null) {
            return api.getAccount(preferences.getUserData().getCustomerId(), selected.getAccountNumber());
        }
        return pick(loadAccountList(), accounts -> find(accounts, false));
    }

    /** The green-wallet account. */
    public LiveData<Resource<AccountItem>> getAccountStatus() {
        return pick(loadAccountList(), accounts -> find(accounts, true));
    }

    public LiveData<Resource<AccountItem>> loadAccounts() {
        return getAccount();
    }

    public LiveData<Resource<AccountItem>> loadAccountsByType() {
        return getAccountStatus();
    }

    public LiveData<Resource<AccountItem>> updateAccount(AccountItem account) {
        return api.updateAccount(preferences.getUserData().getCustomerId(), account.getAccountNumber(), account);
    }

    private static AccountItem find(AccountList accounts, boolean greenWallet) {
        if (accounts == null || accounts.getAccount() == null) return null;
        for (AccountItem account : accounts.getAccount()) {
            if (GREEN_WALLET_PAYOFF_TYPE.equals(account.getAccountPayoffType()) == greenWallet) return account;
        }
        return null;
    }

    /** The same call with its data turned into another value. */
    static <A, B> LiveData<Resource<B>> pick(LiveData<Resource<A>> call, Function<A, B> select) {
        return Transformations.map(call, resource -> new Resource<>(resource.getStatus(),
                resource.getData() == null ? null : select.apply(resource.getData()), resource.getError()));
    }
}
