package app.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import hu.garvolio.mobiljegy.network.model.account.AccountItem;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;

/**
 * What the app keeps on the device (UserPrefsStore, in SharedPreferences): the session and its
 * user, the selected (main) and green-wallet accounts, the language, the payment method, tokens
 * and purchases, first-run flags and the return-after-login flag. The default methods are the
 * names some callers use for the same values.
 */
public interface PreferencesProvider {

    // The session and its user.
    UserData getUserData();

    void setUserData(UserData userData, boolean newUserData);

    String getSessionId();

    void clearSessionId();

    boolean isLoggedIn();

    boolean hasAccountNumber();

    /** Signs out: the user, the accounts and the user's stored choices are cleared. */
    void clearSession();

    default void saveUserData(UserData userData, boolean newUserData) {
        setUserData(userData, newUserData);
    }

    default boolean isAvailable() {
        return isLoggedIn();
    }

    default UserData getProfile() {
        return getUserData();
    }

    default void logout() {
        clearSession();
    }

    /** Leaving the half-finished sign-up (billing type screen) signs the new user out again. */
    default void navigateBack() {
        clearSession();
    }

    void setCallback(Callback callback);

    default void addCallback(Callback callback) {
        setCallback(callback);
    }

    // The selected (main) account and the green-wallet account.
    AccountItem getAccount();

    void setAccount(AccountItem account);

    ObservableField<AccountItem> getAccountHistory();

    AccountItem getGreenWalletAccount();

    void setGreenWalletAccount(AccountItem account);

    ObservableField<AccountItem> getGreenWalletHistory();

    default AccountItem getSelectedAccount() {
        return getAccount();
    }

    default AccountItem getMainAccount() {
        return getAccount();
    }

    default void setSelectedAccount(AccountItem account) {
        setAccount(account);
    }

    default void selectAccount(AccountItem account) {
        setAccount(account);
    }

    default ObservableField<AccountItem> getAccounts() {
        return getAccountHistory();
    }

    default AccountItem getCurrentAccount() {
        return getGreenWalletAccount();
    }

    default void saveAccount(AccountItem account) {
        setGreenWalletAccount(account);
    }

    default ObservableField<AccountItem> getSecondaryAccounts() {
        return getGreenWalletHistory();
    }

    // The language.
    AppLanguage getWalletStore();

    void setWalletStore(AppLanguage language);

    default AppLanguage getLanguage() {
        return getWalletStore();
    }

    default AppLanguage getAppLanguage() {
        return getWalletStore();
    }

    default AppLanguage getApplicationLanguage() {
        return getWalletStore();
    }

    default void setLanguage(AppLanguage language) {
        setWalletStore(language);
    }

    // The return-after-login flag: set before the sign-in screen is opened from a screen that
    // wants the user back (cart, city), read and cleared when the sign-in ends.
    boolean isPendingReturn();

    void setPendingReturn(boolean pendingReturn);

    default boolean isPurchaseEnabled() {
        return isPendingReturn();
    }

    default void setPurchaseEnabled(boolean pendingReturn) {
        setPendingReturn(pendingReturn);
    }

    default boolean isReturnRequested() {
        return isPendingReturn();
    }

    default void setReturnRequested(boolean pendingReturn) {
        setPendingReturn(pendingReturn);
    }

    // First-run flags.
    boolean isFirstLaunch();

    void markFirstLaunchDone();

    boolean isFirstLogin();

    void markFirstLoginDone();

    boolean isUsageTutorialViewed();

    void markUsageTutorialViewed();

    // Payment, purchases and tokens.
    PaymentMethod2 getDefaultPaymentMethod();

    void setDefaultPaymentMethod(PaymentMethod2 paymentMethod);

    default PaymentMethod2 getPaymentMethod() {
        return getDefaultPaymentMethod();
    }

    List<ProductDetailItem> getPurchases();

    void setPurchases(List<ProductDetailItem> purchases);

    default List<ProductDetailItem> getProducts() {
        return getPurchases();
    }

    default boolean isTicketAvailable() {
        return !getPurchases().isEmpty();
    }

    /** The cart itself is kept by the purchase view model and TicketRepository, not here. */
    default void clearCart() {
    }

    HashMap<String, TokenData> getTokenMap();

    void setTokenMap(HashMap<String, TokenData> tokenDataMap);

    void saveTokenId(String purchaseId, String tokenId);

    void filterTokens(List<String> activeTokenIds, List<String> unapprovedTokenIds);

    RequiredIdentifier getRequiredIdentifier();

    void saveRequiredIdentifier(String key, String value);

    default void saveIdentifier(String key, String value) {
        saveRequiredIdentifier(key, value);
    }

    String getLastSelectedCity();

    void setLastSelectedCity(String city);

    default String getSelectedCityName() {
        return getLastSelectedCity();
    }

    default void setSelectedCityName(String city) {
        setLastSelectedCity(city);
    }

    // Tickets shown, favourites, notifications, passwords, push topics.
    List<ScannedItem> getLastScannedItems();

    void setLastScannedItems(List<ScannedItem> items);

    Map<String, String> getFavoriteSubwayStations();

    void setFavoriteSubwayStations(Map<String, String> favoriteSubwayStations);

    boolean isCalendarNotificationEnabled();

    void setCalendarNotificationEnabled(Boolean enabled);

    boolean isLocalNotificationEnabled();

    void setLocalNotificationEnabled(Boolean enabled);

    String getPasswordResetUsername();

    void setPasswordResetUsername(String username);

    boolean isPasswordCheckPending();

    void setPasswordCheckPending(boolean pending);

    boolean isCorrectPassword();

    boolean setCorrectPassword(boolean correctPassword);

    List<Integer> getFirebaseTopics();

    void setFirebaseTopics(List<Integer> topics);

    default List<Integer> loadStoredFirebaseTopics() {
        return getFirebaseTopics();
    }

    default void saveFirebaseTopicIds(List<Integer> topics) {
        setFirebaseTopics(topics);
    }
}
