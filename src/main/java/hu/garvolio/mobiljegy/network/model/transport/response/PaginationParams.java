package hu.garvolio.mobiljegy.network.model.transport.response;

import app.core.as2;

/**
 * Paging data from a transport response. All four ints default to 0, and the setters accept any
 * int, negatives included. No relation between page, maxPage, rows and totalRows is enforced.
 */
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
		// Numbers are quoted like strings, so a fresh instance prints as totalRows = '0',page =
		// '0',rows = '0',maxPage = '0'.
		return 
			"PaginationParams{" + 
			"totalRows = '" + totalRows + '\'' + 
			",page = '" + page + '\'' + 
			",rows = '" + rows + '\'' + 
			",maxPage = '" + maxPage + '\'' + 
			"}";
		}

	@as2("rows")
	public int rows;

	@as2("totalRows")
	public int totalRows;

	@as2("maxPage")
	public int maxPage;

	@as2("page")
	public int page;
}
