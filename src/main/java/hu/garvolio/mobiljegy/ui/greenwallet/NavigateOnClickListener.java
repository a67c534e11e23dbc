/*
 * Click listener that navigates up from the navigation controller found for the view given at
 * construction, not for the view that was clicked.
 */
package hu.garvolio.mobiljegy.ui.greenwallet;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ViewKt;

import com.google.android.material.button.MaterialButton;

public final class NavigateOnClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View clickedView) {
        // The stored view is cast to MaterialButton, so the view passed in must be one.
        NavController controller = ViewKt.findNavController((MaterialButton) view);
        controller.navigateUp();
    }

    public final View view;

    public NavigateOnClickListener(View view) {
        this.view = view;
    }
}
