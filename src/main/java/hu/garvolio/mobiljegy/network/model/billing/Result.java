/*
 * Wraps the invoice list of a billing response; invoiceHeader is null rather than empty when the
 * JSON omits the key, so callers should check it before iterating.
 */
package hu.garvolio.mobiljegy.network.model.billing;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("invoiceHeader")
    public List<ReceiptItem> invoiceHeader;

    public List<ReceiptItem> getInvoiceHeader() {
        return invoiceHeader;
    }

    public void setInvoiceHeader(List<ReceiptItem> invoiceHeader) {
        this.invoiceHeader = invoiceHeader;
    }
}
