/*
 * Gson model of a username availability reply, read from the JSON boolean "isAvailable" and false
 * when absent.
 */
package hu.garvolio.mobiljegy.network.model.customer;

import com.google.gson.annotations.SerializedName;

public class UsernameCheckItem{

	@SerializedName("isAvailable")
	public boolean isAvailable;

	public boolean isIsAvailable(){
		return isAvailable;
	}

	public void setIsAvailable(boolean isAvailable){
		this.isAvailable = isAvailable;
	}
}
