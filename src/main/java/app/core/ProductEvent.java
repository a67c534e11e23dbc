package app.core;

/**
 * Analytics event: a product opened, with the screen it was opened from.
 */
public final class ProductEvent {

    public static final String EVENT_NAME = "product_selected";

    public static final class Params {
        public static final String NAME = "product_name";
        public static final String ID = "product_id";
        public static final String SOURCE = "source";
    }
}
