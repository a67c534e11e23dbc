/*
 * Holds one account record decoded from JSON by Gson, which matches each @SerializedName key to
 * the public field beneath it and writes the field directly rather than through the setters. The
 * getters and setters only read and write those same public fields, so either path sees the same
 * state. Nested balance data is decoded into a separate Balance object. No field is checked here
 * or derived from another.
 */
package hu.garvolio.mobiljegy.network.model.account;

import com.google.gson.annotations.SerializedName;

/**
 * Silences nullability inspection warnings, but any String field and balance can still be null
 * when its key is missing from the JSON.
 */
@SuppressWarnings("NullableProblems")
public class AccountItem {

    @SerializedName("accountNumber")
    public String accountNumber;

    @SerializedName("accountCode")
    public String accountCode;

    /**
     * Kept as the raw JSON number in a long; this class does no date or time-zone conversion, so
     * callers must interpret the value themselves.
     */
    @SerializedName("createDate")
    public long createDate;

    @SerializedName("contact")
    public String contact;

    @SerializedName("notificationEmail")
    public String notificationEmail;

    @SerializedName("notificationPhone")
    public String notificationPhone;

    @SerializedName("billingAddressId")
    public String billingAddressId;

    @SerializedName("postAddressId")
    public String postAddressId;

    @SerializedName("invoiceSendingMode")
    public String invoiceSendingMode;

    /**
     * Decoded from a nested JSON object into Balance; if the key is absent or null the field stays
     * null, so callers of getBalance() should check before reading the amount.
     */
    @SerializedName("balance")
    public Balance balance;

    /**
     * This field and balanceMinimum are primitive ints, so each falls back to 0 when its key is
     * missing, which cannot be told apart from a real zero in the data.
     */
    @SerializedName("balanceLowLevelWarning")
    public int balanceLowLevelWarning;

    @SerializedName("balanceMinimum")
    public int balanceMinimum;

    @SerializedName("balanceReportType")
    public String balanceReportType;

    @SerializedName("balanceReportFrequency")
    public int balanceReportFrequency;

    /**
     * A missing key leaves this false, so an absent value reads the same as an explicit opt-out.
     */
    @SerializedName("sendPromoAndPublicInfo")
    public boolean sendPromoAndPublicInfo;

    /**
     * Plain string used as-is; AccountPayoffType defines one known value, but nothing here
     * restricts the field to it.
     */
    @SerializedName("accountPayoffType")
    public String accountPayoffType;

    public String getAccountCode() {
        return accountCode;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountPayoffType() {
        return accountPayoffType;
    }

    public Balance getBalance() {
        return balance;
    }

    public int getBalanceLowLevelWarning() {
        return balanceLowLevelWarning;
    }

    public int getBalanceMinimum() {
        return balanceMinimum;
    }

    public int getBalanceReportFrequency() {
        return balanceReportFrequency;
    }

    public String getBalanceReportType() {
        return balanceReportType;
    }

    public String getBillingAddressId() {
        return billingAddressId;
    }

    public String getContact() {
        return contact;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getInvoiceSendingMode() {
        return invoiceSendingMode;
    }

    public String getNotificationEmail() {
        return notificationEmail;
    }

    public String getNotificationPhone() {
        return notificationPhone;
    }

    public String getPostAddressId() {
        return postAddressId;
    }

    public boolean isSendPromoAndPublicInfo() {
        return sendPromoAndPublicInfo;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountPayoffType(String accountPayoffType) {
        this.accountPayoffType = accountPayoffType;
    }

    /**
     * Stores the reference without copying, so later changes to the passed Balance show through
     * this item.
     */
    public void setBalance(Balance balance) {
        this.balance = balance;
    }

    public void setBalanceLowLevelWarning(int balanceLowLevelWarning) {
        this.balanceLowLevelWarning = balanceLowLevelWarning;
    }

    public void setBalanceMinimum(int balanceMinimum) {
        this.balanceMinimum = balanceMinimum;
    }

    public void setBalanceReportFrequency(int balanceReportFrequency) {
        this.balanceReportFrequency = balanceReportFrequency;
    }

    public void setBalanceReportType(String balanceReportType) {
        this.balanceReportType = balanceReportType;
    }

    public void setBillingAddressId(String billingAddressId) {
        this.billingAddressId = billingAddressId;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setInvoiceSendingMode(String invoiceSendingMode) {
        this.invoiceSendingMode = invoiceSendingMode;
    }

    public void setNotificationEmail(String notificationEmail) {
        this.notificationEmail = notificationEmail;
    }

    public void setNotificationPhone(String notificationPhone) {
        this.notificationPhone = notificationPhone;
    }

    public void setPostAddressId(String postAddressId) {
        this.postAddressId = postAddressId;
    }

    public void setSendPromoAndPublicInfo(boolean sendPromoAndPublicInfo) {
        this.sendPromoAndPublicInfo = sendPromoAndPublicInfo;
    }
}
