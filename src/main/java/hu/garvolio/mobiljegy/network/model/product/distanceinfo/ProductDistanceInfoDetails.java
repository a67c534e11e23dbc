/*
 * Holds the route data for a distance-info request: a transport line ID, a departure and an
 * arrival station ID, all strings, plus a combined flag. Gson reads and writes the public fields
 * by their SerializedName keys, and ProductDistanceInfoRequest wraps one instance under the key
 * "details".
 */
package hu.garvolio.mobiljegy.network.model.product.distanceinfo;

import com.google.gson.annotations.SerializedName;

public class ProductDistanceInfoDetails {
	public String getArrivalTransportStationId(){
		return arrivalTransportStationId;
	}

	public String getDepartureTransportStationId(){
		return departureTransportStationId;
	}

	public String getTransportLineId(){
		return transportLineId;
	}

	/**
	 * Returns the wrapper Boolean, so it is null when the combined key was absent, and unboxing
	 * that null into a boolean throws NullPointerException.
	 */
	public Boolean isCombined(){
		return combined;
	}

	public void setArrivalTransportStationId(String arrivalTransportStationId){
		this.arrivalTransportStationId = arrivalTransportStationId;
	}

	public void setCombined(Boolean combined){
		this.combined = combined;
	}

	public void setDepartureTransportStationId(String departureTransportStationId){
		this.departureTransportStationId = departureTransportStationId;
	}

	public void setTransportLineId(String transportLineId){
		this.transportLineId = transportLineId;
	}

	@Override
 	public String toString(){
		// Every value, even null, is printed inside single quotes, so an unset ID shows as 'null'.
		return 
			"ProductDistanceInfoDetails{" + 
			"transportLineId = '" + transportLineId + '\'' + 
			",arrivalTransportStationId = '" + arrivalTransportStationId + '\'' + 
			",departureTransportStationId = '" + departureTransportStationId + '\'' + 
			",combined = '" + combined + '\'' + 
			"}";
		}

	@SerializedName("combined")
	public Boolean combined;

	@SerializedName("transportLineId")
	public String transportLineId;

	@SerializedName("arrivalTransportStationId")
	public String arrivalTransportStationId;

	@SerializedName("departureTransportStationId")
	public String departureTransportStationId;
}
