package hu.garvolio.mobiljegy.network.model.product;

import app.core.as2;

/**
 * A wrapper whose only content is productPurchaseDetails. The getter returns null when that field
 * was never set.
 */
public class ProductPurchaseItem {
    @as2("productPurchaseDetails")
    public ProductPurchaseDetails productPurchaseDetails;

    /**
     * @return The productPurchaseDetails
     */
    public ProductPurchaseDetails getProductPurchaseDetails() {
        return productPurchaseDetails;
    }

    /**
     * @param productPurchaseDetails The productPurchaseDetails
     */
    public void setProductPurchaseDetails(ProductPurchaseDetails productPurchaseDetails) {
        this.productPurchaseDetails = productPurchaseDetails;
    }
}
