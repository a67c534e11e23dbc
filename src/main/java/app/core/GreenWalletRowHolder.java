/*
 * Inflates one green-wallet history row and keeps its three text views; subclasses fill them
 * through show, which writes the title, the date formatted as yyyy.MM.dd. HH:mm, and the amount
 * with its sign and the currency label.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hu.garvolio.mobiljegyapp.R;

/**
 * A row of the green-wallet history (R.layout.green_wallet_history_item): what happened, when,
 * and the amount with its sign. RechargeViewHolder, PurchaseViewHolder and ExpiredViewHolder fill it.
 */
public abstract class GreenWalletRowHolder extends RecyclerView.ViewHolder {

    public final TextView titleText;
    public final TextView dateText;
    public final TextView amountValue;

    protected GreenWalletRowHolder(ViewGroup parent) {
        // The row is inflated without being attached, since the RecyclerView adds each holder's
        // view to the list itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.green_wallet_history_item, parent, false));
        titleText = itemView.findViewById(R.id.titleText);
        dateText = itemView.findViewById(R.id.dateText);
        amountValue = itemView.findViewById(R.id.amount_value);
    }

    protected final void show(String title, Long date, String sign, Integer amount) {
        titleText.setText(title);
        dateText.setText(DimensionUtils.formatDate("yyyy.MM.dd. HH:mm", date));
        // A null amount shows as zero; with sign "-" the text is "-", then the formatted amount, a
        // space and the currency label.
        amountValue.setText(sign + BalanceFormatter.format(amount == null ? 0 : amount) + " "
                + itemView.getContext().getString(R.string.lbl_currency));
    }
}
