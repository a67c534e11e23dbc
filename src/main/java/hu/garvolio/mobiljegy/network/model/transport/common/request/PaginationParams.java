/*
 * page and rows are strings, so Gson writes them as JSON strings, not as numbers the way the
 * product query's PaginationParams does; any text is accepted, since nothing here parses or checks
 * it.
 */
package hu.garvolio.mobiljegy.network.model.transport.common.request;

import com.google.gson.annotations.SerializedName;

/**
 * The page asked for in a transport query.
 */
public class PaginationParams{

	@SerializedName("page")
	public String page;

	@SerializedName("rows")
	public String rows;

	public String getPage(){
		return page;
	}

	public void setPage(String page){
		this.page = page;
	}

	public String getRows(){
		return rows;
	}

	public void setRows(String rows){
		this.rows = rows;
	}

	@Override
 	public String toString(){
		return 
			"PaginationParams{" + 
			"page = '" + page + '\'' + 
			",rows = '" + rows + '\'' + 
			"}";
		}
}
