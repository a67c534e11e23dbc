package hu.garvolio.mobiljegy.network.model.product;

import app.core.as2;

public class ProductInfoDetailsItem {

    /**
     * Uses the singular key productInfoDetail, whereas ProductInfoDetailList wraps the same type
     * under the plural key.
     */
    @as2("productInfoDetail")
    public ProductInfoDetail productInfoDetail;

    /**
     * @return The productInfoDetail
     */
    public ProductInfoDetail getProductInfoDetail() {
        return productInfoDetail;
    }

    /**
     * @param productInfoDetail The productInfoDetail
     */
    public void setProductInfoDetail(ProductInfoDetail productInfoDetail) {
        this.productInfoDetail = productInfoDetail;
    }
}
