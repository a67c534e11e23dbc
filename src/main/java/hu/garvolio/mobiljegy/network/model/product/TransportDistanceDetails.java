/*
 * Describes a distance-based route from a departure station to an arrival station on a transport
 * line, as Gson reads it from JSON, and builds display strings for the route from the two station
 * names.
 */
package hu.garvolio.mobiljegy.network.model.product;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class TransportDistanceDetails implements Serializable{

	@SerializedName("arrivalStationName")
	public String arrivalStationName;

	@SerializedName("arrivalTransportStationId")
	public String arrivalTransportStationId;

	/**
	 * This is a primitive boolean, so JSON that has no combined key leaves it false.
	 */
	@SerializedName("combined")
	public boolean combined;

	@SerializedName("departureStationName")
	public String departureStationName;

	@SerializedName("departureTransportStationId")
	public String departureTransportStationId;

	@SerializedName("transportLineId")
	public String transportLineId;

	@SerializedName("transportLineName")
	public String transportLineName;

	public String getArrivalStationName(){
		return arrivalStationName;
	}

	public String getArrivalTransportStationId(){
		return arrivalTransportStationId;
	}

	public String getDepartureStationName(){
		return departureStationName;
	}

	public String getDepartureTransportStationId(){
		return departureTransportStationId;
	}

	/**
	 * Joins the departure and arrival names with a spaced hyphen, so "A" and "B" give "A - B"; a
	 * missing name prints as "null" because of how Java concatenates strings.
	 */
	public String getRouteName(){
		return departureStationName + " - " + getArrivalStationName();
	}

	/**
	 * Puts the departure name, the hyphen and the arrival name each on its own line, so "A" and
	 * "B" give A, -, B across three lines.
	 */
	public String getSeparatedRouteName(){
		return departureStationName + "\n-\n" + getArrivalStationName();
	}

	public String getTransportLineId(){
		return transportLineId;
	}

	public String getTransportLineName(){
		return transportLineName;
	}

	public boolean isCombined(){
		return combined;
	}

	public void setArrivalStationName(String arrivalStationName){
		this.arrivalStationName = arrivalStationName;
	}

	public void setArrivalTransportStationId(String arrivalTransportStationId){
		this.arrivalTransportStationId = arrivalTransportStationId;
	}

	public void setCombined(boolean combined){
		this.combined = combined;
	}

	public void setDepartureStationName(String departureStationName){
		this.departureStationName = departureStationName;
	}

	public void setDepartureTransportStationId(String departureTransportStationId){
		this.departureTransportStationId = departureTransportStationId;
	}

	public void setTransportLineId(String transportLineId){
		this.transportLineId = transportLineId;
	}

	public void setTransportLineName(String transportLineName){
		this.transportLineName = transportLineName;
	}

	/**
	 * Gson does not use this string; it lists the ids first, then the combined flag, then the
	 * names.
	 */
	@Override
 	public String toString(){
		return 
			"TransportDistanceDetails{" + 
			"transportLineId='" + transportLineId + "', arrivalTransportStationId='" + arrivalTransportStationId + "', departureTransportStationId='" + departureTransportStationId + "', combined=" + combined + ", transportLineName='" + transportLineName + "', departureStationName='" + departureStationName + "', arrivalStationName='" + arrivalStationName + "'" + 
			"}";
		}
}
