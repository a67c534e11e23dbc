/*
 * Keeps the product fixed for the line's whole life, while its count can change in place through
 * setQuantity.
 */
package app.core;

import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailItem;

/** A product in the cart and how many of it. */
public class CartListItem {

    private final ProductInfoDetailItem productInfo;
    /**
     * Neither the constructor nor the setter checks this value, so zero or negative counts are
     * stored as given.
     */
    private int quantity;

    public CartListItem(ProductInfoDetailItem productInfo, int quantity) {
        this.productInfo = productInfo;
        this.quantity = quantity;
    }

    public ProductInfoDetailItem getProductInfo() {
        return productInfo;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
