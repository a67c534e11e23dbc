/*
 * Wraps the "productInfoDetail" JSON array as a list of ProductInfoDetailItem;
 * ProductInfoDetailList and ProductInfoDetailsItem each hold one of these under a different outer
 * key.
 */
package hu.garvolio.mobiljegy.network.model.product;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductInfoDetail {

    @SerializedName("productInfoDetail")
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
