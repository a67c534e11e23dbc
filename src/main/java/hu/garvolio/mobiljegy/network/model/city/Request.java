/*
 * Gson request body with two JSON members: "queryOrders", a list of query order items, and
 * "queryParams", which nests QueryParams, then FixTypeList, then the list of fix-type strings.
 */
package hu.garvolio.mobiljegy.network.model.city;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Request{

	@SerializedName("queryOrders")
	public List<QueryOrdersItem> queryOrders;

	@SerializedName("queryParams")
	public QueryParams queryParams;

	public List<QueryOrdersItem> getQueryOrders(){
		return queryOrders;
	}

	public QueryParams getQueryParams(){
		return queryParams;
	}

	public void setQueryOrders(List<QueryOrdersItem> queryOrders){
		this.queryOrders = queryOrders;
	}

	public void setQueryParams(QueryParams queryParams){
		this.queryParams = queryParams;
	}

	/**
	 * Each part is printed through the list's and QueryParams' own toString.
	 */
	@Override
 	public String toString(){
		return 
			"Request{" + 
			"queryOrders = '" + queryOrders + '\'' + 
			",queryParams = '" + queryParams + '\'' + 
			"}";
		}
}
