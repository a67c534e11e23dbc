package app.core;

/**
 * Where a load from the back end stands: not started, under way, done, refused by the back end
 * (ERROR, with its reason), or the back end could not be reached (NETWORK).
 */
public enum ResourceStatus {
    INIT,
    LOADING,
    SUCCESS,
    ERROR,
    NETWORK
}
