package hu.garvolio.mobiljegy.network.model.facadeelement;

import com.google.gson.annotations.SerializedName;

/**
 * The facade element query body: the request under its own JSON key.
 */
public class FacadeRequest{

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
			"FacadeRequest{" + 
			"request = '" + request + '\'' + 
			"}";
		}
}
