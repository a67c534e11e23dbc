package hu.garvolio.mobiljegy.network.model.transport.response;

import app.core.as2;

/**
 * One transport line in a response list. Every field is a String and stays null until set.
 */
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
		// The format differs from the other models here: there are no spaces around '=', and
		// fields are separated by ', '. Anything that parses this output must allow for that.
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

	@as2("transportLineId")
	public String transportLineId;

	@as2("providerId")
	public String providerId;

	@as2("name")
	public String name;

	@as2("status")
	public String status;

	@as2("firstStationName")
	public String firstStationName;

	@as2("lastStationName")
	public String lastStationName;
}
