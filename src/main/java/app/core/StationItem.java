package app.core;

import hu.garvolio.mobiljegy.network.model.transport.response.linestations.TransportLineStationListItem;

/** A station chosen as the start or the end of a route. */
public class StationItem {
    public final TransportLineStationListItem station;

    public StationItem(TransportLineStationListItem station) {
        this.station = station;
    }

    public TransportLineStationListItem getStop() {
        return station;
    }

    public String getName() {
        return station.getName();
    }
}
