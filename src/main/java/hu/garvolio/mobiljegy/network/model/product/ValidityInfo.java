/*
 * Gathers a product's validity settings as Gson reads them from JSON: separate flags for
 * time-based, quantity-based and distance-based validity, the numbers and time unit that go with
 * them, start and end type strings, presale days and an optional usability end date. Nothing here
 * checks that the flags and values agree with each other, and each getter simply returns its
 * field.
 */
package hu.garvolio.mobiljegy.network.model.product;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ValidityInfo implements Serializable {

	/**
	 * Gson maps the lowercase JSON strings to TimeBasedType constants, and its enum handling
	 * leaves this field null when the string matches no constant.
	 */
	@SerializedName("timeBasedData")
	public TimeBasedType timeBasedData;

	/**
	 * The int and boolean fields default to 0 and false when the JSON leaves them out, so a
	 * missing value looks the same as an explicit zero or false.
	 */
	@SerializedName("quantityValue")
	public int quantityValue;

	@SerializedName("timeBased")
	public boolean timeBased;

	@SerializedName("timeBasedValue")
	public int timeBasedValue;

	@SerializedName("quantityBased")
	public boolean quantityBased;

	/**
	 * The start and end types are plain strings rather than enums, so whatever value the server
	 * sends is kept as it is.
	 */
	@SerializedName("validityStartType")
	public String validityStartType;

	@SerializedName("presaleDays")
	public int presaleDays;

	@SerializedName("validityEndType")
	public String validityEndType;

	@SerializedName("fixType")
	public String fixType;

	/**
	 * This is a Long wrapper, so it stays null when the JSON has no usabilityEndDate, and callers
	 * must check for null before unboxing it to a long.
	 */
	@SerializedName("usabilityEndDate")
	public Long usabilityEndDate;

	@SerializedName("distanceBased")
	public boolean distanceBased;

	@SerializedName("hasEvalField")
	public boolean hasEvalField;

	public String getFixType(){
		return fixType;
	}

	public int getPresaleDays(){
		return presaleDays;
	}

	public int getQuantityValue(){
		return quantityValue;
	}

	public TimeBasedType getTimeBasedData() {
		return timeBasedData;
	}

	public int getTimeBasedValue(){
		return timeBasedValue;
	}

	public Long getUsabilityEndDate() {
		return usabilityEndDate;
	}

	public String getValidityEndType(){
		return validityEndType;
	}

	public String getValidityStartType(){
		return validityStartType;
	}

	public boolean isDistanceBased(){
		return distanceBased;
	}

	public boolean isHasEvalField() {
		return hasEvalField;
	}

	public boolean isQuantityBased(){
		return quantityBased;
	}

	public boolean isTimeBased() {
		return timeBased;
	}

	public void setDistanceBased(boolean distanceBased){
		this.distanceBased = distanceBased;
	}

	public void setFixType(String fixType) {
		this.fixType = fixType;
	}

	public void setHasEvalField(boolean hasEvalField) {
		this.hasEvalField = hasEvalField;
	}

	public void setPresaleDays(int presaleDays) {
		this.presaleDays = presaleDays;
	}

	public void setQuantityBased(boolean quantityBased) {
		this.quantityBased = quantityBased;
	}

	public void setQuantityValue(int quantityValue){
		this.quantityValue = quantityValue;
	}

	public void setTimeBased(boolean timeBased) {
		this.timeBased = timeBased;
	}

	public void setTimeBasedData(TimeBasedType timeBasedData){
		this.timeBasedData = timeBasedData;
	}

	public void setTimeBasedValue(int timeBasedValue){
		this.timeBasedValue = timeBasedValue;
	}

	public void setValidityEndType(String validityEndType){
		this.validityEndType = validityEndType;
	}

	public void setValidityStartType(String validityStartType) {
		this.validityStartType = validityStartType;
	}

	@Override
 	public String toString(){
		return 
			"ValidityInfo{" + 
			"timeBasedData=" + timeBasedData + ", quantityValue=" + quantityValue + ", timeBased=" + timeBased + ", timeBasedValue=" + timeBasedValue + ", quantityBased=" + quantityBased + ", validityStartType='" + validityStartType + "', presaleDays=" + presaleDays + ", validityEndType='" + validityEndType + "', fixType='" + fixType + "', usabilityEndDate=" + usabilityEndDate + ", distanceBased=" + distanceBased + ", hasEvalField=" + hasEvalField + "" +
			"}";
		}
}
