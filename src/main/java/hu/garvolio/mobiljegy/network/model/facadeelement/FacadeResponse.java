package hu.garvolio.mobiljegy.network.model.facadeelement;

import com.google.gson.annotations.SerializedName;

/**
 * The facade element query answer: the response under its own JSON key.
 */
public class FacadeResponse{

	@SerializedName("response")
	public Response response;

	public Response getResponse(){
		return response;
	}

	public void setResponse(Response response){
		this.response = response;
	}

	@Override
 	public String toString(){
		return 
			"FacadeResponse{" + 
			"response = '" + response + '\'' + 
			"}";
		}
}
