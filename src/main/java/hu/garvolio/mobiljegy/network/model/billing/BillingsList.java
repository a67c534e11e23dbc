/*
 * Top-level billing query response decoded by Gson: queryDetails and result map to JSON keys of
 * the same names, and result leads through Result.invoiceHeader to the list of ReceiptItem rows;
 * either field is null when its key is absent.
 */
package hu.garvolio.mobiljegy.network.model.billing;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("NullableProblems")
public class BillingsList {

    @SerializedName("queryDetails")
    public QueryDetails queryDetails;

    @SerializedName("result")
    public Result result;


    public QueryDetails getQueryDetails() {
        return queryDetails;
    }

    public Result getResult() {
        return result;
    }

    public void setQueryDetails(QueryDetails queryDetails) {
        this.queryDetails = queryDetails;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
