/*
 * Handles the confirm button on the purchase confirmation screen. If the fragment was opened with
 * need_authentication, it goes on to password confirmation. Otherwise it marks the info as shown
 * and navigates back up.
 */
package hu.garvolio.mobiljegy.ui.PurchaseConfirm;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;

import hu.garvolio.mobiljegyapp.R;

public final class ConfirmClickListener implements View.OnClickListener {
	public final View view;

	public final PurchaseConfirmFragment fragment;

	@Override
	public final void onClick(View it) {
		MaterialButton button = (MaterialButton) this.view;
		// The flag is read at click time and holds whatever onCreate took from the fragment
		// arguments.
		if (this.fragment.needAuthentication) {
			NavHostFragment.findNavController(this.fragment).navigate(R.id.action_purchaseConfirmFragment_to_passwordConfirmFragment);
		} else {
			this.fragment.getPurchaseViewModel().setInfoShown(true);
			NavHostFragment.findNavController(this.fragment).navigateUp();
		}
	}

	public ConfirmClickListener(View view, PurchaseConfirmFragment fragment) {
		this.view = view;
		this.fragment = fragment;
	}
}
