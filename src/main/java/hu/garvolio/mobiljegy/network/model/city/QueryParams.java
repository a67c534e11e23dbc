/*
 * Gson model that wraps one FixTypeList under the JSON key "fixTypeList"; it forms the
 * "queryParams" part of the city Request.
 */
package hu.garvolio.mobiljegy.network.model.city;

import com.google.gson.annotations.SerializedName;

public class QueryParams{

	@SerializedName("fixTypeList")
	public FixTypeList fixTypeList;

	public FixTypeList getFixTypeList(){
		return fixTypeList;
	}

	public void setFixTypeList(FixTypeList fixTypeList){
		this.fixTypeList = fixTypeList;
	}

	@Override
 	public String toString(){
		return 
			"QueryParams{" + 
			"fixTypeList = '" + fixTypeList + '\'' + 
			"}";
		}
}
