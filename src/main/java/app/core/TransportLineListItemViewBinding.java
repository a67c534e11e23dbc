package app.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of transport_line_list_item_view: a line's name and end stations (written by hand). */
public class TransportLineListItemViewBinding extends TransportLineStationListItemViewBinding {
    public TransportLineListItemViewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
