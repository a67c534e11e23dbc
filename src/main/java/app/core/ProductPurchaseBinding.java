package app.core;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_cart under its generated name (see DataBindingBase). */
public class ProductPurchaseBinding extends DataBindingBase {
    public ProductPurchaseBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
