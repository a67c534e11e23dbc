package hu.garvolio.mobiljegy.network.model.account;

import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * The accounts of a customer; the JSON key is singular.
 */
public class AccountList{

	@SerializedName("account")
	public List<AccountItem> account;

	public List<AccountItem> getAccount(){
		return account;
	}

	public void setAccount(List<AccountItem> account){
		this.account = account;
	}

	@Override
 	public String toString(){
		return 
			"AccountList{" + 
			"account = '" + account + '\'' + 
			"}";
		}
}
