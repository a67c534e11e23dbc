/*
 * Names one product by ID together with its required identifiers, distance details and validity
 * start, each mapped to the JSON key named in its annotation. Every field has a setter, so callers
 * can fill an instance field by field.
 */
package hu.garvolio.mobiljegy.network.model.product;

import com.google.gson.annotations.SerializedName;

public class ProductsItem {

    @SerializedName("productId")
    public String productId;
    @SerializedName("requiredIdentifiers")
    public RequiredIdentifiers requiredIdentifiers;
    @SerializedName("transportDistanceDetails")
    public TransportDistanceDetails transportDistanceDetails;
    /**
     * Held as a String here, whereas ProductDetailItem keeps validityStart as a Long, so values
     * moving between the two need converting.
     */
    @SerializedName("validityStart")
    public String validityStart;

    /**
     * @return The productId
     */
    public String getProductId() {
        return productId;
    }

    /**
     * @return The requiredIdentifiers
     */
    public RequiredIdentifiers getRequiredIdentifiers() {
        return requiredIdentifiers;
    }

    /**
     * @return The transportDistanceDetails
     */
    public TransportDistanceDetails getTransportDistanceDetails() {
        return transportDistanceDetails;
    }

    /**
     * @return The validityStart
     */
    public String getValidityStart() {
        return validityStart;
    }

    /**
     * @param productId The productId
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * @param requiredIdentifiers The requiredIdentifiers
     */
    public void setRequiredIdentifiers(RequiredIdentifiers requiredIdentifiers) {
        this.requiredIdentifiers = requiredIdentifiers;
    }

    /**
     * @param transportDistanceDetails The TransportDistanceDetails
     */
    public void setTransportDistanceDetails(TransportDistanceDetails transportDistanceDetails) {
        this.transportDistanceDetails = transportDistanceDetails;
    }

    /**
     * @param validityStart The validityStart
     */
    public void setValidityStart(String validityStart) {
        this.validityStart = validityStart;
    }
}
