/*
 * Outer wrapper whose "productInfoDetails" key holds a ProductInfoDetail, which in turn holds the
 * item list under "productInfoDetail"; the two keys differ only by the trailing s.
 */
package hu.garvolio.mobiljegy.network.model.product;

import com.google.gson.annotations.SerializedName;

public class ProductInfoDetailList {

    @SerializedName("productInfoDetails")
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
