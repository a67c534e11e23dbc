/*
 * Wraps the list of identifier items that a product in a purchase request must carry; Gson writes
 * the list under the key identifier, and toString prints it through the list's own toString.
 */
package hu.garvolio.mobiljegy.network.model.product;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RequiredIdentifiers implements Serializable{

	@SerializedName("identifier")
	public List<IdentifierItem> identifier;

	public List<IdentifierItem> getIdentifier(){
		return identifier;
	}

	public void setIdentifier(List<IdentifierItem> identifier){
		this.identifier = identifier;
	}

	@Override
 	public String toString(){
		return 
			"RequiredIdentifiers{" + 
			"identifier=" + identifier + 
			"}";
		}
}
