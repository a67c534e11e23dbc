package hu.garvolio.mobiljegy.network.model.product;

import java.util.List;

import app.core.as2;

public class ProductInfoDetail {

    /**
     * The setter keeps the caller's list by reference rather than copying it. The list is null
     * until set, so check it before iterating.
     */
    @as2("productInfoDetail")
    public List<ProductInfoDetailItem> productInfoDetail;

    /**
     * @return The productInfoDetail
     */
    public List<ProductInfoDetailItem> getProductInfoDetail() {
        return productInfoDetail;
    }

    /**
     * @param productInfoDetail The productInfoDetail
     */
    public void setProductInfoDetail(List<ProductInfoDetailItem> productInfoDetail) {
        this.productInfoDetail = productInfoDetail;
    }

}
