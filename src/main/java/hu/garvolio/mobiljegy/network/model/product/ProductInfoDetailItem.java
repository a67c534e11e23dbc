/*
 * Adds owner contact data, vehicle, cancellation and state aid flags, related tags, a delay and
 * distance details to the product fields inherited from ProductItem. Gson fills each annotated
 * field from its JSON key, and ProductInfoDetail gathers instances into a list. Primitive fields
 * read as false or 0 when their key is missing, while object fields stay null.
 */
package hu.garvolio.mobiljegy.network.model.product;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ProductInfoDetailItem extends ProductItem implements Serializable {

    @SerializedName("needVehicleDetails")
    public boolean                   needVehicleDetails;
    @SerializedName("ownerPhone")
    public String                    ownerPhone;
    @SerializedName("stornoAvailable")
    public boolean                   stornoAvailable;
    @SerializedName("relatedTags")
    public RelatedTags               relatedTags;
    @SerializedName("stateAid")
    public boolean                   stateAid;
    @SerializedName("ownerAddress")
    public String                    ownerAddress;
    /**
     * Declared int, so a missing key reads as 0 and cannot be told apart from an explicit 0;
     * ProductDetailItem uses Long for the same key.
     */
    @SerializedName("delayDuration")
    public int                       delayDuration;
    @SerializedName("businessType")
    public String                    businessType;
    @SerializedName("transportDistanceDetails")
    public TransportDistanceDetails  transportDistanceDetails;

    public String getBusinessType() {
        return businessType;
    }

    public int getDelayDuration() {
        return delayDuration;
    }

    public String getOwnerAddress() {
        return ownerAddress;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public RelatedTags getRelatedTags() {
        return relatedTags;
    }

    public TransportDistanceDetails getTransportDistanceDetails() {
        return transportDistanceDetails;
    }

    /**
     * Null-safe shortcut: yields false when validityInfo is absent, and otherwise the
     * isHasEvalField flag of the inherited ValidityInfo, so callers need no null check of their
     * own.
     */
    public boolean getValidityInfoIsHasEvalField() {
        return getValidityInfo() != null && getValidityInfo().isHasEvalField();
    }


    public boolean isNeedVehicleDetails() {
        return needVehicleDetails;
    }

    public boolean isStateAid() {
        return stateAid;
    }

    public boolean isStornoAvailable() {
        return stornoAvailable;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setDelayDuration(int delayDuration) {
        this.delayDuration = delayDuration;
    }

    public void setNeedVehicleDetails(boolean needVehicleDetails) {
        this.needVehicleDetails = needVehicleDetails;
    }

    public void setOwnerAddress(String ownerAddress) {
        this.ownerAddress = ownerAddress;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    /**
     * ProductItem declares no setters, so this method writes the inherited productName field
     * directly on the superclass.
     */
    public void setProductName(String productName) {
        super.productName = productName;
    }

    public void setRelatedTags(RelatedTags relatedTags) {
        this.relatedTags = relatedTags;
    }

    public void setStateAid(boolean stateAid) {
        this.stateAid = stateAid;
    }

    public void setStornoAvailable(boolean stornoAvailable) {
        this.stornoAvailable = stornoAvailable;
    }

    public void setTransportDistanceDetails(TransportDistanceDetails transportDistanceDetails) {
        this.transportDistanceDetails = transportDistanceDetails;
    }

    /**
     * Prints only the fields declared in this class; inherited product fields such as productId
     * and productName are not included.
     */
    @Override
    public String toString() {
        return "ProductInfoDetailItem{" +
                "needVehicleDetails=" + needVehicleDetails +
                ", ownerPhone='" + ownerPhone + '\'' +
                ", stornoAvailable=" + stornoAvailable +
                ", relatedTags=" + relatedTags +
                ", stateAid=" + stateAid +
                ", ownerAddress='" + ownerAddress + '\'' +
                ", delayDuration=" + delayDuration +
                ", businessType='" + businessType + '\'' +
                ", transportDistanceDetails=" + transportDistanceDetails +
                '}';
    }
}
