/*
 * Shows an expired green-wallet recharge as a history row through GreenWalletRowHolder's show. The
 * row gets the expired label, the recharge's timestamp, a "-" and its amount.
 */
package app.core;

import android.view.ViewGroup;

import hu.garvolio.mobiljegy.network.model.greenwallet.response.Recharge;
import hu.garvolio.mobiljegyapp.R;

/** Green-wallet credit that expired, in the history. */
public class ExpiredViewHolder extends GreenWalletRowHolder {

    public ExpiredViewHolder(ViewGroup parent) {
        super(parent);
    }

    public void bind(Recharge recharge) {
        show(itemView.getContext().getString(R.string.lbl_green_wallet_expired), recharge.getTimestamp(), "-", recharge.getAmount());
    }
}
