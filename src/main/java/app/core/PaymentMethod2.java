package app.core;

/** The chosen way to pay: its type and, for a stored bank card, the card's shop id. */
public class PaymentMethod2 {

    public PaymentType type;
    public String shopId;

    public PaymentMethod2(PaymentType type) {
        this.type = type;
    }

    public PaymentMethod2(PaymentType type, String shopId) {
        this.type = type;
        this.shopId = shopId;
    }

    public PaymentType getType() {
        return type;
    }

    public PaymentType getCurrentMethod() {
        return type;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
