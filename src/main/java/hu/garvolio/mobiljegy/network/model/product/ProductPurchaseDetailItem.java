/*
 * One entry of the list held by ProductPurchaseDetails, carrying product, owner, purchase and
 * token IDs together with cost, names, business type, required identifiers and validity info.
 * Unlike the product classes it neither extends ProductItem nor implements Serializable, so it
 * declares several of the same JSON keys itself. Object fields stay null and costInfo reads as 0
 * when their keys are missing.
 */
package hu.garvolio.mobiljegy.network.model.product;

import com.google.gson.annotations.SerializedName;

public class ProductPurchaseDetailItem {

    /**
     * Primitive int: a missing key reads as 0, indistinguishable from an explicit zero cost.
     */
    @SerializedName("costInfo")
    public int costInfo;
    @SerializedName("ownerName")
    public String ownerName;
    @SerializedName("ownerId")
    public String ownerId;
    /**
     * Same type as the requiredIdentifiers of ProductItem and ProductsItem, so the object can be
     * handed on unchanged when filling a ProductsItem.
     */
    @SerializedName("requiredIdentifiers")
    public RequiredIdentifiers requiredIdentifiers;
    @SerializedName("productId")
    public String productId;
    @SerializedName("productName")
    public String productName;
    @SerializedName("businessType")
    public String businessType;
    @SerializedName("validityInfo")
    public ValidityInfo validityInfo;
    /**
     * tokenId and purchaseId use the same JSON keys as the two fields of GetNewTokenRequest.
     */
    @SerializedName("tokenId")
    public String tokenId;
    @SerializedName("purchaseId")
    public String purchaseId;

    public String getBusinessType() {
        return businessType;
    }

    public int getCostInfo() {
        return costInfo;
    }

    /**
     * @return The ownerId
     */
    public String getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }
    /**
     * @return The productId
     */
    public String getProductId() {
        return productId;
    }

    /**
     * @return The productName
     */
    public String getProductName() {
        return productName;
    }

    /**
     * @return The purchaseId
     */
    public String getPurchaseId() {
        return purchaseId;
    }

    /**
     * @return The requiredIdentifiers
     */
    public RequiredIdentifiers getRequiredIdentifiers() {
        return requiredIdentifiers;
    }
    /**
     * @return The tokenId
     */
    public String getTokenId() {
        return tokenId;
    }


    /**
     * @return The validityInfo
     */
    public ValidityInfo getValidityInfo() {
        return validityInfo;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCostInfo(int costInfo) {
        this.costInfo = costInfo;
    }

    /**
     * @param ownerId The ownerId
     */
    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }


    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    /**
     * @param productId The productId
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * @param productName The productName
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * @param purchaseId The purchaseId
     */
    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    /**
     * @param requiredIdentifiers The requiredIdentifiers
     */
    public void setRequiredIdentifiers(RequiredIdentifiers requiredIdentifiers) {
        this.requiredIdentifiers = requiredIdentifiers;
    }

    /**
     * @param tokenId The tokenId
     */
    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    /**
     * @param validityInfo The validityInfo
     */
    public void setValidityInfo(ValidityInfo validityInfo) {
        this.validityInfo = validityInfo;
    }

}
