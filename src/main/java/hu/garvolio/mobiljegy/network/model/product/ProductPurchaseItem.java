/*
 * Outer wrapper whose "productPurchaseDetails" key holds the ProductPurchaseDetails; callers step
 * from item to details to its list, and each level may be null.
 */
package hu.garvolio.mobiljegy.network.model.product;

import com.google.gson.annotations.SerializedName;

public class ProductPurchaseItem {
    @SerializedName("productPurchaseDetails")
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
