/*
 * Handles a refused device assignment and is built from the screen, the ticket and the response. A
 * known reason code is logged under its enum name and shown with that reason's message resource.
 * Any other failure is logged as "assignFailed" and shows the response's error message, or null
 * when the response carries no error.
 */
package core;

import app.core.ReasonCode;
import app.core.Resource;
import app.core.ValidationErrorListener;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.ui.ticket.ActivePurchasesFragment;

/** Moving a ticket to this device was refused: the failure is logged with its reason and shown. */
public class AssignDeviceRetry implements ValidationErrorListener {

    private final ActivePurchasesFragment fragment;
    private final ProductDetailItem item;
    private final Resource<?> response;

    public AssignDeviceRetry(ActivePurchasesFragment fragment, ProductDetailItem item, Resource<?> response) {
        this.fragment = fragment;
        this.item = item;
        this.response = response;
    }

    @Override
    public void onError(ReasonCode reason) {
        ActivePurchasesFragment.logAssignFailureFor(fragment, item, reason.name());
        ActivePurchasesFragment.showErrorFor(fragment, fragment.getString(reason.messageResId()));
    }

    @Override
    public void onFailure() {
        ActivePurchasesFragment.logAssignFailureFor(fragment, item, "assignFailed");
        ActivePurchasesFragment.showErrorFor(fragment, response.getError() == null ? null : response.getError().getMessage());
    }
}
