/*
 * Holds automatic recharge settings that Gson decodes from JSON into the public fields; the
 * getters and setters read and write those same fields.
 */
package hu.garvolio.mobiljegy.network.model.account;

import com.google.gson.annotations.SerializedName;

public class AutoRechargeItem {

    /**
     * Defaults to false when the key is absent, so missing data reads as disabled.
     */
    @SerializedName("autoRechargeEnabled")
    public boolean autoRechargeEnabled;

    /**
     * Stored without validation: nothing here keeps the amount positive or relates it to
     * autoRechargeLimit, and both default to 0 when absent.
     */
    @SerializedName("autoRechargeAmount")
    public int autoRechargeAmount;

    @SerializedName("autoRechargeLimit")
    public int autoRechargeLimit;

    /**
     * Null when the key is missing; kept as an unparsed string.
     */
    @SerializedName("otpRegistrationId")
    public String otpRegistrationId;


    public int getAutoRechargeAmount() {
        return autoRechargeAmount;
    }

    public int getAutoRechargeLimit() {
        return autoRechargeLimit;
    }

    public String getOtpRegistrationId() {
        return otpRegistrationId;
    }

    public boolean isAutoRechargeEnabled() {
        return autoRechargeEnabled;
    }

    public void setAutoRechargeAmount(int autoRechargeAmount) {
        this.autoRechargeAmount = autoRechargeAmount;
    }

    public void setAutoRechargeEnabled(boolean autoRechargeEnabled) {
        this.autoRechargeEnabled = autoRechargeEnabled;
    }

    public void setAutoRechargeLimit(int autoRechargeLimit) {
        this.autoRechargeLimit = autoRechargeLimit;
    }

    public void setOtpRegistrationId(String otpRegistrationId) {
        this.otpRegistrationId = otpRegistrationId;
    }
}
