/*
 * The constructor seeds edit mode as false and the balance and green-wallet holders from the
 * stored accounts. getRegisteredCards remembers the last successful card list, and deleteCard uses
 * it to turn a shop id into a registration id, so deleting works best after a list has loaded. The
 * three selections live in different stores: the settings default in PreferencesProvider, the
 * purchase choice in ApiClient, and the recharge choice in WalletRepository, which falls back to
 * the settings default.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import hu.garvolio.mobiljegy.network.model.account.AccountItem;
import hu.garvolio.mobiljegy.network.model.vpos.RegisteredCardDetailsItem;
import hu.garvolio.mobiljegy.network.model.vpos.RegisteredCardsList;

/**
 * The payment-method picker's state: the saved cards, the balance and green-wallet accounts, the
 * edit (delete) mode, and the choice made for each screen that opens it: the settings' default
 * method, the purchase under way (read by the cart) and a balance recharge.
 */
public class PaymentMethodViewModel extends ViewModel {
    private final PreferencesProvider preferences;
    private final AuthTokenStore accounts;
    private final WalletRepository cards;
    private final ApiClient purchaseWallet;
    private final ValueHolder<Boolean> editMode = new ValueHolder<>();
    private final ValueHolder<AccountItem> balanceAccount = new ValueHolder<>();
    private final ValueHolder<AccountItem> greenWalletAccount = new ValueHolder<>();
    /**
     * Null until getRegisteredCards delivers SUCCESS, and never replaced by a failed result.
     */
    private RegisteredCardsList registeredCards;

    public PaymentMethodViewModel(PreferencesProvider preferences, AuthTokenStore accounts, WalletRepository cards, ApiClient purchaseWallet) {
        this.preferences = preferences;
        this.accounts = accounts;
        this.cards = cards;
        this.purchaseWallet = purchaseWallet;
        editMode.set(false);
        balanceAccount.set(preferences.getAccount());
        greenWalletAccount.set(preferences.getGreenWalletAccount());
    }

    public ValueHolder<Boolean> getEditMode() {
        return editMode;
    }

    public void setEditMode(boolean edit) {
        editMode.set(edit);
    }

    public LiveData<Resource<RegisteredCardsList>> getRegisteredCards() {
        return Transformations.map(cards.getRegisteredCards(), result -> {
            // Only SUCCESS replaces the cache, so a failed reload keeps the previous list for
            // deleteCard.
            if (result.getStatus() == ResourceStatus.SUCCESS) registeredCards = result.getData();
            return result;
        });
    }

    /** The screen names a card by its shop id; the back end deletes it by its registration id. */
    public LiveData<Resource<Void>> deleteCard(String shopId) {
        // Stays the shop id itself when no list is cached or no card matches.
        String registrationId = shopId;
        if (registeredCards != null && registeredCards.getRegisteredCardDetails() != null) {
            for (RegisteredCardDetailsItem card : registeredCards.getRegisteredCardDetails()) {
                // The match ignores case and the loop does not stop, so if two cards share a shop
                // id, the later card's registration id is sent.
                if (shopId.equalsIgnoreCase(card.getShopId())) registrationId = card.getRegistrationId();
            }
        }
        return cards.deleteCard(registrationId);
    }

    public LiveData<Resource<AccountItem>> loadAccount() {
        return accounts.getAccount();
    }

    /**
     * Writes the account both to the preferences and to the holder, so the picker and later reads
     * of the stored account agree.
     */
    public void updateAccount(AccountItem account) {
        preferences.setAccount(account);
        balanceAccount.set(account);
    }

    public ValueHolder<AccountItem> getBalanceAccount() {
        return balanceAccount;
    }

    public ValueHolder<AccountItem> getGreenWalletAccount() {
        return greenWalletAccount;
    }

    public PaymentMethod2 getSettingsSelection() {
        return preferences.getDefaultPaymentMethod();
    }

    public void setSettingsSelection(PaymentMethod2 method) {
        preferences.setDefaultPaymentMethod(method);
    }

    public PaymentMethod2 getPurchaseSelection() {
        // The purchase choice is kept in ApiClient, apart from the settings default, so changing
        // one does not touch the other.
        return purchaseWallet.getWalletType();
    }

    public void setPurchaseSelection(PaymentMethod2 method) {
        purchaseWallet.setWalletType(method);
    }

    public PaymentMethod2 getRechargeSelection() {
        // A choice made through setRechargeSelection wins; without one, the settings default is
        // returned, e.g. after only setSettingsSelection(card) this gives that card.
        return cards.getRechargePaymentMethod() != null ? cards.getRechargePaymentMethod() : preferences.getDefaultPaymentMethod();
    }

    /** The recharge screen reads the choice from the same WalletRepository. */
    public void setRechargeSelection(PaymentMethod2 method) {
        cards.setRechargePaymentMethod(method);
    }
}
