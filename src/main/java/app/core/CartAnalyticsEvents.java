package app.core;

/**
 * Analytics event: the cart's content, logged when a purchase is submitted.
 */
public final class CartAnalyticsEvents {

    public static final String CART_DATA = "cart_data";

    public static final class CartItemsEvent {
        public static final String QUANTITY = "quantity";
        public static final String VALUE = "value";
        public static final String PRODUCT_NAME = "product_name";
        public static final String PRODUCT_ID = "product_id";
    }
}
