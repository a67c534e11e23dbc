package app.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_transport_line_stations_list: the line whose stations are listed (written by hand). */
public class FragmentTransportLineStationsListBinding extends PlainBinding {
    private TransportLineItem line;

    public FragmentTransportLineStationsListBinding(DataBindingComponent component, View root) {
        super(component, root, 1);
    }

    public TransportLineItem getLine() {
        return line;
    }

    public void setLine(TransportLineItem line) {
        this.line = line;
    }
}
