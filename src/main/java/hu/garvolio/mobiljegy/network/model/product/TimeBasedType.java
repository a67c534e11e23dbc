/*
 * Lists the time units for time-based validity; Gson reads and writes each one as the lowercase
 * string shown.
 */
package hu.garvolio.mobiljegy.network.model.product;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public enum TimeBasedType implements Serializable {

	@SerializedName("hour")
	HOUR,

	@SerializedName("day")
	DAY,

	@SerializedName("week")
	WEEK,

	@SerializedName("month")
	MONTH,

	@SerializedName("year")
	YEAR

}
