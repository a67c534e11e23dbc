/*
 * Wraps one receipt record as a FastAdapter list item. The item supplies its layout and view type,
 * and its nested ViewHolder binds the row's text views once on creation and refills them from the
 * record on each bind. A row shows the formatted amount with a currency label, the completion
 * date, and the invoice number with its label.
 */
package hu.garvolio.mobiljegy.ui.settings.receipts;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import hu.garvolio.mobiljegy.network.model.billing.ReceiptItem;
import hu.garvolio.mobiljegyapp.R;

import java.util.List;

import app.core.DimensionUtils;
import app.core.BalanceFormatter;

public class ReceiptItemView extends AbstractItem<ReceiptItemView, ReceiptItemView.ViewHolder> {

    public ReceiptItem item;

    public ReceiptItemView(ReceiptItem item) {
        this.item = item;
    }

    /**
     * Static accessor that the nested ViewHolder uses to reach the record of the item it is
     * handed.
     */
    public static ReceiptItem getReceiptItem(ReceiptItemView itemView) {
        return itemView.item;
    }

    public ReceiptItem getItem() {
        return item;
    }

    @Override
    public ReceiptItemView.ViewHolder getViewHolder(View v) {
        return new ReceiptItemView.ViewHolder(v);
    }

    @Override
    public int getType() {
        // An id resource used as the view type keeps it distinct from other item kinds in the same
        // adapter.
        return R.id.fastadapter_receipt_view_id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.receipt_view;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<ReceiptItemView> {

        @BindView(R.id.cost_text)
        public TextView costText;

        @BindView(R.id.id_text)
        public TextView idText;

        @BindView(R.id.date_text)
        public TextView dateText;

        /**
         * Binds the text views once per holder. Holders are reused for different rows, so bindView
         * must set every field each time.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(ReceiptItemView item, List<Object> payloads) {
            // Amount text is the BalanceFormatter output, a space, then the currency label.
            costText.setText(BalanceFormatter.format(getReceiptItem(item).getValue()) + " " + itemView.getResources().getString(R.string.lbl_currency));
            // The pattern ends with a trailing dot after the day.
            dateText.setText(DimensionUtils.formatDate("yyyy.MM.dd.", getReceiptItem(item).getCompletionDate()));
            idText.setText(itemView.getResources().getString(R.string.lbl_serial_number_w_colon) + " " + getReceiptItem(item).getInvoiceNumber());
        }

        @Override
        public void unbindView(ReceiptItemView item) {
            // Only the cost text is cleared here; the date and id texts are overwritten on the
            // next bind.
            costText.setText(null);
        }
    }
}
