package app.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import hu.garvolio.mobiljegyapp.R;

import java.util.List;

/** A station of the station picker, or the header of a group of stations (layout transport_line_station_list_item_view). */
public class StationListItem extends AbstractItem<StationListItem, StationListItem.ViewHolder> {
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
    public int getType() {
        return R.layout.transport_line_station_list_item_view;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.transport_line_station_list_item_view;
    }

    @NonNull
    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.binding.setText(header != null ? header : station.getName(), header != null);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TransportLineStationListItemViewBinding binding;

        ViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
