/*
 * Gson maps the answer's page, rows and totalRows keys onto these three int fields by their
 * @SerializedName names; a key missing from the JSON leaves its field at 0. toString prints each
 * value wrapped in single quotes.
 */
package hu.garvolio.mobiljegy.network.model.billing;

import com.google.gson.annotations.SerializedName;

/**
 * The paging of a receipt list answer.
 */
public class QueryDetails{

	@SerializedName("page")
	public int page;

	@SerializedName("rows")
	public int rows;

	@SerializedName("totalRows")
	public int totalRows;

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

	public int getTotalRows(){
		return totalRows;
	}

	public void setTotalRows(int totalRows){
		this.totalRows = totalRows;
	}

	@Override
 	public String toString(){
		return 
			"QueryDetails{" + 
			"page = '" + page + '\'' + 
			",rows = '" + rows + '\'' + 
			",totalRows = '" + totalRows + '\'' + 
			"}";
		}
}
