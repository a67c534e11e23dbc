package app.core;

import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailItem;

/** Tells suburban railway passes (business type PASS) from tickets (all other products). */
public class ProductTypeMatcher {
    public static boolean matches(ListMode mode, ProductInfoDetailItem product) {
        boolean pass = "PASS".equalsIgnoreCase(product.getBusinessType());
        return mode == ListMode.PASSES ? pass : !pass;
    }
}
