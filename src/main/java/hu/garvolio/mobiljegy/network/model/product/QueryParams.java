package hu.garvolio.mobiljegy.network.model.product;

import core.JsonName;

public class QueryParams{

	@JsonName("fixTypeList")
	public FixTypeList fixTypeList;

	/**
	 * The dates are boxed Long rather than long, so null (not sent) stays distinct from a zero
	 * timestamp.
	 */
	@JsonName("endDate")
	public Long endDate;

	@JsonName("customerId")
	public String customerId;

	@JsonName("ownerId")
	public String ownerId;

	@JsonName("startDate")
	public Long startDate;

	@JsonName("valid")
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
