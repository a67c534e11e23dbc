package hu.garvolio.mobiljegy.network.model.transport.request.line;

import hu.garvolio.mobiljegy.network.model.transport.common.request.Query;
import com.google.gson.annotations.SerializedName;

/**
 * The transport line query body: the query under its own JSON key.
 */
public class TransportLineQueryRequest{

	@SerializedName("query")
	public Query query;

	public Query getQuery(){
		return query;
	}

	public void setQuery(Query query){
		this.query = query;
	}

	@Override
 	public String toString(){
		return 
			"TransportLineQueryRequest{" + 
			"query = '" + query + '\'' + 
			"}";
		}
}
