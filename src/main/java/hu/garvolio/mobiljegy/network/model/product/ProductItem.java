package hu.garvolio.mobiljegy.network.model.product;

import java.io.Serializable;

import app.core.as2;

/**
 * Base class for ProductDetailItem and ProductInfoDetailItem. It has getters only, so values
 * arrive through the public fields or a subclass setter.
 */
public class ProductItem implements Serializable {

    @as2("costInfo")
    public int        costInfo;
    @as2("addValidityStartByUser")
    public boolean    addValidityStartByUser;
    @as2("ownerName")
    public String     ownerName;
    @as2("greenWltProduct")
    public boolean  greenWltProduct;
    @as2("ownerId")
    public String     ownerId;
    @as2("requiredIdentifiers")
    public RequiredIdentifiers requiredIdentifiers;
    @as2("productDescription")
    public String     productDescription;
    @as2("productId")
    public String     productId;
    @as2("productName")
    public String     productName;
    @as2("productShortDescription")
    public String     productShortDescription;
    /**
     * usabilityEnd is a boxed Long and may be null. costInfo and the two boolean flags are
     * primitives and read 0 or false when unset.
     */
    @as2("usabilityEnd")
    public Long       usabilityEnd;
    @as2("validityInfo")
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
