/*
 * Gson model of a postal address carrying the same fields and JSON keys as DefaultBillingAddress:
 * customer name, VAT, EU VAT and group member VAT numbers, a corporation flag and city, zip,
 * street, floor and door. Fields are public and each has a plain getter and setter that touch the
 * same value.
 */
package hu.garvolio.mobiljegy.network.model.common;

import java.util.Random;

import com.google.gson.annotations.SerializedName;

public class DefaultPostAddress{

	@SerializedName("city")
	public String city;

	@SerializedName("country")
	public String country;

	@SerializedName("door")
	public String door;

	/**
	 * As a primitive it is false unless the JSON or setCorporation sets it.
	 */
	@SerializedName("corporation")
	public boolean corporation;

	@SerializedName("street")
	public String street;

	@SerializedName("groupMemberVatNumber")
	public String groupMemberVatNumber;

	@SerializedName("zipCode")
	public String zipCode;

	@SerializedName("floor")
	public String floor;

	/**
	 * A fresh instance starts with a random id: nextInt(999999999) gives a value from 0 to
	 * 999999998, Math.abs keeps it as is, and it is turned into text, for example 7301 becomes
	 * "7301". An "id" in the JSON or a setId call takes its place.
	 */
	@SerializedName("id")
	public String id = Long.toString(Math.abs(new Random().nextInt(999999999)));

	@SerializedName("customerName")
	public String customerName;

	@SerializedName("vatNumber")
	public String vatNumber;

	@SerializedName("streetNumber")
	public String streetNumber;

	@SerializedName("type")
	public String type;

	@SerializedName("euVatNumber")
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

	/**
	 * Replaces the random id assigned at construction.
	 */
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
