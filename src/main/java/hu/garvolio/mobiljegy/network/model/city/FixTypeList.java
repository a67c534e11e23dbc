/*
 * Gson model holding a list of strings under the JSON key "fixType", nested inside QueryParams of
 * the city request.
 */
package hu.garvolio.mobiljegy.network.model.city;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FixTypeList{

	@SerializedName("fixType")
	public List<String> fixType;

	public List<String> getFixType(){
		return fixType;
	}

	public void setFixType(List<String> fixType){
		this.fixType = fixType;
	}

	@Override
 	public String toString(){
		return 
			"FixTypeList{" + 
			"fixType = '" + fixType + '\'' + 
			"}";
		}
}
