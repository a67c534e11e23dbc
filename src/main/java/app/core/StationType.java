package app.core;

/** Which end of the route a station is picked for. */
public enum StationType {
    START,
    END
}
