/*
 * Gson model of three consent flags for business regulations, marketing and the privacy statement;
 * CustomerItem carries one and StatementRequest wraps one for sending.
 */
package hu.garvolio.mobiljegy.network.model.common;

import com.google.gson.annotations.SerializedName;

public class Statement{

	/**
	 * All three are primitives, so any flag absent from the JSON reads as false.
	 */
	@SerializedName("businessRegulations")
	public boolean businessRegulations;

	@SerializedName("marketing")
	public boolean marketing;

	@SerializedName("privacyStatement")
	public boolean privacyStatement;

	public boolean isBusinessRegulations(){
		return businessRegulations;
	}

	public boolean isMarketing(){
		return marketing;
	}

	public boolean isPrivacyStatement(){
		return privacyStatement;
	}

	public void setBusinessRegulations(boolean businessRegulations){
		this.businessRegulations = businessRegulations;
	}

	public void setMarketing(boolean marketing){
		this.marketing = marketing;
	}

	public void setPrivacyStatement(boolean privacyStatement){
		this.privacyStatement = privacyStatement;
	}
}
