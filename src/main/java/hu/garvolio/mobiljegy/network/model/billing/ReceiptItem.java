/*
 * Holds one invoice or receipt row from a billing response, which Gson decodes into public fields
 * and which is reached through BillingsList.result and Result.invoiceHeader. The accessors read
 * and write the same fields with no validation or arithmetic.
 */
package hu.garvolio.mobiljegy.network.model.billing;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("NullableProblems")
public class ReceiptItem {

    @SerializedName("id")
    public String id;

    @SerializedName("invoiceNumber")
    public String invoiceNumber;

    @SerializedName("invoiceType")
    public String invoiceType;

    /**
     * The three date fields keep raw JSON numbers in longs and default to 0 when absent; no date
     * conversion happens here.
     */
    @SerializedName("invoiceDate")
    public long invoiceDate;

    @SerializedName("paymentDueDate")
    public long paymentDueDate;

    @SerializedName("completionDate")
    public long completionDate;

    /**
     * Declared int while netValue and vatValue are doubles, so a fractional gross value in the
     * JSON makes Gson fail with a parse error; nothing here checks that value equals netValue plus
     * vatValue.
     */
    @SerializedName("value")
    public int value;

    /**
     * A missing key leaves this false, so absent data reads as unpaid.
     */
    @SerializedName("paid")
    public boolean paid;

    @SerializedName("paymentMethod")
    public String paymentMethod;

    /**
     * Stored as a double, so amounts can carry binary rounding error; keep that in mind when
     * adding or displaying them.
     */
    @SerializedName("netValue")
    public double netValue;

    @SerializedName("vatValue")
    public double vatValue;


    public long getCompletionDate() {
        return completionDate;
    }

    public String getId() {
        return id;
    }

    public long getInvoiceDate() {
        return invoiceDate;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public double getNetValue() {
        return netValue;
    }

    public long getPaymentDueDate() {
        return paymentDueDate;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public int getValue() {
        return value;
    }

    public double getVatValue() {
        return vatValue;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setCompletionDate(long completionDate) {
        this.completionDate = completionDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceDate(long invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setNetValue(double netValue) {
        this.netValue = netValue;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setPaymentDueDate(long paymentDueDate) {
        this.paymentDueDate = paymentDueDate;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setVatValue(double vatValue) {
        this.vatValue = vatValue;
    }
}
