/*
 * Handles the back button on the purchase confirmation screen. It marks the purchase view model's
 * info as not shown and navigates up from the fragment. findNavController needs the fragment to be
 * attached to a navigation host.
 */
package hu.garvolio.mobiljegy.ui.PurchaseConfirm;

import android.view.View;
import android.widget.ImageButton;

import androidx.navigation.fragment.NavHostFragment;

public final class BackClickListener implements View.OnClickListener {
	public final View view;

	public final PurchaseConfirmFragment fragment;

	@Override
	public final void onClick(View it) {
		ImageButton button = (ImageButton) this.view;
		this.fragment.getPurchaseViewModel().setInfoShown(false);
		NavHostFragment.findNavController(this.fragment).navigateUp();
	}

	public BackClickListener(View view, PurchaseConfirmFragment fragment) {
		this.view = view;
		this.fragment = fragment;
	}
}
