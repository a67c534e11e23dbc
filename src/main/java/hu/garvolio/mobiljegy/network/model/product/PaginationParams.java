/*
 * page and rows are ints, so Gson writes them as JSON numbers, and an unset one goes out as 0
 * rather than being left out.
 */
package hu.garvolio.mobiljegy.network.model.product;

import com.google.gson.annotations.SerializedName;

/**
 * The page asked for in a purchase list query.
 */
public class PaginationParams{

	@SerializedName("page")
	public int page;

	@SerializedName("rows")
	public int rows;

	public int getPage(){
		return page;
	}

	public void setPage(int page){
		this.page = page;
	}

	public int getRows(){
		return rows;
	}

	public void setRows(int rows){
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
