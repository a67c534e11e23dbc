/*
 * Gson fills userName as a string and userRights as a nested UserRights object from the same-named
 * JSON keys; toString includes the nested object through its own toString, so its text depends on
 * that class.
 */
package hu.garvolio.mobiljegy.network.model.customeruser;

import com.google.gson.annotations.SerializedName;

/**
 * A user of a customer.
 */
public class CustomerUserItem{

	@SerializedName("userName")
	public String userName;

	@SerializedName("userRights")
	public UserRights userRights;

	public String getUserName(){
		return userName;
	}

	public void setUserName(String userName){
		this.userName = userName;
	}

	public UserRights getUserRights(){
		return userRights;
	}

	public void setUserRights(UserRights userRights){
		this.userRights = userRights;
	}

	@Override
 	public String toString(){
		return 
			"CustomerUserItem{" + 
			"userName = '" + userName + '\'' + 
			",userRights = '" + userRights + '\'' + 
			"}";
		}
}
