/*
 * Gson model wrapping the "productCity" list of ProductCityItem; Response holds it under
 * "productInfoList", and the list stays null when that key is absent.
 */
package hu.garvolio.mobiljegy.network.model.city.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductInfoList{

	@SerializedName("productCity")
	public List<ProductCityItem> productCity;

	public List<ProductCityItem> getProductCity(){
		return productCity;
	}

	public void setProductCity(List<ProductCityItem> productCity){
		this.productCity = productCity;
	}

	@Override
 	public String toString(){
		return 
			"ProductInfoList{" + 
			"productCity = '" + productCity + '\'' + 
			"}";
		}
}
