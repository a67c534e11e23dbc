package app.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of dialog_purchase_confirm: the same summary as the confirmation screen (written by hand). */
public class DialogPurchaseConfirmBinding extends FragmentPurchaseConfirmBinding {
    public DialogPurchaseConfirmBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
