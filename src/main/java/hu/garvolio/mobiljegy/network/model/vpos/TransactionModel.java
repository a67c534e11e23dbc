package hu.garvolio.mobiljegy.network.model.vpos;

import app.core.as2;

/**
 * Two fields share the RegisteredCardDetailsItem type but use different keys, registerCardInfo and
 * registeredCardInfo. Their Java names differ only by "ed", so they are easy to mix up.
 */
public class TransactionModel {
    @as2("cartId")
    public String cartId;
    @as2("frontEndURL")
    public String frontEndURL;
    /**
     * The pin is held as a String, so leading zeros are kept.
     */
    @as2("pin")
    public String pin;
    @as2("recharge")
    public Recharge recharge;
    @as2("registerCardInfo")
    public RegisteredCardDetailsItem registerCardDetailsItem;
    @as2("registeredCardInfo")
    public RegisteredCardDetailsItem registeredCardDetailsItem;
    @as2("requestId")
    public String requestId;
    @as2("shopId")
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

    /**
     * Returns the registerCardInfo value. The registeredCardInfo value comes from
     * getRegisteredCardDetailsItem below.
     */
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
