/*
 * Gson writes the list under the tokenId key as a JSON array of strings, in list order; duplicates
 * are sent as given, since nothing here filters them.
 */
package hu.garvolio.mobiljegy.network.model.product;

import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * The tokens to check; the JSON key is singular.
 */
public class ValidateTokenRequest{

	@SerializedName("tokenId")
	public List<String> tokenId;

	public List<String> getTokenId(){
		return tokenId;
	}

	public void setTokenId(List<String> tokenId){
		this.tokenId = tokenId;
	}

	@Override
 	public String toString(){
		return 
			"ValidateTokenRequest{" + 
			"tokenId = '" + tokenId + '\'' + 
			"}";
		}
}
