/*
 * Combines the pagination and filter parts of a purchased-product list query into one object,
 * which Gson writes to JSON under the keys paginationParams and queryParams.
 */
package hu.garvolio.mobiljegy.network.model.product;

import com.google.gson.annotations.SerializedName;

public class PurchasedProductListQueryParams{

	@SerializedName("paginationParams")
	public PaginationParams paginationParams;

	@SerializedName("queryParams")
	public QueryParams queryParams;

	public PaginationParams getPaginationParams(){
		return paginationParams;
	}

	public QueryParams getQueryParams(){
		return queryParams;
	}

	public void setPaginationParams(PaginationParams paginationParams){
		this.paginationParams = paginationParams;
	}

	public void setQueryParams(QueryParams queryParams){
		this.queryParams = queryParams;
	}

	/**
	 * Calls each nested object's own toString, so a part that is not set prints as null.
	 */
	@Override
 	public String toString(){
		return 
			"PurchasedProductListQueryParams{" + 
			"paginationParams = '" + paginationParams + '\'' + 
			",queryParams = '" + queryParams + '\'' + 
			"}";
		}
}
