/*
 * Gson fills ownerId from its same-named JSON key; without that key it stays null, and toString
 * prints 'null' in quotes.
 */
package hu.garvolio.mobiljegy.network.model.city.response;

import com.google.gson.annotations.SerializedName;

/**
 * One product owner of a city.
 */
public class ProductOwnerItem{

	@SerializedName("ownerId")
	public String ownerId;

	public String getOwnerId(){
		return ownerId;
	}

	public void setOwnerId(String ownerId){
		this.ownerId = ownerId;
	}

	@Override
 	public String toString(){
		return 
			"ProductOwnerItem{" + 
			"ownerId = '" + ownerId + '\'' + 
			"}";
		}
}
