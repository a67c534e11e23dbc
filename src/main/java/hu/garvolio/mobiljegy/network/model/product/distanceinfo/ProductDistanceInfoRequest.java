/*
 * Wraps one ProductDistanceInfoDetails as the only "details" key of the JSON body; toString puts
 * the details' own toString text inside quotes.
 */
package hu.garvolio.mobiljegy.network.model.product.distanceinfo;

import com.google.gson.annotations.SerializedName;

public class ProductDistanceInfoRequest {
	public ProductDistanceInfoDetails getDetails(){
		return details;
	}

	public void setDetails(ProductDistanceInfoDetails details){
		this.details = details;
	}

	@Override
 	public String toString(){
		return 
			"ProductDistanceInfoRequest{" + 
			"details = '" + details + '\'' + 
			"}";
		}

	@SerializedName("details")
	public ProductDistanceInfoDetails details;
}
