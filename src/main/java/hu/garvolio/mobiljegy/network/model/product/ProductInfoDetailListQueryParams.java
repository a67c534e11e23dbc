package hu.garvolio.mobiljegy.network.model.product;

import com.google.gson.annotations.SerializedName;

/**
 * The product info query body: the details under their own JSON key.
 */
public class ProductInfoDetailListQueryParams{

	@SerializedName("details")
	public Details details;

	public Details getDetails(){
		return details;
	}

	public void setDetails(Details details){
		this.details = details;
	}

	@Override
 	public String toString(){
		return 
			"ProductInfoDetailListQueryParams{" + 
			"details = '" + details + '\'' + 
			"}";
		}
}
