package hu.garvolio.mobiljegy.network.model.pin;

import com.google.gson.annotations.SerializedName;

/**
 * The PIN code sent by e-mail, sent back to verify it.
 */
public class PinItem{

	@SerializedName("pin")
	public String pin;

	public PinItem(){
	}

	public PinItem(String pin){
		this.pin = pin;
	}

	public String getPin(){
		return pin;
	}

	public void setPin(String pin){
		this.pin = pin;
	}

	@Override
 	public String toString(){
		return 
			"PinItem{" + 
			"pin = '" + pin + '\'' + 
			"}";
		}
}
