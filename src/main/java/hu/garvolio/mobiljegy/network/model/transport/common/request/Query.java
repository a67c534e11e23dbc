/*
 * Builds a query body from two parts, paging parameters and query parameters, each written by Gson
 * under its own key. Either part may be left null, and with Gson's default settings a null part is
 * then left out of the JSON.
 */
package hu.garvolio.mobiljegy.network.model.transport.common.request;

import com.google.gson.annotations.SerializedName;

public class Query {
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
			"Query{" + 
			"paginationParams = '" + paginationParams + '\'' + 
			",queryParams = '" + queryParams + '\'' + 
			"}";
		}

	@SerializedName("paginationParams")
	public PaginationParams paginationParams;

	@SerializedName("queryParams")
	public QueryParams queryParams;
}
