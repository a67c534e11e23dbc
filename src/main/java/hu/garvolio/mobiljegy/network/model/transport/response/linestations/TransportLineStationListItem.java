/*
 * Gson-mapped record for one station of a transport line, read as an element of the list held by
 * TransportLineStationList. Every field is public and also exposed through a plain getter and
 * setter, so callers may use either route. No value is checked or converted on the way in.
 */
package hu.garvolio.mobiljegy.network.model.transport.response.linestations;

import com.google.gson.annotations.SerializedName;

public class TransportLineStationListItem {

    /**
     * The four string fields read as null when their keys are missing from the JSON.
     */
    @SerializedName("description")
    public String description;
    @SerializedName("name")
    public String name;
    /**
     * Kept as the raw string from the JSON, and no set of allowed values is enforced here.
     */
    @SerializedName("status")
    public String status;
    @SerializedName("transportStationId")
    public String transportStationId;
    /**
     * A primitive int, so an entry without this key deserializes to 0 rather than null. Nothing in
     * this class sorts items by it.
     */
    @SerializedName("stationSequence")
    public int stationSequence;
    /**
     * A primitive boolean, so a missing key reads as false.
     */
    @SerializedName("extraTicketNeeded")
    public boolean extraTicketNeeded;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public int getStationSequence() {
        return stationSequence;
    }

    public String getStatus() {
        return status;
    }

    public String getTransportStationId() {
        return transportStationId;
    }

    public boolean isExtraTicketNeeded() {
        return extraTicketNeeded;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtraTicketNeeded(boolean extraTicketNeeded) {
        this.extraTicketNeeded = extraTicketNeeded;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStationSequence(int stationSequence) {
        this.stationSequence = stationSequence;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransportStationId(String transportStationId) {
        this.transportStationId = transportStationId;
    }

    /**
     * Lists the fields in a different order from their declaration, and null strings print as null
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "TransportLineStationListItem{" +
                "extraTicketNeeded=" + extraTicketNeeded +
                ", name='" + name + '\'' +
                ", stationSequence=" + stationSequence +
                ", transportStationId='" + transportStationId + '\'' +
                ", status='" + status + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
