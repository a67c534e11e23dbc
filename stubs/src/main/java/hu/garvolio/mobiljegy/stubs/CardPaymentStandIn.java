/*
 * STAND-IN for the card-payment billing service (the VPOS calls and the bank's payment page); not
 * part of the app. It never takes a payment: every transaction answers unpaid, and a card cart
 * whose transaction was started reads as failed ("F"). Only a test's own call to markPaid(...)
 * marks a transaction paid, which then pays its cart ("S") or credits its balance recharge.
 */
package hu.garvolio.mobiljegy.stubs;

import static hu.garvolio.mobiljegy.stubs.BackendState.obj;
import static hu.garvolio.mobiljegy.stubs.BackendState.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CardPaymentStandIn {

    private final BackendState state;
    private final Map<String, JsonObject> transactions = new LinkedHashMap<>();
    private int sequence;

    CardPaymentStandIn(BackendState state) {
        this.state = state;
    }

    /** For a test only: the transaction is paid, as if the bank had taken the money. */
    public void markPaid(String transactionId) {
        JsonObject transaction;
        synchronized (state) {
            transaction = transactions.get(transactionId);
            if (transaction == null) throw new IllegalArgumentException("No transaction " + transactionId);
            if (transaction.get("paid").getAsBoolean()) return;
            transaction.addProperty("paid", true);
        }
        JsonObject recharge = transaction.getAsJsonObject("recharge");
        state.cardPaid(str(transaction, "cartId"), str(recharge, "accountId"),
                recharge == null || str(recharge, "amount") == null ? 0 : Integer.parseInt(str(recharge, "amount")));
    }

    /** The last transaction started, for a test that pays it. */
    public String lastTransactionId() {
        synchronized (state) {
            String last = null;
            for (String id : transactions.keySet()) last = id;
            return last;
        }
    }

    JsonElement adHocTransaction(JsonObject body, String baseUrl) {
        JsonObject transaction = start(body);
        return obj("trnId", str(transaction, "id"), "otpurl", baseUrl + "VposService/payPage/" + str(transaction, "id"));
    }

    JsonElement storedCardTransaction(JsonObject body) {
        return answer(start(body));
    }

    JsonElement transaction(String transactionId) {
        synchronized (state) {
            JsonObject transaction = transactions.get(transactionId);
            if (transaction == null) throw new BackendState.Refusal(404, "TRANSACTION_NOT_FOUND", "No transaction " + transactionId);
            return answer(transaction);
        }
    }

    /** The bank's payment page: the transaction, unpaid, and the link back to the shop (its frontEndURL, %ID% filled in). */
    JsonElement payPage(String transactionId) {
        synchronized (state) {
            JsonObject page = (JsonObject) transaction(transactionId);
            JsonObject transaction = transactions.get(transactionId);
            String back = str(transaction, "frontEndURL");
            String id = str(transaction, "cartId") != null ? str(transaction, "cartId") : transactionId;
            page.addProperty("returnUrl", back == null ? null : back.replace("%ID%", id));
            return page;
        }
    }

    String cartStatus(String cartId) {
        String status = "P";
        for (JsonObject transaction : transactions.values()) {
            if (cartId.equals(str(transaction, "cartId"))) {
                if (transaction.get("paid").getAsBoolean()) return "S";
                status = "F";
            }
        }
        return status;
    }

    private JsonObject start(JsonObject body) {
        synchronized (state) {
            String id = "T" + (++sequence);
            JsonObject transaction = body.deepCopy();
            transaction.addProperty("id", id);
            transaction.addProperty("paid", false);
            transactions.put(id, transaction);
            return transaction;
        }
    }

    private static JsonObject answer(JsonObject transaction) {
        boolean paid = transaction.get("paid").getAsBoolean();
        JsonObject recharge = transaction.getAsJsonObject("recharge");
        return obj("id", str(transaction, "id"), "account", str(recharge, "accountId"),
                "amount", recharge == null || str(recharge, "amount") == null ? 0 : Integer.parseInt(str(recharge, "amount")),
                "isSuccess", paid, "resultCode", paid ? "SUCCESS" : "UNPAID",
                "resultMsg", paid ? "Paid" : "Card payment is not available here (billing stand-in): unpaid");
    }
}
