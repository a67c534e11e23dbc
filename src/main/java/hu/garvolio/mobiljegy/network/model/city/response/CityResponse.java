package hu.garvolio.mobiljegy.network.model.city.response;

import com.google.gson.annotations.SerializedName;

/**
 * The city query answer: the response under its own JSON key.
 */
public class CityResponse{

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
			"CityResponse{" + 
			"response = '" + response + '\'' + 
			"}";
		}
}
