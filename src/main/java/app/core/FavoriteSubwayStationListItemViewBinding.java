package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The binding of favorite_subway_station_list_item_view (written by hand here; the data-binding compiler generates it): its views. */
public class FavoriteSubwayStationListItemViewBinding extends PlainBinding {

    public final TextView stationName;
    public final TextView stationLines;
    public final ImageView itemDeleteButton;

    public FavoriteSubwayStationListItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        stationName = (TextView) views[1];
        stationLines = (TextView) views[2];
        itemDeleteButton = (ImageView) views[3];
    }
}
