/*
 * Marker interface that adds no members to ChronoMarkerBase.
 */
package app.core;

public interface ChronoMarker extends ChronoMarkerBase {

}
