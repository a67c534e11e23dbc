/*
 * Both fields are strings, so Gson writes the amount as a JSON string rather than a number, and
 * nothing here parses, rounds or checks it; an empty or malformed amount reaches the JSON as set.
 */
package hu.garvolio.mobiljegy.network.model.vpos;

import com.google.gson.annotations.SerializedName;

/**
 * The balance recharge of a card transaction: the account and the amount.
 */
public class Recharge{

	@SerializedName("accountId")
	public String accountId;

	@SerializedName("amount")
	public String amount;

	public String getAccountId(){
		return accountId;
	}

	public void setAccountId(String accountId){
		this.accountId = accountId;
	}

	public String getAmount(){
		return amount;
	}

	public void setAmount(String amount){
		this.amount = amount;
	}

	@Override
 	public String toString(){
		return 
			"Recharge{" + 
			"accountId = '" + accountId + '\'' + 
			",amount = '" + amount + '\'' + 
			"}";
		}
}
