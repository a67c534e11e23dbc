/*
 * Wraps one TransportLineItem as a list row: getLayoutRes names the row layout, and bind writes
 * the line's label into it.
 */
package hu.garvolio.mobiljegy.ui.purchase.transport;

import hu.garvolio.mobiljegyapp.R;

import app.core.BindingItem;
import app.core.TransportLineItem;
import app.core.TransportLineListItemViewBinding;

/** A line of the line picker (layout transport_line_list_item_view). */
public class TransportLineListItemView extends BindingItem<TransportLineListItemView, TransportLineListItemViewBinding> {
    /**
     * The click handler of the line picker reads the chosen line back from this field.
     */
    public final TransportLineItem line;

    public TransportLineListItemView(TransportLineItem line) {
        this.line = line;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.transport_line_list_item_view;
    }

    @Override
    protected void bind(TransportLineListItemViewBinding binding) {
        binding.setText(line.label(false), false);
    }
}
