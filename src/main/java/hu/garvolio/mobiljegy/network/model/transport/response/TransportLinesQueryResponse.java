package hu.garvolio.mobiljegy.network.model.transport.response;

import com.google.gson.annotations.SerializedName;

/**
 * The transport line query answer: the response under its own JSON key.
 */
public class TransportLinesQueryResponse{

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
			"TransportLinesQueryResponse{" + 
			"response = '" + response + '\'' + 
			"}";
		}
}
