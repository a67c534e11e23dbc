package app.core;

import hu.garvolio.mobiljegy.network.model.transport.response.TransportLineListItem;

/** A transport line picked on the route screen. */
public class TransportLineItem {
    private final TransportLineListItem line;

    public TransportLineItem(TransportLineListItem line) {
        this.line = line;
    }

    public TransportLineListItem getLine() {
        return line;
    }

    public String getLineName() {
        return line.getName();
    }

    /** The line's name, with its end stations in the order the station list shows them. */
    public String label(boolean reversed) {
        return line.getName() + ": " + (reversed ? line.getLastStationName() + " - " + line.getFirstStationName()
                : line.getFirstStationName() + " - " + line.getLastStationName());
    }
}
