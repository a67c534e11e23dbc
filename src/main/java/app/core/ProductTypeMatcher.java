package app.core;

import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailItem;

/** Tells suburban railway passes (time-based validity) from tickets (all other products). */
public class ProductTypeMatcher {
    public static boolean matches(ListMode mode, ProductInfoDetailItem product) {
        boolean pass = product.getValidityInfo() != null && product.getValidityInfo().isTimeBased();
        return mode == ListMode.PASSES ? pass : !pass;
    }
}
