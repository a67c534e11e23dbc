package app.core;

import androidx.lifecycle.LiveData;

import hu.garvolio.mobiljegy.network.model.vpos.AdHocTransactionModel;
import hu.garvolio.mobiljegy.network.model.vpos.RegisteredCardsList;
import hu.garvolio.mobiljegy.network.model.vpos.StoredCardTransactionModel;
import hu.garvolio.mobiljegy.network.model.vpos.TransactionModel;

/**
 * Card payment (the back end's VPOS calls): the customer's registered cards, payment with a new
 * card (through the bank's page) or a stored one, and a transaction's state.
 */
public class WalletRepository {

    private final PreferencesProvider preferences;
    private final SessionStore api;
    private boolean storedCardsEnabled = true;
    private String pendingTransactionId;
    private PaymentMethod2 rechargePaymentMethod;

    public WalletRepository(PreferencesProvider preferences, SessionStore api) {
        this.preferences = preferences;
        this.api = api;
    }

    public LiveData<Resource<RegisteredCardsList>> getRegisteredCards() {
        return api.getRegisteredCards(preferences.getUserData().getCustomerId());
    }

    public LiveData<Resource<Void>> deleteCard(String registrationId) {
        return api.deleteRegisteredCard(preferences.getUserData().getCustomerId(), registrationId);
    }

    public LiveData<Resource<AdHocTransactionModel>> requestAdHocTransaction(TransactionModel transaction) {
        return api.requestAdHocTransaction(transaction);
    }

    public LiveData<Resource<StoredCardTransactionModel>> requestStoredCardTransaction(TransactionModel transaction) {
        return api.requestStoredCardTransaction(transaction);
    }

    public LiveData<Resource<StoredCardTransactionModel>> loadStoredCardTransaction(String transactionId) {
        return api.getTransaction(transactionId);
    }

    /** Whether the payment in progress may use a stored card (off while paying from an account). */
    public boolean isStoredCardsEnabled() {
        return storedCardsEnabled;
    }

    public void setStoredCardsEnabled(boolean storedCardsEnabled) {
        this.storedCardsEnabled = storedCardsEnabled;
    }

    /** The card transaction whose result the recharge screen checks when it resumes (set by the deep link). */
    public String getPendingTransactionId() {
        return pendingTransactionId;
    }

    public void setPendingTransactionId(String pendingTransactionId) {
        this.pendingTransactionId = pendingTransactionId;
    }

    /** The payment method chosen for the balance recharge under way; null for the default one. */
    public PaymentMethod2 getRechargePaymentMethod() {
        return rechargePaymentMethod;
    }

    public void setRechargePaymentMethod(PaymentMethod2 rechargePaymentMethod) {
        this.rechargePaymentMethod = rechargePaymentMethod;
    }
}
