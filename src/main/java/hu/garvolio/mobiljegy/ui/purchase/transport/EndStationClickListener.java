/*
 * Click handler that opens the line's station list to choose the route's end station. The END
 * marker goes into the navigation arguments so the list screen is told which end of the route it
 * is filling.
 */
package hu.garvolio.mobiljegy.ui.purchase.transport;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import hu.garvolio.mobiljegyapp.R;

import app.core.StationType;

public final class EndStationClickListener implements android.view.View.OnClickListener {
    public final View view;
    public final TransportRouteSettingsFragment fragment;
    
    @Override
    public final void onClick(View clickedView) {
        final Bundle bundle = new Bundle();
        // Uses the same key as the start-station handler, which sends START instead; only the
        // value differs.
        bundle.putSerializable("station_type", StationType.END);
        NavHostFragment
                .findNavController(fragment)
                .navigate(
                        R.id.action_transportRouteSettingsFragment_to_transportLineStationsListFragment,
                        bundle);
    }
    
    public EndStationClickListener(View view, TransportRouteSettingsFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }
}
