package hu.garvolio.mobiljegy.network.model.product;

import com.google.gson.annotations.SerializedName;

/**
 * The payment status of a cart: S paid, P or L pending, F failed.
 */
public class CartInfoStatus{

	@SerializedName("status")
	public String status;

	public String getStatus(){
		return status;
	}

	public void setStatus(String status){
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"CartInfoStatus{" + 
			"status = '" + status + '\'' + 
			"}";
		}
}
