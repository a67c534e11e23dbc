package app.core;

/** How a purchase is paid: a stored bank card, a new bank card, the balance or the green wallet. */
public enum PaymentType {
    BANKCARD("Bank card"),
    NEW_BANKCARD("New bank card"),
    BALANCE("Balance"),
    GREEN_WALLET("Green wallet");

    public final String methodName;

    PaymentType(String methodName) {
        this.methodName = methodName;
    }
}
