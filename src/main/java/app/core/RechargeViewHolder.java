/*
 * Fills a shared green-wallet history row with a fixed recharge label from resources, the
 * recharge's timestamp, a plus sign and its amount.
 */
package app.core;

import android.view.ViewGroup;

import hu.garvolio.mobiljegy.network.model.greenwallet.response.Recharge;
import hu.garvolio.mobiljegyapp.R;

/** A bottle-deposit recharge in the green-wallet history. */
public class RechargeViewHolder extends GreenWalletRowHolder {

    public RechargeViewHolder(ViewGroup parent) {
        super(parent);
    }

    public void bind(Recharge recharge) {
        show(itemView.getContext().getString(R.string.lbl_green_wallet_recharge), recharge.getTimestamp(), "+", recharge.getAmount());
    }
}
