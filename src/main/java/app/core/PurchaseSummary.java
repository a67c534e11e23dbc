package app.core;

/** What the confirmation screen shows of the purchase about to be made. */
public class PurchaseSummary {
    public String productName;
    public String quantity;
    public String totalPrice;
    public String validityStart;
    public String paymentMethod;
    public String identifierName;
    public String identifierValue;
    public String routeText;

    public String getIdentifierName() {
        return identifierName;
    }

    public boolean hasRoute() {
        return routeText != null;
    }

    public String getRouteText() {
        return routeText;
    }
}
