/*
 * Carries the fields of a shorter registration body: user name, password, email, phone, language,
 * front-end URL, a Statement and a vehicle. Gson maps each public field through its SerializedName
 * key, and the accessors read or overwrite the fields without checks.
 */
package hu.garvolio.mobiljegy.network.model.quickreg;

import hu.garvolio.mobiljegy.network.model.common.Statement;

import com.google.gson.annotations.SerializedName;

public class QuickRegItem {
	public String getEmail(){
		return email;
	}

	public String getFrontEndURL(){
		return frontEndURL;
	}

	public String getLanguage(){
		return language;
	}

	public String getPassword(){
		return password;
	}

	public String getPhone(){
		return phone;
	}

	public Statement getStatement(){
		return statement;
	}

	public String getUserName(){
		return userName;
	}

	public Object getVehicle(){
		return vehicle;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public void setFrontEndURL(String frontEndURL){
		this.frontEndURL = frontEndURL;
	}

	public void setLanguage(String language){
		this.language = language;
	}

	public void setPassword(String password){
		this.password = password;
	}

	public void setPhone(String phone){
		this.phone = phone;
	}

	public void setStatement(Statement statement){
		this.statement = statement;
	}

	public void setUserName(String userName){
		this.userName = userName;
	}

	public void setVehicle(Object vehicle){
		this.vehicle = vehicle;
	}

	/**
	 * Typed as Object, so when reading, Gson turns a JSON object here into a generic map instead
	 * of a Vehicle. When writing, it uses whatever runtime type was set.
	 */
	@SerializedName("vehicle")
	public Object vehicle;

	/**
	 * The key is "phone", not "phoneNumber" as in the other registration classes.
	 */
	@SerializedName("phone")
	public String phone;

	@SerializedName("frontEndURL")
	public String frontEndURL;

	@SerializedName("userName")
	public String userName;

	@SerializedName("email")
	public String email;

	@SerializedName("statement")
	public Statement statement;

	@SerializedName("password")
	public String password;

	@SerializedName("language")
	public String language;
}
