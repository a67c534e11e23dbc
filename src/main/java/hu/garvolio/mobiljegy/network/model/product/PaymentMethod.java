/*
 * Two payment options, each storing a name string equal to its own constant name, read through
 * getPaymentName.
 */
package hu.garvolio.mobiljegy.network.model.product;

public enum PaymentMethod {

    CARD("CARD"),
    ACCOUNT("ACCOUNT");

    public String paymentName;

    PaymentMethod(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getPaymentName() {
        return this.paymentName;
    }

}
