package app.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of last_purchase_list_item: a purchased product's tile (written by hand). */
public class LastPurchaseListItemBinding extends ProductListItemBinding {
    public LastPurchaseListItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
