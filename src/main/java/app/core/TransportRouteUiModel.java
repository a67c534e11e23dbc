package app.core;

import hu.garvolio.mobiljegy.network.model.transport.response.linestations.TransportLineStationListItem;
import hu.garvolio.mobiljegyapp.R;

/**
 * The state of the route screen: the chosen stations and what the next button does. A route that
 * starts or ends at a station needing an extra ticket cannot be bought here: the button leads back
 * to the products.
 */
public class TransportRouteUiModel {
    private final TransportLineStationListItem startStation;
    private final TransportLineStationListItem endStation;

    public TransportRouteUiModel(TransportLineStationListItem startStation, TransportLineStationListItem endStation) {
        this.startStation = startStation;
        this.endStation = endStation;
    }

    public TransportLineStationListItem getStartStation() {
        return startStation;
    }

    public TransportLineStationListItem getEndStation() {
        return endStation;
    }

    public boolean isNextEnabled() {
        return startStation != null && endStation != null
                && !startStation.getTransportStationId().equals(endStation.getTransportStationId());
    }

    public boolean isShowExtraTicketDialog() {
        return isNextEnabled() && (startStation.isExtraTicketNeeded() || endStation.isExtraTicketNeeded());
    }

    public boolean isBackToProducts() {
        return isShowExtraTicketDialog();
    }

    public int getNextButtonLabelRes() {
        return isBackToProducts() ? R.string.local_railway_button_back_to_products : R.string.lbl_next;
    }
}
