/*
 * Gson uses the empty constructor and fills both fields from their JSON keys, while the
 * two-argument constructor sets both at once for building a query in code.
 */
package hu.garvolio.mobiljegy.network.model.city;

import com.google.gson.annotations.SerializedName;

/**
 * One sort order of the city query: the field to sort by and the direction.
 */
public class QueryOrdersItem{

	@SerializedName("orderBy")
	public String orderBy;

	@SerializedName("direction")
	public String direction;

	public QueryOrdersItem(){
	}

	/**
	 * Neither string is checked, so null or any text goes into the field as given.
	 */
	public QueryOrdersItem(String orderBy, String direction){
		this.orderBy = orderBy;
		this.direction = direction;
	}

	public String getOrderBy(){
		return orderBy;
	}

	public void setOrderBy(String orderBy){
		this.orderBy = orderBy;
	}

	public String getDirection(){
		return direction;
	}

	public void setDirection(String direction){
		this.direction = direction;
	}

	@Override
 	public String toString(){
		return 
			"QueryOrdersItem{" + 
			"orderBy = '" + orderBy + '\'' + 
			",direction = '" + direction + '\'' + 
			"}";
		}
}
