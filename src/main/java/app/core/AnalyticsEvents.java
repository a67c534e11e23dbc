package app.core;

/**
 * Event name and parameter strings for the purchase analytics event.
 */
public class AnalyticsEvents {
    public static String purchaseEventName = "ecommerce_purchase";

    public static class PurchaseParams {
        public static String successValue = "success";
        public static String itemNameKey = "item_name";
        public static String itemIdKey = "item_id";
    }
}
