package core;

import app.core.ReasonCode;
import app.core.Resource;
import app.core.ValidationErrorListener;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.ui.ticket.ActivePurchasesFragment;

/**
 * The status check before moving a ticket to this device was refused: a known reason is shown;
 * without one the status is unknown, and the move itself is tried.
 */
public class AssignRetry implements ValidationErrorListener {

    private final ActivePurchasesFragment fragment;
    private final ProductDetailItem item;
    private final Resource<?> response;

    public AssignRetry(ActivePurchasesFragment fragment, ProductDetailItem item, Resource<?> response) {
        this.fragment = fragment;
        this.item = item;
        this.response = response;
    }

    @Override
    public void onError(ReasonCode reason) {
        ActivePurchasesFragment.showErrorFor(fragment, fragment.getString(reason.messageResId()));
    }

    @Override
    public void onFailure() {
        ActivePurchasesFragment.assignToDeviceFor(fragment, item);
    }
}
