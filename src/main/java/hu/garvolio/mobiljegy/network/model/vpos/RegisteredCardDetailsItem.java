/*
 * Gson-mapped details of one registered card: a registration id, a shop id and a card name. It
 * serves both as an element of RegisteredCardsList and as the type of TransactionModel's two card
 * fields.
 */
package hu.garvolio.mobiljegy.network.model.vpos;

import com.google.gson.annotations.SerializedName;

public class RegisteredCardDetailsItem {
    @SerializedName("registrationId")
    public String registrationId;
    @SerializedName("shopId")
    public String shopId;
    @SerializedName("cardName")
    public String cardName;

    public String getCardName() {
        return cardName;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
