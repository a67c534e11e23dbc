/*
 * Top level of a transport-line response: Gson fills paginationParams and table from the JSON, and
 * the line list is reached through getTable().getTransportLineList(). If either key is absent,
 * that field stays null, so callers must check it before chaining.
 */
package hu.garvolio.mobiljegy.network.model.transport.response;

import com.google.gson.annotations.SerializedName;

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
		return 
			"Response{" + 
			"paginationParams = '" + paginationParams + '\'' + 
			",table = '" + table + '\'' + 
			"}";
		}

	@SerializedName("paginationParams")
	public PaginationParams paginationParams;

	@SerializedName("table")
	public Table table;
}
