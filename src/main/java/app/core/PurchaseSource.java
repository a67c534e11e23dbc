package app.core;

/** Where the product list's products come from: the city's products of a tag, or a route's products. */
public enum PurchaseSource {
    PUBLIC_TRANSPORT,
    TRANSPORT
}
