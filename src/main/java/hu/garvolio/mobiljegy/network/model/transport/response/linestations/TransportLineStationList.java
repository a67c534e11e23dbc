/*
 * Gson-mapped wrapper holding the stations of a transport line as a list.
 * TransportLineStationsResponse nests it under the same JSON key, so the items sit two levels
 * deep, at transportLineStationList.transportLineStationList.
 */
package hu.garvolio.mobiljegy.network.model.transport.response.linestations;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TransportLineStationList {

    /**
     * Gson gives no empty-list default here, so this stays null when the key is missing from the
     * JSON.
     */
    @SerializedName("transportLineStationList")
    public List<TransportLineStationListItem> transportLineStationList;

    public List<TransportLineStationListItem> getTransportLineStationList() {
        return transportLineStationList;
    }

    public void setTransportLineStationList(List<TransportLineStationListItem> transportLineStationList) {
        this.transportLineStationList = transportLineStationList;
    }

    @Override
    public String toString() {
        return "TransportLineStationList{" +
                "transportLineStationList = '" + transportLineStationList + '\'' +
                "}";
    }
}
