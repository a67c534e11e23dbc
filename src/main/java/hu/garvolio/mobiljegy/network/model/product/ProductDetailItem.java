/*
 * Describes one product purchase, adding purchase, validity, cancellation, cost, device, token and
 * distance data to the product fields inherited from ProductItem. Gson fills each annotated field
 * from the JSON key named in its annotation, while the unannotated stored flag changes only
 * through setStored. Boxed fields (Long, Integer) stay null when a key is missing, whereas boolean
 * and int fields fall back to false and 0. Implementing Serializable lets the item, inherited
 * fields included, go through Java serialization as long as its nested types are Serializable too.
 */
package hu.garvolio.mobiljegy.network.model.product;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ProductDetailItem extends ProductItem implements Serializable {

    /**
     * Kept as the raw String from JSON; nothing in this class parses it as a number.
     */
    @SerializedName("ticketUsageIndex")
    public String  ticketUsageIndex;
    /**
     * Boxed, so a missing key leaves it null; getPurchaseDate still returns a primitive long.
     */
    @SerializedName("purchaseDate")
    public Long    purchaseDate;
    /**
     * validityEnd, purchaseDate, storno and remainingDeviceChange have getters but no setters in
     * this class; only Gson or a direct write to the public field changes them.
     */
    @SerializedName("validityEnd")
    public Long    validityEnd;
    @SerializedName("purchaseId")
    public String  purchaseId;
    @SerializedName("reseller")
    public String  reseller;
    /**
     * stornoAvailable and storno are separate flags read from separate keys; neither is derived
     * from the other or from stornoDate.
     */
    @SerializedName("stornoAvailable")
    public boolean stornoAvailable;
    @SerializedName("stornoDate")
    public Long    stornoDate;

    @SerializedName("correctedCost")
    public int correctedCost;
    @SerializedName("validityStart")
    public Long validityStart;
    @SerializedName("plateNumber")
    public String  plateNumber;
    @SerializedName("storno")
    public boolean storno;
    @SerializedName("ticketValidity")
    public String  ticketValidity;
    @SerializedName("comfortCost")
    public int     comfortCost;
    @SerializedName("businessType")
    public String  businessType;
    @SerializedName("usedToday")
    public boolean usedToday;
    @SerializedName("tokenId")
    public String  tokenId;
    @SerializedName("deviceName")
    public String  deviceName;
    @SerializedName("stateAid")
    public boolean stateAid;
    /**
     * Long here, whereas ProductInfoDetailItem declares the same "delayDuration" key as int, so
     * copying a value between the two needs an explicit conversion and a null check.
     */
    @SerializedName("delayDuration")
    public Long delayDuration;
    /**
     * Integer rather than int, so a response without this key yields null, distinguishable from an
     * explicit 0.
     */
    @SerializedName("remainingDeviceChange")
    public Integer remainingDeviceChange;
    @SerializedName("transportDistanceDetails")
    public TransportDistanceDetails transportDistanceDetails;

    public boolean stored = false;

    public String getBusinessType() {
        return businessType;
    }

    public int getComfortCost() {
        return comfortCost;
    }

    /**
     * @return The correctedCost
     */
    public int getCorrectedCost() {
        return correctedCost;
    }

    public Long getDelayDuration() {
        return delayDuration;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * @return The plateNumber
     */
    public String getPlateNumber() {
        return plateNumber;
    }

    /**
     * @return The purchaseDate
     */
    public long getPurchaseDate() {
        // Auto-unboxing: when purchaseDate is null this line throws NullPointerException, so
        // callers should call it only on items whose purchaseDate is set.
        return purchaseDate;
    }

    /**
     * @return The purchaseId
     */
    public String getPurchaseId() {
        return purchaseId;
    }

    public Integer getRemainingDeviceChange() {
        return remainingDeviceChange;
    }

    /**
     * @return The reseller
     */
    public String getReseller() {
        return reseller;
    }

    public Long getStornoDate() {
        return stornoDate;
    }

    public TransportDistanceDetails getTransportDistanceDetails() {
        return transportDistanceDetails;
    }

    /**
     * @return The ticketUsageIndex
     */
    public String getTicketUsageIndex() {
        return ticketUsageIndex;
    }

    /**
     * @return The ticketValidity
     */
    public String getTicketValidity() {
        return ticketValidity;
    }

    public String getTokenId() {
        return tokenId;
    }

    public boolean getUsedToday() {
        return usedToday;
    }

    /**
     * @return The validityEnd
     */
    public Long getValidityEnd() {
        return validityEnd;
    }

    /**
     * @return The validityStart
     */
    public Long getValidityStart() {
        return validityStart;
    }

    public boolean isStateAid() {
        return stateAid;
    }

    public boolean isStored() {
        return stored;
    }

    public boolean isStorno() {
        return storno;
    }

    public boolean isStornoAvailable() {
        return stornoAvailable;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setComfortCost(int comfortCost) {
        this.comfortCost = comfortCost;
    }

    /**
     * @param correctedCost The correctedCost
     */
    public void setCorrectedCost(int correctedCost) {
        this.correctedCost = correctedCost;
    }

    public void setDelayDuration(Long delayDuration) {
        this.delayDuration = delayDuration;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * @param plateNumber The plateNumber
     */
    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    /**
     * @param purchaseId The purchaseId
     */
    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    /**
     * @param reseller The reseller
     */
    public void setReseller(String reseller) {
        this.reseller = reseller;
    }

    public void setStateAid(boolean stateAid) {
        this.stateAid = stateAid;
    }

    /**
     * Takes no parameter: the flag can be raised but never lowered through this class.
     */
    public void setStored() {
        this.stored = true;
    }

    public void setStornoAvailable(boolean stornoAvailable) {
        this.stornoAvailable = stornoAvailable;
    }

    public void setStornoDate(Long stornoDate) {
        this.stornoDate = stornoDate;
    }

    /**
     * @param ticketUsageIndex The ticketUsageIndex
     */
    public void setTicketUsageIndex(String ticketUsageIndex) {
        this.ticketUsageIndex = ticketUsageIndex;
    }

    /**
     * @param ticketValidity The ticketValidity
     */
    public void setTicketValidity(String ticketValidity) {
        this.ticketValidity = ticketValidity;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setTransportDistanceDetails(TransportDistanceDetails transportDistanceDetails) {
        this.transportDistanceDetails = transportDistanceDetails;
    }

    public void setUsedToday(boolean usedToday) {
        this.usedToday = usedToday;
    }

    /**
     * Takes a primitive long that is autoboxed into the Long field, so this setter can never reset
     * validityStart to null.
     */
    public void setValidityStart(long validityStart) {
        this.validityStart = validityStart;
    }

    /**
     * Prints all 22 fields declared in this class, stored included, but none of the inherited
     * ProductItem fields.
     */
    @Override
    public String toString() {
        return "ProductDetailItem{" +
                "ticketUsageIndex='" + ticketUsageIndex + '\'' +
                ", purchaseDate=" + purchaseDate +
                ", validityEnd=" + validityEnd +
                ", purchaseId='" + purchaseId + '\'' +
                ", reseller='" + reseller + '\'' +
                ", stornoAvailable=" + stornoAvailable +
                ", stornoDate=" + stornoDate +
                ", correctedCost=" + correctedCost +
                ", validityStart=" + validityStart +
                ", plateNumber='" + plateNumber + '\'' +
                ", storno=" + storno +
                ", ticketValidity='" + ticketValidity + '\'' +
                ", comfortCost=" + comfortCost +
                ", businessType='" + businessType + '\'' +
                ", usedToday=" + usedToday +
                ", tokenId='" + tokenId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", stored=" + stored +
                ", stateAid=" + stateAid +
                ", delayDuration=" + delayDuration +
                ", remainingDeviceChange=" + remainingDeviceChange +
                ", transportDistanceDetails=" + transportDistanceDetails +
                '}';
    }
}
