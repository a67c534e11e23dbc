package hu.garvolio.mobiljegy.network.model.product;

import java.io.Serializable;

import core.JsonName;

public enum TimeBasedType implements Serializable {

	@JsonName("hour")
	HOUR,

	@JsonName("day")
	DAY,

	@JsonName("week")
	WEEK,

	@JsonName("month")
	MONTH,

	@JsonName("year")
	YEAR

}
