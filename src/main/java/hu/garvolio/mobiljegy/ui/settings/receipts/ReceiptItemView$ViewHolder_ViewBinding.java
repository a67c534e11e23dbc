/*
 * Fills and clears the three text views of a receipt row's ViewHolder. The constructor looks each
 * one up by id in the row view and fails if it is missing; unbind nulls them.
 */
package hu.garvolio.mobiljegy.ui.settings.receipts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hu.garvolio.mobiljegyapp.R;

public class ReceiptItemView$ViewHolder_ViewBinding implements Unbinder {
    public ReceiptItemView.ViewHolder target;

    public ReceiptItemView$ViewHolder_ViewBinding(ReceiptItemView.ViewHolder target, View source) {
        this.target = target;

        target.costText = Utils.findRequiredViewAsType(source, R.id.cost_text, "field 'costText'", TextView.class);
        target.idText = Utils.findRequiredViewAsType(source, R.id.id_text, "field 'idText'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    }

    @Override
    public void unbind() {
        ReceiptItemView.ViewHolder target = this.target;
        // A null target means unbind already ran, and a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.costText = null;
        target.idText = null;
        target.dateText = null;
    }
}
