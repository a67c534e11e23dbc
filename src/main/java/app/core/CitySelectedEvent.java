package app.core;

/**
 * Analytics event: the city of the purchase chosen.
 */
public final class CitySelectedEvent {

    public static final String EVENT = "city_selected";

    public static final class Params {
        public static final String CITY_NAME = "city_name";
    }
}
