package app.core;

/**
 * Event name and parameter strings for the purchase analytics event.
 * (Also the purchase step and rebuy events, and the validation sources.)
 */
public class AnalyticsEvents {
    public static String purchaseEventName = "ecommerce_purchase";

    public static class PurchaseParams {
        public static String successValue = "success";
        public static String itemNameKey = "item_name";
        public static String itemIdKey = "item_id";
    }

    /** A step of the purchase: its start and its end. */
    public static final String PURCHASE_STEP = "purchase_step";

    public static final class PurchaseStepEvent {
        public static final String IS_STARTED = "is_started";
        public static final String PRODUCT_NAME = "product_name";
        public static final String PRODUCT_ID = "product_id";
    }

    public static final String REBUY = "rebuy";

    public static final class Param {
        public static final String PRODUCT_NAME = "product_name";
        public static final String PRODUCT_ID = "product_id";
        public static final String SOURCE = "source";
    }

    /** Where a ticket was validated from. */
    public enum ValidationSource {
        camera, favourite
    }
}
