/*
 * Carries a customer's account data as JSON: login name and password, email and phone, name and
 * name prefix, customer number, language, a front-end URL, a corporation flag and default post and
 * billing addresses. Gson binds each public field through its SerializedName key. The accessors
 * only read or overwrite a field, with no checks, so any value, null included, passes through
 * unchanged. The customer number here is a String, while RegistrationItem holds it as an int.
 */
package hu.garvolio.mobiljegy.network.model.quickreg;

import hu.garvolio.mobiljegy.network.model.common.DefaultBillingAddress;
import hu.garvolio.mobiljegy.network.model.common.DefaultPostAddress;

import com.google.gson.annotations.SerializedName;

public class QuickRegFinishItem {
	public String getCustomerName(){
		return customerName;
	}

	public String getCustomerNamePrefix(){
		return customerNamePrefix;
	}

	public String getCustomerNumber(){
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

	public String getUserName(){
		return userName;
	}

	/**
	 * corporation is a primitive boolean, so a missing key reads as false, and Gson always writes
	 * the key; with Gson's default settings the reference fields are instead left out when null.
	 */
	public boolean isCorporation(){
		return corporation;
	}

	public void setCorporation(boolean corporation){
		this.corporation = corporation;
	}

	public void setCustomerName(String customerName){
		this.customerName = customerName;
	}

	public void setCustomerNamePrefix(String customerNamePrefix){
		this.customerNamePrefix = customerNamePrefix;
	}

	public void setCustomerNumber(String customerNumber){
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

	public void setUserName(String userName){
		this.userName = userName;
	}

	/**
	 * Each field's SerializedName value matches its Java name. Keep the two in step when renaming a field.
	 */
	@SerializedName("userName")
	public String userName;

	/**
	 * Kept as a String, so any string value, leading zeros included, is stored exactly as sent.
	 */
	@SerializedName("customerNumber")
	public String customerNumber;

	@SerializedName("customerNamePrefix")
	public String customerNamePrefix;

	@SerializedName("frontEndURL")
	public String frontEndURL;

	@SerializedName("email")
	public String email;

	@SerializedName("corporation")
	public boolean corporation;

	/**
	 * The setters store the address instance passed in, so later changes to that object show up
	 * here as well.
	 */
	@SerializedName("defaultPostAddress")
	public DefaultPostAddress defaultPostAddress;

	@SerializedName("defaultBillingAddress")
	public DefaultBillingAddress defaultBillingAddress;

	@SerializedName("phoneNumber")
	public String phoneNumber;

	@SerializedName("customerName")
	public String customerName;

	@SerializedName("password")
	public String password;

	@SerializedName("language")
	public String language;
}
