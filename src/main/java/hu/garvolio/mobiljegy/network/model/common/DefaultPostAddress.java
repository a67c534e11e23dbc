package hu.garvolio.mobiljegy.network.model.common;

import java.util.Random;

import core.JsonName;

/**
 * Postal address; its fields and JSON keys match DefaultBillingAddress one for one, and a key
 * renamed here is not renamed there.
 */
public class DefaultPostAddress{

	@JsonName("city")
	public String city;

	@JsonName("country")
	public String country;

	@JsonName("door")
	public String door;

	/**
	 * corporation is a primitive, so it reads false until set and, unlike the string fields, is
	 * never null.
	 */
	@JsonName("corporation")
	public boolean corporation;

	@JsonName("street")
	public String street;

	@JsonName("groupMemberVatNumber")
	public String groupMemberVatNumber;

	@JsonName("zipCode")
	public String zipCode;

	@JsonName("floor")
	public String floor;

	/**
	 * A fresh random id, 0 to 999999998 as text, is drawn per instance. It is not tied to the
	 * billing address id. setId overwrites it.
	 */
	@JsonName("id")
	public String id = Long.toString(Math.abs(new Random().nextInt(999999999)));

	@JsonName("customerName")
	public String customerName;

	@JsonName("vatNumber")
	public String vatNumber;

	@JsonName("streetNumber")
	public String streetNumber;

	@JsonName("type")
	public String type;

	@JsonName("euVatNumber")
	public String euVatNumber;

	public String getCity(){
		return city;
	}

	public String getCountry(){
		return country;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getDoor(){
		return door;
	}

	public String getEuVatNumber() {
		return euVatNumber;
	}

	public String getFloor(){
		return floor;
	}

	public String getGroupMemberVatNumber() {
		return groupMemberVatNumber;
	}

	public String getId() {
		return id;
	}

	public String getStreet(){
		return street;
	}

	public String getStreetNumber(){
		return streetNumber;
	}

	public String getType() {
		return type;
	}

	public String getVatNumber(){
		return vatNumber;
	}

	public String getZipCode(){
		return zipCode;
	}

	public boolean isCorporation(){
		return corporation;
	}

	public void setCity(String city){
		this.city = city;
	}

	public void setCorporation(boolean corporation){
		this.corporation = corporation;
	}

	public void setCountry(String country){
		this.country = country;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setDoor(String door){
		this.door = door;
	}

	public void setEuVatNumber(String euVatNumber) {
		this.euVatNumber = euVatNumber;
	}

	public void setFloor(String floor){
		this.floor = floor;
	}

	public void setGroupMemberVatNumber(String groupMemberVatNumber) {
		this.groupMemberVatNumber = groupMemberVatNumber;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setStreet(String street){
		this.street = street;
	}

	public void setStreetNumber(String streetNumber){
		this.streetNumber = streetNumber;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setVatNumber(String vatNumber){
		this.vatNumber = vatNumber;
	}

	public void setZipCode(String zipCode){
		this.zipCode = zipCode;
	}
}
