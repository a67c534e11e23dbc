package hu.garvolio.mobiljegy.network.model.product;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to assigning a purchase to this device: its new token.
 */
public class AssignPurchaseToDeviceResponse{

	@SerializedName("tokenId")
	public String tokenId;

	public String getTokenId(){
		return tokenId;
	}

	public void setTokenId(String tokenId){
		this.tokenId = tokenId;
	}

	@Override
 	public String toString(){
		return 
			"AssignPurchaseToDeviceResponse{" + 
			"tokenId = '" + tokenId + '\'' + 
			"}";
		}
}
