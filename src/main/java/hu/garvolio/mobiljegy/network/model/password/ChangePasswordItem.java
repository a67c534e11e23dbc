/*
 * The empty constructor lets Gson build it and the one-argument one sets the password at once;
 * neither checks for null or empty text, and Gson uses the password JSON key.
 */
package hu.garvolio.mobiljegy.network.model.password;

import com.google.gson.annotations.SerializedName;

/**
 * The new password of a customer.
 */
public class ChangePasswordItem{

	@SerializedName("password")
	public String password;

	public ChangePasswordItem(){
	}

	public ChangePasswordItem(String password){
		this.password = password;
	}

	public String getPassword(){
		return password;
	}

	public void setPassword(String password){
		this.password = password;
	}

	@Override
 	public String toString(){
		return 
			"ChangePasswordItem{" + 
			"password = '" + password + '\'' + 
			"}";
		}
}
