/*
 * Same shape as ProductInfoDetailList but reads the ProductInfoDetail from the singular
 * "productInfoDetail" key, so the right class depends on which key the response carries.
 */
package hu.garvolio.mobiljegy.network.model.product;

import com.google.gson.annotations.SerializedName;

public class ProductInfoDetailsItem {

    @SerializedName("productInfoDetail")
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
