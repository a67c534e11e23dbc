package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The binding of subway_line_station_list_item_view (written by hand here; the data-binding compiler generates it): its views. */
public class SubwayLineStationListItemViewBinding extends PlainBinding {

    public final TextView stationName;
    public final ImageView favoriteLogo;

    public SubwayLineStationListItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        stationName = (TextView) views[1];
        favoriteLogo = (ImageView) views[2];
    }
}
