/*
 * Holds a vehicle's id, licence plate number and country as plain strings for Gson; none of them
 * is checked or normalised, so a plate is sent exactly as it was set.
 */
package hu.garvolio.mobiljegy.network.model.registration;

import com.google.gson.annotations.SerializedName;

public class VehicleBasic {
	public String getCountry(){
		return country;
	}

	public String getId(){
		return id;
	}

	public String getLicensePlateNumber(){
		return licensePlateNumber;
	}

	public void setCountry(String country){
		this.country = country;
	}

	public void setId(String id){
		this.id = id;
	}

	public void setLicensePlateNumber(String licensePlateNumber){
		this.licensePlateNumber = licensePlateNumber;
	}

	@SerializedName("country")
	public String country;

	@SerializedName("licensePlateNumber")
	public String licensePlateNumber;

	@SerializedName("id")
	public String id;
}
