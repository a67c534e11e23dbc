/*
 * Click handler that moves up one destination in the route settings fragment's navigation graph.
 * This leaves the screen for whichever destination sits above it.
 */
package hu.garvolio.mobiljegy.ui.purchase.transport;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

public final class BackButtonClickListener implements android.view.View.OnClickListener {
    public final View view;
    public final TransportRouteSettingsFragment fragment;
    
    @Override
    public final void onClick(View clickedView) {
        NavHostFragment.findNavController(fragment).navigateUp();
    }
    
    public BackButtonClickListener(View view, TransportRouteSettingsFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }
}
