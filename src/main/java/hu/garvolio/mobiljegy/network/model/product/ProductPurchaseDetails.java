package hu.garvolio.mobiljegy.network.model.product;

import java.util.List;

import app.core.as2;

/**
 * Pairs one cartId with a list of purchase details. The list is stored by reference and is null
 * until set, so a missing list differs from an empty one.
 */
public class ProductPurchaseDetails {

    @as2("productPurchaseDetail")
    public List<ProductPurchaseDetailItem> productPurchaseDetail;
    @as2("cartId")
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
