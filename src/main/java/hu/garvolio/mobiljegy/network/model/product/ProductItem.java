/*
 * Base product data shared by ProductDetailItem and ProductInfoDetailItem: cost, owner,
 * identifiers, names, descriptions, usability end and validity info, each mapped from its JSON
 * key. It exposes only getters, so Gson and subclasses write the public fields directly.
 * Implementing Serializable carries these fields through Java serialization of either subclass.
 */
package hu.garvolio.mobiljegy.network.model.product;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ProductItem implements Serializable {

    /**
     * Primitive int, so a missing key reads as 0.
     */
    @SerializedName("costInfo")
    public int        costInfo;
    @SerializedName("addValidityStartByUser")
    public boolean    addValidityStartByUser;
    @SerializedName("ownerName")
    public String     ownerName;
    @SerializedName("greenWltProduct")
    public boolean  greenWltProduct;
    @SerializedName("ownerId")
    public String     ownerId;
    @SerializedName("requiredIdentifiers")
    public RequiredIdentifiers requiredIdentifiers;
    @SerializedName("productDescription")
    public String     productDescription;
    @SerializedName("productId")
    public String     productId;
    @SerializedName("productName")
    public String     productName;
    @SerializedName("productShortDescription")
    public String     productShortDescription;
    /**
     * Boxed, so it is null when the key is absent and callers must check before unboxing.
     */
    @SerializedName("usabilityEnd")
    public Long       usabilityEnd;
    /**
     * May be null when the key is absent; ProductInfoDetailItem.getValidityInfoIsHasEvalField
     * guards against that case.
     */
    @SerializedName("validityInfo")
    public ValidityInfo validityInfo;

    public int getCostInfo() {
        return costInfo;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public boolean getGreenWltProduct() {
        return greenWltProduct;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public RequiredIdentifiers getRequiredIdentifiers() {
        return requiredIdentifiers;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductShortDescription() {
        return productShortDescription;
    }

    public Long getUsabilityEnd() {
        return usabilityEnd;
    }

    public ValidityInfo getValidityInfo() {
        return validityInfo;
    }

    public boolean isAddValidityStartByUser() {
        return addValidityStartByUser;
    }
}
