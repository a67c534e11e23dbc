/*
 * Top-level Gson model of the city response, whose one member "productInfoList" leads through
 * ProductInfoList to the ProductCityItem list and each city's ProductOwners.
 */
package hu.garvolio.mobiljegy.network.model.city.response;

import com.google.gson.annotations.SerializedName;

public class Response{

	@SerializedName("productInfoList")
	public ProductInfoList productInfoList;

	public ProductInfoList getProductInfoList(){
		return productInfoList;
	}

	public void setProductInfoList(ProductInfoList productInfoList){
		this.productInfoList = productInfoList;
	}

	@Override
 	public String toString(){
		return 
			"Response{" + 
			"productInfoList = '" + productInfoList + '\'' + 
			"}";
		}
}
