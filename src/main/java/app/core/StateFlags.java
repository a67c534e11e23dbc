/*
 * Declares two boolean queries, one for readiness and one for activity.
 */
package app.core;

public interface StateFlags {
    boolean isReady();

    boolean isActive();
}
