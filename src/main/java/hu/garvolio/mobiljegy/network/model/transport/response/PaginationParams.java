/*
 * Reads the paging data of a transport response: the current page, the rows, the total rows and
 * the maximum page, all as primitive ints.
 */
package hu.garvolio.mobiljegy.network.model.transport.response;

import com.google.gson.annotations.SerializedName;

public class PaginationParams {
	public int getMaxPage(){
		return maxPage;
	}

	public int getPage(){
		return page;
	}

	public int getRows(){
		return rows;
	}

	public int getTotalRows(){
		return totalRows;
	}

	public void setMaxPage(int maxPage){
		this.maxPage = maxPage;
	}

	public void setPage(int page){
		this.page = page;
	}

	public void setRows(int rows){
		this.rows = rows;
	}

	public void setTotalRows(int totalRows){
		this.totalRows = totalRows;
	}

	@Override
 	public String toString(){
		return 
			"PaginationParams{" + 
			"totalRows = '" + totalRows + '\'' + 
			",page = '" + page + '\'' + 
			",rows = '" + rows + '\'' + 
			",maxPage = '" + maxPage + '\'' + 
			"}";
		}

	/**
	 * All four are primitive ints, so a key missing from the response reads as 0; a page of 0 can
	 * thus mean either a sent 0 or no paging data at all.
	 */
	@SerializedName("rows")
	public int rows;

	@SerializedName("totalRows")
	public int totalRows;

	@SerializedName("maxPage")
	public int maxPage;

	@SerializedName("page")
	public int page;
}
