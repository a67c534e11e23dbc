/*
 * Holds a response's transport lines under the key "transportLineList". The getter returns the
 * stored list itself, so it is null when the key is missing, and changes to the returned list
 * change this object.
 */
package hu.garvolio.mobiljegy.network.model.transport.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Table {
	public List<TransportLineListItem> getTransportLineList(){
		return transportLineList;
	}

	public void setTransportLineList(List<TransportLineListItem> transportLineList){
		this.transportLineList = transportLineList;
	}

	@Override
 	public String toString(){
		return 
			"Table{" + 
			"transportLineList = '" + transportLineList + '\'' + 
			"}";
		}

	@SerializedName("transportLineList")
	public List<TransportLineListItem> transportLineList;
}
