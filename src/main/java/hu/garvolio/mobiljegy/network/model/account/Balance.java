/*
 * Carries a currency string and an integer amount, decoded by Gson from a nested JSON object such
 * as AccountItem's balance.
 */
package hu.garvolio.mobiljegy.network.model.account;

import com.google.gson.annotations.SerializedName;

public class Balance {

    @SerializedName("currency")
    public String currency;

    /**
     * Declared int, so Gson rejects a fractional JSON number here with a parse error rather than
     * rounding it.
     */
    @SerializedName("currentBalance")
    public int currentBalance;

    public String getCurrency() {
        return currency;
    }

    public int getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrentBalance(int currentBalance) {
        this.currentBalance = currentBalance;
    }

}
