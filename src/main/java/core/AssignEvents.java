package core;

/**
 * Analytics event: a purchase assigned to this device, and its outcome.
 */
public final class AssignEvents {

    public static final String EVENT = "ticket_assign";

    public static final class Params {
        public static final String STATUS = "status";
        public static final String STATION_ID = "station_id";
        public static final String STATION_NAME = "station_name";
        public static final String REASON = "reason";
    }
}
