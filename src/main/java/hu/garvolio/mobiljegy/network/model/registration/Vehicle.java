package hu.garvolio.mobiljegy.network.model.registration;

import app.core.as2;

/**
 * A vehicle's category plus its basic data. Both fields stay null until set.
 */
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

	@as2("category")
	public String category;

	@as2("vehicleBasic")
	public VehicleBasic vehicleBasic;
}
