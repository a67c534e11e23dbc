/*
 * Describes one transport line in a response list: its ID, provider ID, name, status and the names
 * of its first and last stations. All are strings mapped by Gson from matching JSON keys, and
 * nothing is parsed, so status stays the raw text that was received.
 */
package hu.garvolio.mobiljegy.network.model.transport.response;

import com.google.gson.annotations.SerializedName;

public class TransportLineListItem {
	public String getTransportLineId(){
		return transportLineId;
	}

	public String getProviderId(){
		return providerId;
	}

	public String getName(){
		return name;
	}

	public String getStatus(){
		return status;
	}

	public String getFirstStationName(){
		return firstStationName;
	}

	public String getLastStationName(){
		return lastStationName;
	}

	public void setTransportLineId(String transportLineId){
		this.transportLineId = transportLineId;
	}

	public void setProviderId(String providerId){
		this.providerId = providerId;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public void setFirstStationName(String firstStationName){
		this.firstStationName = firstStationName;
	}

	public void setLastStationName(String lastStationName){
		this.lastStationName = lastStationName;
	}

	@Override
 	public String toString(){
		// Unlike the other models' toString, fields here are separated by ", " and written as
		// name='value' with no spaces around the equals sign; a null field prints as 'null'.
		return 
			"TransportLineListItem{" + 
			"transportLineId='" + transportLineId + '\'' + 
			", providerId='" + providerId + '\'' + 
			", name='" + name + '\'' + 
			", status='" + status + '\'' + 
			", firstStationName='" + firstStationName + '\'' + 
			", lastStationName='" + lastStationName + '\'' + 
			"}";
		}

	@SerializedName("transportLineId")
	public String transportLineId;

	@SerializedName("providerId")
	public String providerId;

	@SerializedName("name")
	public String name;

	@SerializedName("status")
	public String status;

	@SerializedName("firstStationName")
	public String firstStationName;

	@SerializedName("lastStationName")
	public String lastStationName;
}
