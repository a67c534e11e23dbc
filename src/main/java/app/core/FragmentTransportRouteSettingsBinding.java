/*
 * Writes the route-settings screen's choices into slots 1 to 3 of the inherited views array: the
 * selected line's label, then the start and the end station names.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_transport_route_settings: the chosen line and stations (written by hand). */
public class FragmentTransportRouteSettingsBinding extends PlainBinding {
    public FragmentTransportRouteSettingsBinding(DataBindingComponent component, View root) {
        super(component, root, 4);
    }

    /**
     * A null line, like a null station in the setters below, empties the text instead of failing.
     */
    public void setSelectedLine(TransportLineItem line) {
        ((TextView) views[1]).setText(line != null ? line.label(false) : null);
    }

    public void setFromStation(StationItem station) {
        ((TextView) views[2]).setText(station != null ? station.getName() : null);
    }

    public void setToStation(StationItem station) {
        ((TextView) views[3]).setText(station != null ? station.getName() : null);
    }
}
