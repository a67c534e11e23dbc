package app.core;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding of transport_line_station_list_item_view and (as TransportLineListItemViewBinding) of transport_line_list_item_view: one text (written by hand). */
public class TransportLineStationListItemViewBinding extends PlainBinding {
    public TransportLineStationListItemViewBinding(DataBindingComponent component, View root) {
        super(component, root, 2);
    }

    /** A header is shown in bold. */
    public void setText(String text, boolean header) {
        ((TextView) views[1]).setText(text);
        ((TextView) views[1]).setTypeface(null, header ? Typeface.BOLD : Typeface.NORMAL);
    }
}
