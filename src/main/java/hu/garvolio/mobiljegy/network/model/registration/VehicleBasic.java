package hu.garvolio.mobiljegy.network.model.registration;

import app.core.as2;

/**
 * Basic vehicle identity: country, license plate and id. All three are Strings and stay null until
 * set.
 */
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

	@as2("country")
	public String country;

	@as2("licensePlateNumber")
	public String licensePlateNumber;

	@as2("id")
	public String id;
}
