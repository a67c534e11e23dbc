package app.core;

/**
 * Analytics event: a product put into the cart.
 */
public final class ProductAddedEvent {

    public static final String EVENT = "product_added";

    public static final class Params {
        public static final String PRICE = "price";
        public static final String NAME = "product_name";
        public static final String ID = "product_id";
    }
}
