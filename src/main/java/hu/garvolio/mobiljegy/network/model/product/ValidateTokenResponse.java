/*
 * Holds the reply to a token check: a list of token ids, each with a flag that marks it valid or
 * not.
 */
package hu.garvolio.mobiljegy.network.model.product;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ValidateTokenResponse{

	@SerializedName("tokenList")
	public List<TokenList> tokenList = new ArrayList<>(0);

	public List<TokenList> getTokenList(){
		return tokenList;
	}

	public void setTokenList(List<TokenList> tokenList){
		this.tokenList = tokenList;
	}

	public class TokenList{

		@SerializedName("tokenId")
		public String tokenId;

		@SerializedName("validity")
		public boolean validity;

		public String getTokenId(){
			return tokenId;
		}

		public boolean isValidity(){
			return validity;
		}

		public void setTokenId(String tokenId){
			this.tokenId = tokenId;
		}

		public void setValidity(boolean validity){
			this.validity = validity;
		}
	}
}
