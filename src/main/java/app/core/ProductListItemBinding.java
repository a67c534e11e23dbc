package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** Binding of product_list_item and (as LastPurchaseListItemBinding) last_purchase_list_item (written by hand). */
public class ProductListItemBinding extends PlainBinding {
    public final View toggle;

    public ProductListItemBinding(DataBindingComponent component, View root) {
        super(component, root, 6);
        toggle = (View) views[5];
    }

    /** Shows a product: name, price, owner, description and the green wallet mark. */
    public void show(String name, String price, String owner, String description, boolean greenWallet) {
        String[] texts = {name, price, owner, description};
        for (int i = 0; i < texts.length; i++) {
            if (views[i + 1] != null) ((TextView) views[i + 1]).setText(texts[i]);
        }
        View mark = getRoot().findViewById(hu.garvolio.mobiljegyapp.R.id.greenWalletContainer);
        if (mark != null) mark.setVisibility(greenWallet ? View.VISIBLE : View.GONE);
    }
}
