/*
 * Holds the two stops of a route as mutable state: the setters store them, the getters return them
 * under departure and arrival names, and getTitle joins their names.
 */
package app.core;

import hu.garvolio.mobiljegy.network.model.transport.response.linestations.TransportLineStationListItem;

/** The route being searched: its departure and arrival stations. */
public class StationSearchParams {
    private TransportLineStationListItem originStop;
    private TransportLineStationListItem destinationStop;

    public void setOriginStop(TransportLineStationListItem originStop) {
        this.originStop = originStop;
    }

    public void setDestinationStop(TransportLineStationListItem destinationStop) {
        this.destinationStop = destinationStop;
    }

    public TransportLineStationListItem getDepartureStation() {
        return originStop;
    }

    public TransportLineStationListItem getArrivalStation() {
        return destinationStop;
    }

    /**
     * An unset stop shows as an empty name, so with only an origin named Alpha the title is "Alpha
     * - ".
     */
    public String getTitle() {
        return (originStop != null ? originStop.getName() : "") + " - " + (destinationStop != null ? destinationStop.getName() : "");
    }
}
