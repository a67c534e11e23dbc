/*
 * Click handler for the next button that reads the current route model from the shared view model.
 * It then either navigates up, when the model asks to go back to products, or confirms the route
 * and moves on through the fragment's continue step.
 */
package hu.garvolio.mobiljegy.ui.purchase.transport;

import android.view.View;

import androidx.lifecycle.LiveData;

import androidx.navigation.fragment.NavHostFragment;
import app.core.TransportRouteUiModel;

public final class NextButtonClickListener implements android.view.View.OnClickListener {
    public final View view;
    public final TransportRouteSettingsFragment fragment;
    
    @Override
    public final void onClick(View clickedView) {
        final LiveData routeData = TransportRouteSettingsFragment.viewModelOf(fragment).routeTypeUIModelLiveData;
        final TransportRouteUiModel uiModel = (TransportRouteUiModel) routeData.getValue();
        // The route LiveData has no value until something posts one; before then a click does
        // nothing.
        if (uiModel != null) {
            if (uiModel.isBackToProducts()) {
                NavHostFragment.findNavController(fragment).navigateUp();
            } else {
                TransportRouteSettingsFragment.continueToProducts(fragment);
            }
        }
    }
    
    public NextButtonClickListener(View view, TransportRouteSettingsFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }
}
