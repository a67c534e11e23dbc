/*
 * Gson carries status as plain text under the status key; nothing here checks its value, so any
 * string is sent as set.
 */
package hu.garvolio.mobiljegy.network.model.transport.common.request;

import com.google.gson.annotations.SerializedName;

/**
 * The filter of a transport query.
 */
public class QueryParams{

	@SerializedName("status")
	public String status;

	public String getStatus(){
		return status;
	}

	public void setStatus(String status){
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"QueryParams{" + 
			"status = '" + status + '\'' + 
			"}";
		}
}
