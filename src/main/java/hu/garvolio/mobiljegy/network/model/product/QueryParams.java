/*
 * Holds the filters of a purchased-product query, and Gson maps each field to the JSON key in its
 * annotation, so isValid is sent as valid.
 */
package hu.garvolio.mobiljegy.network.model.product;

import com.google.gson.annotations.SerializedName;

public class QueryParams{

	@SerializedName("fixTypeList")
	public FixTypeList fixTypeList;

	/**
	 * The Long and Boolean wrapper types let a filter stay unset, because Gson by default leaves a
	 * null field out of the JSON it writes instead of sending 0 or false.
	 */
	@SerializedName("endDate")
	public Long endDate;

	@SerializedName("customerId")
	public String customerId;

	@SerializedName("ownerId")
	public String ownerId;

	@SerializedName("startDate")
	public Long startDate;

	@SerializedName("valid")
	public Boolean isValid;

	public String getCustomerId(){
		return customerId;
	}

	public Long getEndDate(){
		return endDate;
	}

	public FixTypeList getFixTypeList(){
		return fixTypeList;
	}

	public Boolean getIsValid() {
		return isValid;
	}

	public String getOwnerId(){
		return ownerId;
	}

	public Long getStartDate(){
		return startDate;
	}

	public void setCustomerId(String customerId){
		this.customerId = customerId;
	}

	public void setEndDate(Long endDate){
		this.endDate = endDate;
	}

	public void setFixTypeList(FixTypeList fixTypeList){
		this.fixTypeList = fixTypeList;
	}

	public void setIsValid(Boolean isValid) {
		this.isValid = isValid;
	}

	public void setOwnerId(String ownerId){
		this.ownerId = ownerId;
	}

	public void setStartDate(Long startDate){
		this.startDate = startDate;
	}

	/**
	 * Gson does not use this string for the JSON it writes, and isValid does not appear in it.
	 */
	@Override
 	public String toString(){
		return 
			"QueryParams{" +
			",fixTypeList = '" + fixTypeList + '\'' + 
			",endDate = '" + endDate + '\'' + 
			",customerId = '" + customerId + '\'' + 
			",ownerId = '" + ownerId + '\'' + 
			",startDate = '" + startDate + '\'' + 
			"}";
		}
}
