package hu.garvolio.mobiljegy.network.model.product;

import core.JsonName;

/**
 * Request wrapper for pagination and filters. Unset parts are null, and toString prints them as
 * 'null' inside quotes.
 */
public class PurchasedProductListQueryParams{

	@JsonName("paginationParams")
	public PaginationParams paginationParams;

	@JsonName("queryParams")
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

	@Override
 	public String toString(){
		return 
			"PurchasedProductListQueryParams{" + 
			"paginationParams = '" + paginationParams + '\'' + 
			",queryParams = '" + queryParams + '\'' + 
			"}";
		}
}
