/*
 * Persists the signed-in user's data, account choices, purchases, token records, notification
 * toggles and assorted flags in the default SharedPreferences, most of them as Gson JSON strings
 * under fixed keys. The constructor loads user data and both accounts into fields, so their
 * getters return cached values, while most other getters read and parse preferences on each call.
 * Collection readers fall back to an empty collection when the key is missing or the JSON fails to
 * parse. Token records and the purchase list are linked by purchase id, and filterTokens and
 * saveTokenId update both. clearSession resets the session and several keys, then notifies the
 * registered callback.
 */
package app.core;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import hu.garvolio.mobiljegy.network.model.account.AccountItem;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UserPrefsStore implements PreferencesProvider{
    /**
     * Tag for every log line this class writes.
     */
    public static final String TAG = "we3";
    public Application application;
    public SharedPreferences prefs;

    /**
     * Cached session id; getSessionId refreshes it from userData or generates one, and isLoggedIn
     * requires it to be non-null together with userData.
     */
    public String sessionId;

    public UserData userData;

    public AccountItem account;
    public AccountItem greenWalletAccount;

    /**
     * Observable mirrors of the two account fields, set by loadAccount, setAccount and their
     * green-wallet counterparts whenever the account changes, including to null.
     */
    public ObservableField<AccountItem> accountHistory = new ObservableField<>();
    public ObservableField<AccountItem> greenWalletHistory = new ObservableField<>();

    /**
     * Held in memory only and never written to preferences, so each new instance starts at false.
     */
    public boolean passwordCheckPending = false;

    /**
     * Receives onCleared when notifyCallback runs at the end of clearSession; while null, nothing
     * is notified.
     */
    public Callback callback = null;

    public UserPrefsStore(Application application) {
        this.application = application;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(application);

        try {
            // A parsing exception skips the assignment, leaving userData null, and the catch
            // overwrites the stored value so the bad JSON is not read again on the next start.
            this.userData = new Gson().fromJson(prefs.getString("userData", ""), UserData.class);
        } catch (Exception e) {
            saveUserData(null); // in case of any parsing exception, reset user data
        }

        // Loaded after userData; each load also publishes its account to the matching observable
        // field.
        this.account = loadAccount();
        this.greenWalletAccount = loadGreenWalletAccount();

        // sessionId is seeded only when user data was restored; otherwise it stays null until
        // getSessionId generates one.
        if (this.userData != null) {
            sessionId = this.userData.getSessionId();
        }
    }

    @Override
    public PaymentMethod2 getDefaultPaymentMethod() {
        // Fallback returned when nothing is stored or the stored JSON fails to parse.
        PaymentMethod2 paymentMethod = new PaymentMethod2(PaymentType.NEW_BANKCARD);

        Gson gsonHelper = new Gson();
        String json = prefs.getString("default_payment_method", "");

        if (!json.isEmpty()) {
            Type type = new TypeToken<PaymentMethod2>() {}.getType();
            try {
                paymentMethod = gsonHelper.fromJson(json, type);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
        return paymentMethod;
    }

    @Override
    public Map<String, String> getFavoriteSubwayStations() {
        Map<String, String> values;
        Gson gsonHelper = new Gson();
        String json = prefs.getString("favoriteSubwayStations", "");
        // A missing key reads as an empty string and gives a fresh empty map, as does a parse
        // failure below.
        if (json.isEmpty()) {
            values = new HashMap<>();
        } else {
            Type type = new TypeToken<HashMap<String, String>>() {}.getType();
            try {
                values = gsonHelper.fromJson(json, type);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
                values = new HashMap<>();
            }
        }
        return values;
    }

    @Override
    public ObservableField<AccountItem> getGreenWalletHistory() {
        return greenWalletHistory;
    }

    public AccountItem loadAccount() {
        // The parsed account, null included, is pushed to accountHistory before it is returned.
        AccountItem account = new Gson().fromJson(prefs.getString("accountId", ""), AccountItem.class);
        accountHistory.set(account);
        return account;
    }

    public AccountItem loadGreenWalletAccount() {
        // Same pattern as loadAccount, using the green wallet key and greenWalletHistory.
        AccountItem account = new Gson().fromJson(prefs.getString("green_wallet_account", ""), AccountItem.class);
        greenWalletHistory.set(account);
        return account;
    }

    public final String getFirebaseTopicsKey() {
        // Builds a per-user key, e.g. user id "42" gives "firebaseTopics42", so each user's topics
        // are stored apart; userData must be non-null, which both callers ensure through
        // isLoggedIn.
        return "firebaseTopics" + userData.getUserId();
    }

    public final void notifyCallback() {
        if (callback != null) {
            callback.onCleared();
        }
    }

    @Override
    public void setUserData(UserData userData, boolean newUserData) {
        // With newUserData the current sessionId is copied into the object before it is persisted;
        // otherwise the field is still replaced in memory but the stored copy is cleared, so a
        // restart restores no user data.
        this.userData = userData;
        if (newUserData) {
            this.userData.setSessionId(sessionId);
            saveUserData(this.userData);
        } else {
            saveUserData(null);
        }
    }

    @Override
    public void markUsageTutorialViewed() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("usageTutorialViewed", true);
        // apply queues an asynchronous disk write and commit then writes synchronously on the
        // calling thread; most writers in this class end with the same pair.
        editor.apply();
        editor.commit();
    }

    @Override
    public void clearSession() {
        // Clears the in-memory session first; each setter below called with null removes its key,
        // while saveUserData stores an empty string instead. Token data, scanned items, favourite
        // stations, topics, required identifiers and the pending-return flag are left as they are.
        this.userData = null;
        this.sessionId = null;
        setAccount(null);
        setGreenWalletAccount(null);
        saveUserData(null);
        setDefaultPaymentMethod(null);
        setCalendarNotificationEnabled(null);
        setLocalNotificationEnabled(null);
        setPurchases(null);
        // Runs last, so a listener that queries the store in onCleared finds it already cleared.
        notifyCallback();
    }

    @Override
    public boolean isFirstLogin() {
        // True until markFirstLoginDone stores false.
        return prefs.getBoolean("first_login", true);
    }

    @Override
    public AccountItem getGreenWalletAccount() {
        return greenWalletAccount;
    }

    @Override
    public boolean isCalendarNotificationEnabled() {
        return prefs.getBoolean("notification_calendar_enabled", false);
    }

    @Override
    public AccountItem getAccount() {
        return account;
    }

    @Override
    public String getSessionId() {
        // The session id held by user data takes precedence over the cached field and overwrites
        // it.
        if (userData != null && userData.getSessionId() != null){
            sessionId = userData.getSessionId();
        }
        if(sessionId == null) {
            // With no id anywhere, a random UUID with its dashes removed and upper-cased gives 32
            // hex characters, cached in the field only and not written to userData or preferences.
            sessionId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        }
        return sessionId;
    }

    @Override
    public boolean isFirstLaunch() {
        return prefs.getBoolean("firstLaunch", true);
    }

    @Override
    public AppLanguage getWalletStore() {
        // Delegated to AppLanguageStore, which receives the application.
        return AppLanguageStore.get(application);
    }

    @Override
    public List<ProductDetailItem> getPurchases() {
        List<ProductDetailItem> values;
        Gson gsonHelper = new Gson();
        String json = prefs.getString("purchase_list", "");
        if (json.isEmpty()) {
            values = new ArrayList<>();
        } else {
            // The TypeToken keeps the generic element type, which a class literal cannot carry, so
            // Gson builds ProductDetailItem elements instead of generic maps.
            Type type = new TypeToken<List<ProductDetailItem>>() {}.getType();
            try {
                values = gsonHelper.fromJson(json, type);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
                values = new ArrayList<>();
            }
        }
        return values;
    }

    @Override
    public boolean isLocalNotificationEnabled() {
        return prefs.getBoolean("notification_local_enabled", false);
    }

    @Override
    public HashMap<String, TokenData> getTokenMap() {
        HashMap<String, TokenData> values;
        Gson gsonHelper = new Gson();
        String json = prefs.getString("tokenData", "");
        if (json.isEmpty()) {
            values = new HashMap<>();
        } else {
            Type type = new TypeToken<HashMap<String, TokenData>>() {}.getType();
            try {
                values = gsonHelper.fromJson(json, type);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
                values = new HashMap<>();
            }
        }
        return values;
    }

    @Override
    public boolean isLoggedIn() {
        // Both are required: user data after clearSessionId, or a generated session id without
        // user data, counts as logged out.
        return userData != null && sessionId != null;
    }

    @Override
    public void markFirstLaunchDone() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("firstLaunch", false);
        editor.apply();
        editor.commit();
    }

    @Override
    public String getPasswordResetUsername() {
        // Null when no username has been stored or it was removed.
        return prefs.getString("password_reset_username", null);
    }

    @Override
    public boolean isPasswordCheckPending() {
        return passwordCheckPending;
    }

    @Override
    public List<ScannedItem> getLastScannedItems() {
        List<ScannedItem> values;
        Gson gsonHelper = new Gson();
        // Read from item_last_scanned_time, the key setLastScannedItems writes the whole list to.
        String json = prefs.getString("item_last_scanned_time", "");
        if (json.isEmpty()) {
            values = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<ScannedItem>>() {}.getType();
            try {
                values = gsonHelper.fromJson(json, type);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
                values = new ArrayList<>();
            }
        }
        return values;
    }

    @Override
    public boolean isUsageTutorialViewed() {
        return prefs.getBoolean("usageTutorialViewed", false);
    }

    @Override
    public UserData getUserData() {
        return userData;
    }

    @Override
    public boolean hasAccountNumber() {
        // Needs a logged-in session plus a cached account carrying an account number.
        return isLoggedIn() && account != null && account.getAccountNumber() != null;
    }

    @Override
    public void markFirstLoginDone() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("first_login", false);
        editor.apply();
        editor.commit();
    }

    @Override
    public boolean isCorrectPassword() {
        // Defaults to true until setCorrectPassword stores a value.
        return prefs.getBoolean("correct_password", true);
    }

    @Override
    public List<Integer> getFirebaseTopics() {
        List<Integer> values = new ArrayList<>();
        // Logged-out callers get an empty list without any preference read, because the key
        // depends on the user id.
        if (isLoggedIn()) {
            Gson gsonHelper = new Gson();
            String json = prefs.getString(this.getFirebaseTopicsKey(), "");

            if (json.isEmpty()) {
                return new ArrayList<>();
            }

            Type type = new TypeToken<List<Integer>>() {}.getType();
            try {
                values = gsonHelper.fromJson(json, type);
            } catch (Exception e) {
                // A parse failure leaves values as the empty list created above.
                Log.e(TAG, e.getMessage());
            }
        }

        return values;
    }

    @Override
    public RequiredIdentifier getRequiredIdentifier() {
        // Identifiers of all users share one JSON list; null comes back when logged out, when
        // nothing is stored, when parsing fails or when no entry belongs to this user.
        if (userData == null) {
            return null;
        }
        String json = prefs.getString("required_identifiers", null);
        List<RequiredIdentifier> identifiers = new ArrayList<>(0);
        if (json != null && !json.isEmpty()) {
            Type type = new TypeToken<List<RequiredIdentifier>>() {
            }.getType();
            try {
                identifiers = new Gson().fromJson(json, type);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
        String dada = this.userData.getUserId();
        // Picks the first entry whose user id equals the current one ignoring case, e.g. stored
        // "AB12" matches current "ab12"; the raw Optional is why the result is cast below.
        Optional match = Stream.of(identifiers).filter(e -> dada.equalsIgnoreCase(e.getUserId())).findFirst();
        if (match.isPresent()) {
            Log.d(TAG, "Getting identifiers...");
            Log.d(TAG, match.toString());
            return (RequiredIdentifier) match.get();
        }
        return null;
    }

    @Override
    public String getLastSelectedCity() {
        // Falls back to "Budapest" when no city has been stored.
        return prefs.getString("last_selected_city", "Budapest");
    }

    @Override
    public void clearSessionId() {
        this.sessionId = null;

        // need to reset it on user data as well
        // otherwise our getSessionId method will return the old session id
        if (this.userData != null) {
            this.userData.setSessionId(null);
        }
    }

    public final void saveUserData(UserData userData) {
        SharedPreferences.Editor editor = prefs.edit();
        // Null is stored as an empty string rather than removed, unlike the nullable setters
        // below.
        String json = userData == null ? "" : new Gson().toJson(userData);
        editor.putString("userData", json);
        editor.apply();
        editor.commit();
    }

    @Override
    public void setPurchases(List<ProductDetailItem> ticketList) {
        SharedPreferences.Editor editor = prefs.edit();
        // Null removes the key, so getPurchases then returns an empty list.
        if (ticketList == null) {
            editor.remove("purchase_list");
        } else {
            String json = new Gson().toJson(ticketList);
            editor.putString("purchase_list", json);
        }
        editor.apply();
        editor.commit();
    }

    @Override
    public void setAccount(AccountItem account) {
        // Field, observable and stored JSON are updated together, so getAccount, getAccountHistory
        // and a later loadAccount agree; null clears all three.
        this.account = account;
        accountHistory.set(account);
        SharedPreferences.Editor editor = prefs.edit();

        if (account == null) {
            editor.remove("accountId");
        } else {
            String json = new Gson().toJson(account);
            editor.putString("accountId", json);
        }

        editor.apply();
        editor.commit();
    }

    @Override
    public void setLastScannedItems(List<ScannedItem> items) {
        SharedPreferences.Editor editor = prefs.edit();
        if (items == null) {
            editor.remove("item_last_scanned_time");
        } else {
            String json = new Gson().toJson(items);
            editor.putString("item_last_scanned_time", json);
        }
        editor.apply();
        editor.commit();
    }

    @Override
    public boolean setCorrectPassword(boolean correctPassword) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("correct_password", correctPassword);
        editor.apply();
        editor.commit();
        // Returns the stored value unchanged.
        return correctPassword;
    }

    @Override
    public void setLastSelectedCity(String city) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("last_selected_city", city);
        editor.apply();
        editor.commit();
    }

    @Override
    public void setLocalNotificationEnabled(Boolean localNotification) {
        SharedPreferences.Editor editor = prefs.edit();
        // Null removes the key, which isLocalNotificationEnabled then reads as false.
        if (localNotification == null) {
            editor.remove("notification_local_enabled");
        } else {
            editor.putBoolean("notification_local_enabled", localNotification);
        }
        editor.apply();
        editor.commit();
    }

    @Override
    public void setTokenMap(HashMap<String, TokenData> tokenDataMap) {
        // Merges rather than replaces: argument entries overwrite stored ones with the same key
        // and the rest survive, e.g. stored {A, B} plus argument {B', C} saves {A, B', C}.
        HashMap<String, TokenData> tmpTokenDataMap = getTokenMap();
        tmpTokenDataMap.putAll(tokenDataMap);
        String json = new Gson().toJson(tmpTokenDataMap);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("tokenData", json);
        editor.apply();
        editor.commit();
    }

    @Override
    public void saveRequiredIdentifier(String key, String value) {
        // Logs the value before checking for a logged-in user; with no userData nothing is saved.
        Log.d(TAG, "Saving identifier...");
        Log.d(TAG, value);
        if (userData != null) {
            String json = prefs.getString("required_identifiers", null);
            List<RequiredIdentifier> identifiers = new ArrayList<>(0);
            if (json != null && !json.isEmpty()) {
                Type type = new TypeToken<List<RequiredIdentifier>>() {
                }.getType();
                try {
                    identifiers = new Gson().fromJson(json, type);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
            }

            String cid = this.userData.getUserId();
            // Keeps one entry per user: any entry for the current user id, compared ignoring case,
            // is dropped and the new key and value appended, so a second save for the same user
            // replaces the first.
            List<RequiredIdentifier> newIdentifier = Stream.of(identifiers)
                    .filterNot(e -> cid.equalsIgnoreCase(e.getUserId()))
                    .toList();
            newIdentifier.add(new RequiredIdentifier(this.userData.getUserId(), key, value));

            json = new Gson().toJson(newIdentifier);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("required_identifiers", json);
            // Only apply is called here, so unlike most writers the write finishes asynchronously.
            editor.apply();
        }
    }

    @Override
    public void filterTokens(List<String> activeTokenIds, List<String> unapprovedTokenIds) {
        // Token records are read from preferences rather than a cache, so earlier setTokenMap or
        // saveTokenId writes are seen.
        Collection<TokenData> oldData = getTokenMap().values();
        HashMap<String, TokenData> newData = new HashMap<>();
        for (TokenData tokenData : oldData) {
            // A token survives if its id is active or is not listed as unapproved, so only
            // unapproved, inactive ids are dropped, e.g. stored t1, t2, t3 with active [t1] and
            // unapproved [t1, t2] keep t1 and t3 and drop t2.
            if (activeTokenIds.contains(tokenData.getTokenId())) {
                // Survivors are re-keyed by purchase id, so of two records sharing one purchase id
                // only the later one in iteration order remains.
                newData.put(tokenData.getPurchaseId(), tokenData);
            } else if (!unapprovedTokenIds.contains(tokenData.getTokenId())) {
                newData.put(tokenData.getPurchaseId(), tokenData);
            }
        }
        String json = new Gson().toJson(newData);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("tokenData", json);
        editor.apply();
        editor.commit();

        // Keep only purchases that still have token data
        List<ProductDetailItem> ticketData = getPurchases();
        // The remaining purchases keep their order, and the list is written back even when nothing
        // was removed.
        List<ProductDetailItem> filteredTicketData = new ArrayList<>(ticketData.size());
        for (ProductDetailItem ticketItem : ticketData) {
            if (newData.containsKey(ticketItem.getPurchaseId())) {
                filteredTicketData.add(ticketItem);
            }
        }
        setPurchases(filteredTicketData);
    }

    @Override
    public void setPasswordResetUsername(String username) {
        SharedPreferences.Editor editor = prefs.edit();
        // Null removes the key, so getPasswordResetUsername returns null again.
        if (username != null) {
            editor.putString("password_reset_username", username);
        } else {
            editor.remove("password_reset_username");
        }
        editor.apply();
        editor.commit();
    }

    @Override
    public void setGreenWalletAccount(AccountItem account) {
        // Mirrors setAccount for the green wallet key and greenWalletHistory.
        this.greenWalletAccount = account;
        greenWalletHistory.set(account);
        SharedPreferences.Editor editor = prefs.edit();

        if (account == null) {
            editor.remove("green_wallet_account");
        } else {
            String json = new Gson().toJson(account);
            editor.putString("green_wallet_account", json);
        }

        editor.apply();
        editor.commit();
    }

    @Override
    public void saveTokenId(String purchaseId, String tokenId) {
        HashMap<String, TokenData> tokenDataMap = getTokenMap();
        // The stored record is updated only if one exists for this purchase id; the purchase list
        // is updated regardless.
        TokenData tokenData = tokenDataMap.get(purchaseId);
        if (tokenData != null) {
            tokenData.setTokenId(tokenId);
            String json = new Gson().toJson(tokenDataMap);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("tokenData", json);
            editor.apply();
            editor.commit();
        }
        List<ProductDetailItem> purchase = getPurchases();

        // purchaseId is dereferenced here, so it must be non-null whenever purchases are stored;
        // every matching purchase gets the token id.
        for (ProductDetailItem productDetailItem : purchase) {
            if (purchaseId.equals(productDetailItem.getPurchaseId())) {
                productDetailItem.setTokenId(tokenId);
            }
        }
        // The purchase list is rewritten even when no purchase matched.
        setPurchases(purchase);
        Log.d(TAG, "Save token for purchaseId: " + purchaseId + " tokenId: " + tokenId);
    }

    @Override
    public void setWalletStore(AppLanguage store) {
        // store must be non-null; only its code is handed to AppLanguageStore.
        AppLanguageStore.set(application, store.getCode());
    }

    @Override
    public void setDefaultPaymentMethod(PaymentMethod2 paymentMethod) {
        SharedPreferences.Editor editor = prefs.edit();

        // Null removes the key, and getDefaultPaymentMethod then returns its new-bankcard
        // fallback.
        if (paymentMethod == null) {
            editor.remove("default_payment_method");
        } else {
            String json = new Gson().toJson(paymentMethod);
            editor.putString("default_payment_method", json);
        }

        editor.apply();
        editor.commit();
    }

    @Override
    public void setCalendarNotificationEnabled(Boolean calendarNotification) {
        SharedPreferences.Editor editor = prefs.edit();

        // Null removes the key, which isCalendarNotificationEnabled reads as false.
        if (calendarNotification == null) {
            editor.remove("notification_calendar_enabled");
        } else {
            editor.putBoolean("notification_calendar_enabled", calendarNotification);
        }

        editor.apply();
        editor.commit();
    }

    @Override
    public ObservableField<AccountItem> getAccountHistory() {
        return accountHistory;
    }

    @Override
    public void setPasswordCheckPending(boolean passwordCheckPending) {
        this.passwordCheckPending = passwordCheckPending;
    }

    @Override
    public void setFavoriteSubwayStations(Map<String, String> favoriteSubwayStations) {
        // Replaces the whole stored map, unlike setTokenMap, which merges.
        String json = new Gson().toJson(favoriteSubwayStations);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("favoriteSubwayStations", json);
        editor.apply();
        editor.commit();
    }

    @Override
    public void setFirebaseTopics(List<Integer> topics) {
        // Ignored while logged out, since the key is built from the current user id.
        if (isLoggedIn()) {
            String topicStr = new Gson().toJson(topics);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(getFirebaseTopicsKey(), topicStr);
            editor.apply();
            editor.commit();
        }
    }

    @Override
    public void setCallback(Callback callback) {
        // Only one callback is held; setting a new one replaces the previous one.
        this.callback = callback;
    }

    /**
     * The return-after-login flag, kept until the sign-in that it was set for ends.
     */
    @Override
    public boolean isPendingReturn() {
        // False when the flag was never set.
        return prefs.getBoolean("pending_return", false);
    }

    @Override
    public void setPendingReturn(boolean pendingReturn) {
        // Written with apply alone, so the write completes asynchronously; clearSession does not
        // reset this flag.
        prefs.edit().putBoolean("pending_return", pendingReturn).apply();
    }
}
