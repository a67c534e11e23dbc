package hu.garvolio.mobiljegy.network.model.transport.response;

import app.core.as2;

/**
 * A transport response that holds paging data and a table of lines. Either may be null.
 */
public class Response {
	public PaginationParams getPaginationParams(){
		return paginationParams;
	}

	public Table getTable(){
		return table;
	}

	public void setPaginationParams(PaginationParams paginationParams){
		this.paginationParams = paginationParams;
	}

	public void setTable(Table table){
		this.table = table;
	}

	@Override
 	public String toString(){
		// Nested objects are printed through their own toString, or as 'null' when unset.
		return 
			"Response{" + 
			"paginationParams = '" + paginationParams + '\'' + 
			",table = '" + table + '\'' + 
			"}";
		}

	@as2("paginationParams")
	public PaginationParams paginationParams;

	@as2("table")
	public Table table;
}
