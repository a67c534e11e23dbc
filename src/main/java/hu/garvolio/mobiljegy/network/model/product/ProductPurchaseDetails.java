/*
 * Groups the ProductPurchaseDetailItem entries under a single cart ID, read from the
 * "productPurchaseDetail" array and the "cartId" key; ProductPurchaseItem wraps it under
 * "productPurchaseDetails". The list is null, not empty, when its key is absent, so callers check
 * before iterating.
 */
package hu.garvolio.mobiljegy.network.model.product;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductPurchaseDetails {

    @SerializedName("productPurchaseDetail")
    public List<ProductPurchaseDetailItem> productPurchaseDetail;
    @SerializedName("cartId")
    public String                          cartId;

    /**
     * @return The cartId
     */
    public String getCartId() {
        return cartId;
    }

    /**
     * @return The productPurchaseDetail
     */
    public List<ProductPurchaseDetailItem> getProductPurchaseDetail() {
        return productPurchaseDetail;
    }

    /**
     * @param cartId The cartId
     */
    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    /**
     * @param productPurchaseDetail The productPurchaseDetail
     */
    public void setProductPurchaseDetail(List<ProductPurchaseDetailItem> productPurchaseDetail) {
        this.productPurchaseDetail = productPurchaseDetail;
    }
}
