/*
 * Gson model for one city in the response's "productCity" list, pairing its id and name with its
 * ProductOwners.
 */
package hu.garvolio.mobiljegy.network.model.city.response;

import com.google.gson.annotations.SerializedName;

public class ProductCityItem{

	@SerializedName("cityId")
	public String cityId;

	@SerializedName("cityName")
	public String cityName;

	@SerializedName("productOwners")
	public ProductOwners productOwners;

	public String getCityId(){
		return cityId;
	}

	/**
	 * Capitalizes the first letter and lowercases the rest, writing the result back into the
	 * field, so "BUDAPEST" becomes "Budapest" and later toString calls show that form; one-letter
	 * names stay as they are, and the name must be non-null.
	 */
	public String getCityName(){
        if (cityName.length() > 1) {
            cityName = cityName.substring(0, 1).toUpperCase() + cityName.substring(1).toLowerCase();
        }
	    return cityName;
	}

	public ProductOwners getProductOwners(){
		return productOwners;
	}

	public void setCityId(String cityId){
		this.cityId = cityId;
	}

	public void setCityName(String cityName){
		this.cityName = cityName;
	}

	public void setProductOwners(ProductOwners productOwners){
		this.productOwners = productOwners;
	}

	@Override
 	public String toString(){
		return 
			"ProductCityItem{" + 
			"cityName = '" + cityName + '\'' + 
			",productOwners = '" + productOwners + '\'' + 
			",cityId = '" + cityId + '\'' + 
			"}";
		}
}
