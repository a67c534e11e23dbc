/*
 * Gson model of a customer record: identity and contact strings, language, OTP account data, flags
 * for corporation, partner, OTP login and validation, a nested Statement of consents and a
 * creation time. Fields are public with plain getters and setters, and the boolean getters use the
 * "is" prefix.
 */
package hu.garvolio.mobiljegy.network.model.customer;

import hu.garvolio.mobiljegy.network.model.common.Statement;

import com.google.gson.annotations.SerializedName;

public class CustomerItem{

	@SerializedName("customerNamePrefix")
	public String customerNamePrefix;

	/**
	 * Like the other boolean flags in this class, false when the JSON leaves it out.
	 */
	@SerializedName("fixPartner")
	public boolean fixPartner;

	@SerializedName("corporation")
	public boolean corporation;

	@SerializedName("otpAccount")
	public String otpAccount;

	@SerializedName("otpLogin")
	public boolean otpLogin;

	@SerializedName("language")
	public String language;

	@SerializedName("customerNumber")
	public String customerNumber;

	@SerializedName("customerName")
	public String customerName;

	@SerializedName("phoneNumber")
	public String phoneNumber;

	@SerializedName("validated")
	public boolean validated;

	@SerializedName("defaultContact")
	public String defaultContact;

	/**
	 * Parsed into a Statement object; it stays null when the key is missing, so callers of
	 * getStatement() must allow for that.
	 */
	@SerializedName("statement")
	public Statement statement;

	/**
	 * Typed as a plain String here, not as the DefaultPostAddress model of the common package, so
	 * the JSON value under this key has to be a string for Gson to read it.
	 */
	@SerializedName("defaultPostAddress")
	public String defaultPostAddress;

	@SerializedName("email")
	public String email;

	/**
	 * Also a String rather than a DefaultBillingAddress object, so the same rule about the JSON
	 * value applies.
	 */
	@SerializedName("defaultBillingAddress")
	public String defaultBillingAddress;

	/**
	 * Primitive long, so a missing key gives 0; this class does not fix the unit of the value.
	 */
	@SerializedName("createDate")
	public long createDate;

	public long getCreateDate(){
		return createDate;
	}

	public String getCustomerName(){
		return customerName;
	}

	public String getCustomerNamePrefix(){
		return customerNamePrefix;
	}

	public String getCustomerNumber(){
		return customerNumber;
	}

	public String getDefaultBillingAddress(){
		return defaultBillingAddress;
	}

	public String getDefaultContact(){
		return defaultContact;
	}

	public String getDefaultPostAddress(){
		return defaultPostAddress;
	}

	public String getEmail(){
		return email;
	}

	public String getLanguage(){
		return language;
	}

	public String getOtpAccount(){
		return otpAccount;
	}

	public String getPhoneNumber(){
		return phoneNumber;
	}

	public Statement getStatement(){
		return statement;
	}

	public boolean isCorporation(){
		return corporation;
	}

	public boolean isFixPartner(){
		return fixPartner;
	}

	public boolean isOtpLogin(){
		return otpLogin;
	}

	public boolean isValidated(){
		return validated;
	}

	public void setCorporation(boolean corporation){
		this.corporation = corporation;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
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

	public void setDefaultBillingAddress(String defaultBillingAddress) {
		this.defaultBillingAddress = defaultBillingAddress;
	}

	public void setDefaultContact(String defaultContact){
		this.defaultContact = defaultContact;
	}

	public void setDefaultPostAddress(String defaultPostAddress) {
		this.defaultPostAddress = defaultPostAddress;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public void setFixPartner(boolean fixPartner){
		this.fixPartner = fixPartner;
	}

	public void setLanguage(String language){
		this.language = language;
	}

	public void setOtpAccount(String otpAccount){
		this.otpAccount = otpAccount;
	}

	public void setOtpLogin(boolean otpLogin){
		this.otpLogin = otpLogin;
	}

	public void setPhoneNumber(String phoneNumber){
		this.phoneNumber = phoneNumber;
	}

	public void setStatement(Statement statement){
		this.statement = statement;
	}

	public void setValidated(boolean validated){
		this.validated = validated;
	}

	/**
	 * Strings are wrapped in single quotes while the booleans, the long and statement are not;
	 * Statement has no toString of its own, so it prints as the default class name and hash code.
	 */
	@Override
 	public String toString(){
		return 
			"CustomerItem{" + 
			"customerNamePrefix='" + customerNamePrefix + '\'' +
			", fixPartner=" + fixPartner +
			", corporation=" + corporation +
			", otpAccount='" + otpAccount + '\'' +
			", otpLogin=" + otpLogin +
			", language='" + language + '\'' +
			", customerNumber='" + customerNumber + '\'' +
			", customerName='" + customerName + '\'' +
			", phoneNumber='" + phoneNumber + '\'' +
			", validated=" + validated +
			", defaultContact='" + defaultContact + '\'' +
			", statement=" + statement +
			", defaultPostAddress='" + defaultPostAddress + '\'' +
			", email='" + email + '\'' +
			", defaultBillingAddress='" + defaultBillingAddress + '\'' +
			", createDate=" + createDate +
			"}";
		}
}
