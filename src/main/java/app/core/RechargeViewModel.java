package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import hu.garvolio.mobiljegy.network.model.account.AccountItem;
import hu.garvolio.mobiljegy.network.model.vpos.AdHocTransactionModel;
import hu.garvolio.mobiljegy.network.model.vpos.RegisteredCardsList;
import hu.garvolio.mobiljegy.network.model.vpos.StoredCardTransactionModel;
import hu.garvolio.mobiljegy.network.model.vpos.TransactionModel;

/**
 * Balance recharge (the activity's one view model for the recharge screen and its password step):
 * the main account, the payment method and stored cards, the card transactions, the flag that the
 * password step sets for the screen to go on with the recharge, and the transaction whose result
 * the screen checks when the payment page returns.
 */
public class RechargeViewModel extends BaseViewModel {

    private final PreferencesProvider preferences;
    private final AuthTokenStore accounts;
    private final WalletRepository wallet;
    private AccountItem account;
    private boolean rechargePending;

    public RechargeViewModel(PreferencesProvider preferences, AuthTokenStore accounts, WalletRepository wallet) {
        this.preferences = preferences;
        this.accounts = accounts;
        this.wallet = wallet;
    }

    /** A new recharge screen starts from the user's default payment method. */
    public void initialize() {
        wallet.setRechargePaymentMethod(null);
    }

    /** The method picked for this recharge on the payment-method screen, else the default one. */
    public PaymentMethod2 getPaymentMethod() {
        PaymentMethod2 paymentMethod = wallet.getRechargePaymentMethod();
        return paymentMethod != null ? paymentMethod : preferences.getPaymentMethod();
    }

    public void setPaymentMethod(PaymentMethod2 paymentMethod) {
        wallet.setRechargePaymentMethod(paymentMethod);
    }

    public String getUserIdentifier() {
        return preferences.getUserData().getUsername();
    }

    public LiveData<Resource<AccountItem>> loadAccount() {
        return accounts.getAccount();
    }

    public AccountItem getAccount() {
        return account != null ? account : preferences.getAccount();
    }

    public void setAccount(AccountItem account) {
        this.account = account;
    }

    public LiveData<Resource<RegisteredCardsList>> loadRegisteredCards() {
        return wallet.getRegisteredCards();
    }

    /** A payment with a new card; its transaction is the pending one until the screen has checked it. */
    public LiveData<Resource<AdHocTransactionModel>> startOtpTransaction(TransactionModel transaction) {
        return Transformations.map(wallet.requestAdHocTransaction(transaction), resource -> {
            if (resource.getStatus() == ResourceStatus.SUCCESS && resource.getData() != null) {
                wallet.setPendingTransactionId(resource.getData().getTrnId());
            }
            return resource;
        });
    }

    public LiveData<Resource<StoredCardTransactionModel>> startStoredCardTransaction(TransactionModel transaction) {
        return wallet.requestStoredCardTransaction(transaction);
    }

    public LiveData<Resource<StoredCardTransactionModel>> loadStoredCardTransaction(String transactionId) {
        return wallet.loadStoredCardTransaction(transactionId);
    }

    public boolean isRechargePending() {
        return rechargePending;
    }

    public void setRechargePending(boolean rechargePending) {
        this.rechargePending = rechargePending;
    }

    /** Kept by the wallet, where the payment page's deep link also leaves it. */
    public String getPendingTransactionId() {
        return wallet.getPendingTransactionId();
    }

    public void setPendingTransactionId(String pendingTransactionId) {
        wallet.setPendingTransactionId(pendingTransactionId);
    }
}
