/*
 * Gson model wrapping the "productOwner" list of owner items for a single ProductCityItem;
 * toString prints the list through its own toString.
 */
package hu.garvolio.mobiljegy.network.model.city.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductOwners{

	@SerializedName("productOwner")
	public List<ProductOwnerItem> productOwner;

	public List<ProductOwnerItem> getProductOwner(){
		return productOwner;
	}

	public void setProductOwner(List<ProductOwnerItem> productOwner){
		this.productOwner = productOwner;
	}

	@Override
 	public String toString(){
		return 
			"ProductOwners{" + 
			"productOwner = '" + productOwner + '\'' + 
			"}";
		}
}
