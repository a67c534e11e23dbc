/*
 * Wraps one ProductDetailItem found under the JSON key "productDetail", which differs from the
 * field name productDetailItem.
 */
package hu.garvolio.mobiljegy.network.model.product;

import com.google.gson.annotations.SerializedName;

public class PurchaseInfo {
    @SerializedName("productDetail")
    public ProductDetailItem productDetailItem;

    public ProductDetailItem getProductDetailItem() {
        return productDetailItem;
    }

    public void setProductDetailItem(ProductDetailItem productDetailItem) {
        this.productDetailItem = productDetailItem;
    }
}
