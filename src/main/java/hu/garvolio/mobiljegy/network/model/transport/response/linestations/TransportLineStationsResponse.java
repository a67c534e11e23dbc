/*
 * Top-level Gson target for the line-stations reply. The object's transportLineStationList key
 * maps to a TransportLineStationList, whose own field of the same name holds the station items.
 */
package hu.garvolio.mobiljegy.network.model.transport.response.linestations;

import com.google.gson.annotations.SerializedName;

public class TransportLineStationsResponse {

    @SerializedName("transportLineStationList")
    public TransportLineStationList transportLineStationList;

    public TransportLineStationList getTransportLineStationList() {
        return transportLineStationList;
    }

    public void setTransportLineStationList(TransportLineStationList transportLineStationList) {
        this.transportLineStationList = transportLineStationList;
    }

    @Override
    public String toString() {
        // Embeds the nested object's toString output inside quotes.
        return "TransportLineStationsResponse{" +
                "transportLineStationList = '" + transportLineStationList + '\'' +
                "}";
    }
}
