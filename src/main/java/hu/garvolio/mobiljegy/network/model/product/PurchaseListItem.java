/*
 * Holds one entry of a purchase list as Gson maps it from JSON: a list of product details and the
 * query details that go with it, each field reached through a plain getter and setter.
 */
package hu.garvolio.mobiljegy.network.model.product;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PurchaseListItem{

	@SerializedName("productDetail")
	public List<ProductDetailItem> productDetail;

	@SerializedName("queryDetails")
	public QueryDetails queryDetails;

	public List<ProductDetailItem> getProductDetail(){
		return productDetail;
	}

	public QueryDetails getQueryDetails(){
		return queryDetails;
	}

	public void setProductDetail(List<ProductDetailItem> productDetail){
		this.productDetail = productDetail;
	}

	public void setQueryDetails(QueryDetails queryDetails){
		this.queryDetails = queryDetails;
	}
}
