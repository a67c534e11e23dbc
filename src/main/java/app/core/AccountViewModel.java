/*
 * Exposes account, language, login and payment data to the UI by delegating to four injected
 * collaborators. Most calls go to PreferencesProvider, observable account state comes from
 * AuthTokenStore, and refreshing goes through TicketRepository. RetrofitClient is used only to
 * answer a feature-flag query. The view model keeps no state of its own beyond these four
 * references.
 */
package app.core;

import androidx.lifecycle.LiveData;

import hu.garvolio.mobiljegy.network.model.account.AccountItem;

public class AccountViewModel extends BaseViewModel
{
	public PreferencesProvider accountService;
	public AuthTokenStore accountStore;
	public TicketRepository refreshUseCase;
	public RetrofitClient featureFlags;

	public AccountViewModel(PreferencesProvider accountService, AuthTokenStore accountStore, TicketRepository refreshUseCase, RetrofitClient featureFlags)
	{
		this.accountService = accountService;
		this.accountStore = accountStore;
		this.refreshUseCase = refreshUseCase;
		this.featureFlags = featureFlags;
	}

	public void setState(AppLanguage state) {
		accountService.setLanguage(state);
	}

	public void saveAccount(AccountItem account) {
		accountService.saveAccount(account);
	}

	public AccountItem getAccount() {
		return accountService.getAccount();
	}

	public AppLanguage getState() {
		return accountService.getLanguage();
	}

	public AccountItem getCurrentAccount() {
		return accountService.getCurrentAccount();
	}

	public String getAccountName() {
		return accountService.getProfile().getName();
	}

	public boolean isLoggedIn() {
		return accountService.isLoggedIn();
	}

	public boolean hasGreenWallet() {
		// True only when the "green_wallet" flag is on and a current account exists; the flag is
		// checked first, so getCurrentAccount is not called while the flag is off.
		return featureFlags.isFeatureEnabled("green_wallet") && getCurrentAccount() != null;
	}

	public PaymentMethod2 getDashboard() {
		return accountService.getPaymentMethod();
	}

	public void logout() {
		accountService.logout();
	}

	public void refreshAll() {
		refreshUseCase.refresh();
	}


	/**
	 * Returns the store's LiveData itself, so observers see every Resource update the store
	 * publishes for the account and its status.
	 */
	public LiveData<Resource<AccountItem>> getAccountLiveData() {
		return accountStore.getAccount();
	}

	public LiveData<Resource<AccountItem>> getAccountStatusLiveData() {
		return accountStore.getAccountStatus();
	}

	public void setAccount(AccountItem item) {
		accountService.setAccount(item);
	}
}
