/*
 * Gson-mapped transaction record naming a cart id, a shop id and a request id, a front-end URL, a
 * pin, a Recharge object and up to two RegisteredCardDetailsItem values. The two card fields share
 * a type but map to different JSON keys, registerCardInfo and registeredCardInfo, so each setter
 * fills one key only. Nothing here checks that either card field is set.
 */
package hu.garvolio.mobiljegy.network.model.vpos;

import com.google.gson.annotations.SerializedName;

public class TransactionModel {
    @SerializedName("cartId")
    public String cartId;
    @SerializedName("frontEndURL")
    public String frontEndURL;
    @SerializedName("pin")
    public String pin;
    /**
     * Recharge has no import, so it resolves from this package.
     */
    @SerializedName("recharge")
    public Recharge recharge;
    /**
     * These field names differ from their JSON keys, so the annotations, not the names, fix the
     * wire format. Changing either annotation string changes what the JSON must contain.
     */
    @SerializedName("registerCardInfo")
    public RegisteredCardDetailsItem registerCardDetailsItem;
    @SerializedName("registeredCardInfo")
    public RegisteredCardDetailsItem registeredCardDetailsItem;
    @SerializedName("requestId")
    public String requestId;
    @SerializedName("shopId")
    public String shopId;

    public String getCartId() {
        return cartId;
    }

    public String getFrontEndURL() {
        return frontEndURL;
    }

    public String getPin() {
        return pin;
    }

    public Recharge getRecharge() {
        return recharge;
    }

    public RegisteredCardDetailsItem getRegisterCardDetailsItem() {
        return registerCardDetailsItem;
    }

    public RegisteredCardDetailsItem getRegisteredCardDetailsItem() {
        return registeredCardDetailsItem;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setFrontEndURL(String frontEndURL) {
        this.frontEndURL = frontEndURL;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setRecharge(Recharge recharge) {
        this.recharge = recharge;
    }

    public void setRegisterCardDetailsItem(RegisteredCardDetailsItem registerCardDetailsItem) {
        this.registerCardDetailsItem = registerCardDetailsItem;
    }

    public void setRegisteredCardDetailsItem(RegisteredCardDetailsItem registeredCardDetailsItem) {
        this.registeredCardDetailsItem = registeredCardDetailsItem;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
