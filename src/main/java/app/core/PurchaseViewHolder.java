package app.core;

import android.view.ViewGroup;

import hu.garvolio.mobiljegy.network.model.greenwallet.response.Purchase;

/** A ticket bought from the green wallet, in its history. */
public class PurchaseViewHolder extends GreenWalletRowHolder {

    public PurchaseViewHolder(ViewGroup parent) {
        super(parent);
    }

    public void bind(Purchase purchase) {
        show(purchase.getProductName(), purchase.getPurchaseDate(), "-", purchase.getCostInfo());
    }
}
