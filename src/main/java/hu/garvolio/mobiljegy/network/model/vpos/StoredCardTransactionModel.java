/*
 * Gson-mapped record of one card transaction. It holds ids, an account, an amount, a result code
 * and message, related invoice, road-toll ticket and top-up ids, and start and finish times.
 * Primitive fields read as 0 or false when their keys are missing, while string fields read as
 * null, so a caller cannot tell an absent amount from a zero one. Every field has a matching
 * getter and setter with no logic in them.
 */
package hu.garvolio.mobiljegy.network.model.vpos;

import com.google.gson.annotations.SerializedName;

public class StoredCardTransactionModel {

    @SerializedName("id")
    public String id;
    @SerializedName("account")
    public String account;
    /**
     * A primitive int: a JSON amount with a fraction, or one above 2147483647, cannot be read into
     * it.
     */
    @SerializedName("amount")
    public int amount;
    @SerializedName("authorizationCode")
    public String authorizationCode;
    @SerializedName("customerInfo")
    public String customerInfo;
    @SerializedName("invoiceId")
    public String invoiceId;
    @SerializedName("narration")
    public String narration;
    /**
     * The result code and message are raw strings, and this class does not derive isSuccess from
     * them.
     */
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("resultMsg")
    public String resultMsg;
    @SerializedName("roadTollTicketId")
    public String roadTollTicketId;
    @SerializedName("topupId")
    public String topupId;
    /**
     * Stored as a long with no unit fixed here, and a missing key leaves it at 0.
     */
    @SerializedName("transactionFinishTime")
    public long transactionFinishTime;
    @SerializedName("transactionStartTime")
    public long transactionStartTime;
    /**
     * The JSON key is isSuccess, which the annotation maps directly. The getter is named
     * isIsSuccess because the usual is- prefix was added to the whole field name.
     */
    @SerializedName("isSuccess")
    public boolean isSuccess;

    public String getAccount() {
        return account;
    }

    public int getAmount() {
        return amount;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getCustomerInfo() {
        return customerInfo;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getNarration() {
        return narration;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getRoadTollTicketId() {
        return roadTollTicketId;
    }

    public String getTopupId() {
        return topupId;
    }

    public long getTransactionFinishTime() {
        return transactionFinishTime;
    }

    public long getTransactionStartTime() {
        return transactionStartTime;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public void setCustomerInfo(String customerInfo) {
        this.customerInfo = customerInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setRoadTollTicketId(String roadTollTicketId) {
        this.roadTollTicketId = roadTollTicketId;
    }

    public void setTopupId(String topupId) {
        this.topupId = topupId;
    }

    public void setTransactionFinishTime(long transactionFinishTime) {
        this.transactionFinishTime = transactionFinishTime;
    }

    public void setTransactionStartTime(long transactionStartTime) {
        this.transactionStartTime = transactionStartTime;
    }
}
