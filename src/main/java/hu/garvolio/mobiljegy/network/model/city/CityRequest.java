package hu.garvolio.mobiljegy.network.model.city;

import com.google.gson.annotations.SerializedName;

/**
 * The city query body: the request under its own JSON key.
 */
public class CityRequest{

	@SerializedName("request")
	public Request request;

	public Request getRequest(){
		return request;
	}

	public void setRequest(Request request){
		this.request = request;
	}

	@Override
 	public String toString(){
		return 
			"CityRequest{" + 
			"request = '" + request + '\'' + 
			"}";
		}
}
