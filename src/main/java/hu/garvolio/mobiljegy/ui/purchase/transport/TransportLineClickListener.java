/*
 * Click handler that opens the transport lines list from the route settings screen so a line can
 * be chosen. It passes no arguments, unlike the two station pickers.
 */
package hu.garvolio.mobiljegy.ui.purchase.transport;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import hu.garvolio.mobiljegyapp.R;

public final class TransportLineClickListener implements android.view.View.OnClickListener {
    public final View view;
    public final TransportRouteSettingsFragment fragment;
    
    @Override
    public final void onClick(View clickedView) {
        NavHostFragment
                .findNavController(fragment)
                .navigate(R.id.action_transportRouteSettingsFragment_to_transportLinesListFragment);
    }
    
    public TransportLineClickListener(View view, TransportRouteSettingsFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }
}
