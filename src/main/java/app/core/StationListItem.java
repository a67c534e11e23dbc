package app.core;

import hu.garvolio.mobiljegyapp.R;

/** A station of the station picker, or the header of a group of stations (layout transport_line_station_list_item_view). */
public class StationListItem extends BindingItem<StationListItem, TransportLineStationListItemViewBinding> {
    public final StationItem station;
    public final String header;

    public StationListItem(StationItem station) {
        this(station, null);
    }

    public StationListItem(StationItem station, String header) {
        this.station = station;
        this.header = header;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.transport_line_station_list_item_view;
    }

    @Override
    protected void bind(TransportLineStationListItemViewBinding binding) {
        binding.setText(header != null ? header : station.getName(), header != null);
    }
}
