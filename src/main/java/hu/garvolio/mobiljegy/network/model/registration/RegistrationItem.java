/*
 * Carries a full registration body: login data, contact data, customer name and number, language,
 * front-end URL, a corporation flag, default post and billing addresses, a Statement and a typed
 * Vehicle. Gson binds each public field through its SerializedName key, so a renamed field keeps
 * its JSON key only while its annotation stays the same. The accessors read or overwrite fields
 * without checks, and the object setters store the given instance itself.
 */
package hu.garvolio.mobiljegy.network.model.registration;

import hu.garvolio.mobiljegy.network.model.common.DefaultBillingAddress;
import hu.garvolio.mobiljegy.network.model.common.DefaultPostAddress;
import hu.garvolio.mobiljegy.network.model.common.Statement;

import com.google.gson.annotations.SerializedName;

public class RegistrationItem {
	public String getCustomerName(){
		return customerName;
	}

	public int getCustomerNumber(){
		return customerNumber;
	}

	public DefaultBillingAddress getDefaultBillingAddress(){
		return defaultBillingAddress;
	}

	public DefaultPostAddress getDefaultPostAddress(){
		return defaultPostAddress;
	}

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

	public String getPhoneNumber(){
		return phoneNumber;
	}

	public Statement getStatement(){
		return statement;
	}

	public String getUserName(){
		return userName;
	}

	public Vehicle getVehicle(){
		return vehicle;
	}

	public boolean isCorporation(){
		return corporation;
	}

	public void setCorporation(boolean corporation){
		this.corporation = corporation;
	}

	public void setCustomerName(String customerName){
		this.customerName = customerName;
	}

	public void setCustomerNumber(int customerNumber){
		this.customerNumber = customerNumber;
	}

	public void setDefaultBillingAddress(DefaultBillingAddress defaultBillingAddress){
		this.defaultBillingAddress = defaultBillingAddress;
	}

	public void setDefaultPostAddress(DefaultPostAddress defaultPostAddress){
		this.defaultPostAddress = defaultPostAddress;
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

	public void setPhoneNumber(String phoneNumber){
		this.phoneNumber = phoneNumber;
	}

	public void setStatement(Statement statement){
		this.statement = statement;
	}

	public void setUserName(String userName){
		this.userName = userName;
	}

	public void setVehicle(Vehicle vehicle){
		this.vehicle = vehicle;
	}

	/**
	 * Typed as Vehicle, so Gson builds a Vehicle with its nested VehicleBasic from the JSON
	 * object, unlike the Object-typed field in QuickRegItem.
	 */
	@SerializedName("vehicle")
	public Vehicle vehicle;

	@SerializedName("statement")
	public Statement statement;

	/**
	 * Primitive boolean: a missing key reads as false, and the key is always written, even when
	 * false.
	 */
	@SerializedName("corporation")
	public boolean corporation;

	@SerializedName("password")
	public String password;

	@SerializedName("language")
	public String language;

	@SerializedName("phoneNumber")
	public String phoneNumber;

	@SerializedName("frontEndURL")
	public String frontEndURL;

	@SerializedName("customerName")
	public String customerName;

	@SerializedName("defaultBillingAddress")
	public DefaultBillingAddress defaultBillingAddress;

	@SerializedName("userName")
	public String userName;

	@SerializedName("email")
	public String email;

	@SerializedName("defaultPostAddress")
	public DefaultPostAddress defaultPostAddress;

	/**
	 * Primitive int: a missing key leaves 0, which cannot be told apart from a sent 0. Gson also
	 * rejects a non-numeric string value here, unlike the String-typed customer number in
	 * QuickRegFinishItem.
	 */
	@SerializedName("customerNumber")
	public int customerNumber;
}
