/*
 * Inflates a history separator row and shows a year in it.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hu.garvolio.mobiljegyapp.R;

/** The year above its rows in the green-wallet history. */
public class SeparatorViewHolder extends RecyclerView.ViewHolder {

    public final TextView yearText;

    public SeparatorViewHolder(ViewGroup parent) {
        // Not attached here, because the RecyclerView adds item views itself and rejects one that
        // already has a parent.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.green_wallet_history_separator, parent, false));
        yearText = itemView.findViewById(R.id.yearText);
    }

    public void bind(int year) {
        // String.valueOf matters: setText(int) would read the year as a string resource id.
        yearText.setText(String.valueOf(year));
    }
}
