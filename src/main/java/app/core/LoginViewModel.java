package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import hu.garvolio.mobiljegy.network.model.account.AccountItem;
import hu.garvolio.mobiljegy.network.model.account.AccountList;
import hu.garvolio.mobiljegy.network.model.customer.CustomerItem;

/**
 * The sign-in screen's state: the login call, the activation e-mail, the accounts to choose from,
 * and what decides where the user goes after signing in (the password-policy mark, billing data,
 * the return-after-login flag, the first-run welcome).
 */
public class LoginViewModel extends ViewModel {

    private final PreferencesProvider preferences;
    private final CustomerRepositoryFacade customers;
    private final AuthTokenStore accounts;

    public LoginViewModel(PreferencesProvider preferences, CustomerRepositoryFacade customers, AuthTokenStore accounts) {
        this.preferences = preferences;
        this.customers = customers;
        this.accounts = accounts;
    }

    /** The push token goes with the login as its client id (empty when it cannot be had). */
    public LiveData<Resource<CustomerItem>> login(String username, String password, String token) {
        return customers.login(username, password, token);
    }

    /** The signed-in user starts a session: its id is made first, so the user data carries it. */
    public void setUserData(UserData userData) {
        preferences.getSessionId();
        preferences.setUserData(userData, true);
    }

    public LiveData<Resource<Void>> resendActivationEmail(String username) {
        return customers.resendActivation(username);
    }

    /**
     * A guest goes on without a session: a half-finished sign-in (the user stored, but the
     * accounts not loaded) is dropped.
     */
    public void skipLogin() {
        if (preferences.getUserData() != null) {
            preferences.clearSession();
        }
    }

    public boolean isLoggedIn() {
        return preferences.isLoggedIn();
    }

    public LiveData<Resource<AccountList>> loadAccounts() {
        return accounts.loadAccountList();
    }

    public void setSelectedAccount(AccountItem account) {
        preferences.setAccount(account);
    }

    public void setGrwtAccount(AccountItem account) {
        preferences.setGreenWalletAccount(account);
    }

    /** Records whether the password meets the password policy, and returns it. */
    public boolean checkPassword(boolean valid) {
        return preferences.setCorrectPassword(valid);
    }

    public boolean isPasswordPolicyAccepted() {
        return preferences.isCorrectPassword();
    }

    /** A customer with billing data has a default address (a quick registration adds it). */
    public boolean hasBillingData() {
        UserData user = preferences.getUserData();
        return user != null && user.getAddressId() != null;
    }

    public boolean isReturnRequested() {
        return preferences.isPendingReturn();
    }

    public void setReturnRequested(boolean returnRequested) {
        preferences.setPendingReturn(returnRequested);
    }

    public boolean shouldShowWelcome() {
        return preferences.isFirstLaunch();
    }

    public void markWelcomeShown() {
        preferences.markFirstLaunchDone();
    }
}
