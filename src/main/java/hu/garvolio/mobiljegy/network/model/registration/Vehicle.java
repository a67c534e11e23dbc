/*
 * Pairs a vehicle category string with a VehicleBasic holding the plate data, read and written by
 * Gson under the keys "category" and "vehicleBasic"; RegistrationItem nests it under "vehicle".
 */
package hu.garvolio.mobiljegy.network.model.registration;

import com.google.gson.annotations.SerializedName;

public class Vehicle {
	public String getCategory(){
		return category;
	}

	public VehicleBasic getVehicleBasic(){
		return vehicleBasic;
	}

	public void setCategory(String category){
		this.category = category;
	}

	public void setVehicleBasic(VehicleBasic vehicleBasic){
		this.vehicleBasic = vehicleBasic;
	}

	@SerializedName("category")
	public String category;

	@SerializedName("vehicleBasic")
	public VehicleBasic vehicleBasic;
}
