/*
 * Shows a purchase summary in a dialog whose content is inflated and bound once, and can later be
 * refreshed through update.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import hu.garvolio.mobiljegyapp.R;

/** The purchase summary as a dialog (layout dialog_purchase_confirm). */
public class ConfirmDialog extends Dialog {
    private final DialogPurchaseConfirmBinding binding;

    public ConfirmDialog(Context context, PurchaseSummary summary) {
        super(context);
        // The layout is inflated with no parent, so the root it returns is the view handed to
        // setContentView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_purchase_confirm, null, false);
        setContentView(binding.getRoot());
        update(summary);
    }

    public void update(PurchaseSummary summary) {
        // Setting new data on the same binding refreshes the open dialog without inflating the
        // layout again.
        binding.setData(summary);
    }
}
