/*
 * Holds the purchase-confirm screen's views and fills them from a PurchaseSummary: setData stores
 * the summary and at once calls bind, which writes six texts into views[1] to views[6] and the
 * identifier name into its own view.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import hu.garvolio.mobiljegyapp.R;

/** Binding of fragment_purchase_confirm: the purchase summary (written by hand; the data-binding compiler generates these). */
public class FragmentPurchaseConfirmBinding extends PlainBinding {
    public final TextView identifierName;
    public final TextView routeText;
    public PurchaseSummary data;

    public FragmentPurchaseConfirmBinding(DataBindingComponent component, View root) {
        super(component, root, 7);
        identifierName = root.findViewById(R.id.identifierName);
        routeText = root.findViewById(R.id.routeText);
    }

    public void setData(PurchaseSummary data) {
        this.data = data;
        bind();
    }

    @Override
    protected void bind() {
        if (data == null) return;
        // The order here fixes the slots: productName lands in views[1], paymentMethod in views[5]
        // and identifierValue in views[6].
        String[] texts = {data.productName, data.quantity, data.totalPrice, data.validityStart, data.paymentMethod, data.identifierValue};
        for (int i = 0; i < texts.length; i++) ((TextView) views[i + 1]).setText(texts[i]);
        identifierName.setText(data.identifierName);
        // A null identifier name hides the line with GONE, so it takes no space.
        identifierName.setVisibility(data.identifierName != null ? View.VISIBLE : View.GONE);
    }
}
