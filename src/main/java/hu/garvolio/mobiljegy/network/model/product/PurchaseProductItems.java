/*
 * Carries a purchase request, namely the payment method, the device name and the products to buy,
 * which Gson writes to JSON under the keys shown.
 */
package hu.garvolio.mobiljegy.network.model.product;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PurchaseProductItems implements Serializable{

	@SerializedName("paymentMethod")
	public String paymentMethod;

	@SerializedName("deviceName")
	public String deviceName;

	@SerializedName("products")
	public List<ProductsItem> products;

	/**
	 * Only the device name is set here, so paymentMethod and products stay null until their
	 * setters run; RequiredIdentifiersHelper reads products, so set them before calling it.
	 */
	public PurchaseProductItems(String deviceName){
		this.deviceName = deviceName;
	}

	public String getDeviceName(){
		return deviceName;
	}

	public String getPaymentMethod(){
		return paymentMethod;
	}

	public List<ProductsItem> getProducts(){
		return products;
	}

	public void setDeviceName(String deviceName){
		this.deviceName = deviceName;
	}

	public void setPaymentMethod(String paymentMethod){
		this.paymentMethod = paymentMethod;
	}

	public void setProducts(List<ProductsItem> products){
		this.products = products;
	}
}
