/*
 * Holds the product, owner and city IDs of a product together with a nested FixTypeList, each
 * mapped from the JSON key named in its annotation. The fields are public, so Gson or callers may
 * write them directly as well as through the setters.
 */
package hu.garvolio.mobiljegy.network.model.product;

import com.google.gson.annotations.SerializedName;

public class Details {

    @SerializedName("cityId")
    public String cityId;
    /**
     * The fix types arrive as an object wrapping a "fixType" array, not as a bare array, so they
     * need this wrapper type.
     */
    @SerializedName("fixTypeList")
    public FixTypeList fixTypeList;
    @SerializedName("ownerId")
    public String ownerId;
    @SerializedName("productId")
    public String productId;

    /**
     * @return The cityId
     */
    public String getCityId() {
        return cityId;
    }

    /**
     * @return The fixTypeList
     */
    public FixTypeList getFixTypeList() {
        return fixTypeList;
    }

    /**
     * @return The ownerId
     */
    public String getOwnerId() {
        return ownerId;
    }

    /**
     * @return The productId
     */
    public String getProductId() {
        return productId;
    }

    /**
     * @param cityId The cityId
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * @param fixTypeList The fixTypeList
     */
    public void setFixTypeList(FixTypeList fixTypeList) {
        this.fixTypeList = fixTypeList;
    }

    /**
     * @param ownerId The ownerId
     */
    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * @param productId The productId
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Prints productId, fixTypeList and ownerId under the label ProductDistanceInfoDetails; cityId
     * does not appear in the output.
     */
    @Override
    public String toString() {
        return "ProductDistanceInfoDetails{" +
                "productId = '" + productId + '\'' +
                ",fixTypeList = '" + fixTypeList + '\'' +
                ",ownerId = '" + ownerId + '\'' +
                '}';
    }
}
