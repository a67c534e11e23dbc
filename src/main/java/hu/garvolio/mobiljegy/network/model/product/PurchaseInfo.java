package hu.garvolio.mobiljegy.network.model.product;

import app.core.as2;

public class PurchaseInfo {
    /**
     * The key productDetail differs from the field name productDetailItem. Renaming the field
     * leaves the key unchanged.
     */
    @as2("productDetail")
    public ProductDetailItem productDetailItem;

    public ProductDetailItem getProductDetailItem() {
        return productDetailItem;
    }

    public void setProductDetailItem(ProductDetailItem productDetailItem) {
        this.productDetailItem = productDetailItem;
    }
}
