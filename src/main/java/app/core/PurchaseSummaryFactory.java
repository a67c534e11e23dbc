/*
 * Copies what the confirmation screen shows from the product and the purchase view model into
 * display strings, using the fragment only for resources. Optional parts stay empty. With no
 * selected id or wallet type the field is "". With no identifier, both identifier fields stay
 * null. With no route, routeText stays null, so hasRoute() returns false.
 */
package app.core;

import androidx.fragment.app.Fragment;

import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailItem;
import hu.garvolio.mobiljegyapp.R;

/** Builds the summary of the cart's purchase from the purchase view model. */
public class PurchaseSummaryFactory {
    public static PurchaseSummary create(Fragment fragment, ProductInfoDetailItem product, ProductPurchaseViewModel viewModel) {
        PurchaseSummary summary = new PurchaseSummary();
        summary.productName = product.getProductName();
        summary.quantity = String.valueOf(viewModel.getCartQuantity(product));
        // The total is read once, as the LiveData's current value, so the summary does not follow
        // later changes to it.
        summary.totalPrice = BalanceFormatter.format(viewModel.getTotalPrice().getValue()) + " " + fragment.getString(R.string.lbl_currency);
        summary.validityStart = viewModel.getSelectedId() != null ? DimensionUtils.formatDate("yyyy.MM.dd. HH:mm", viewModel.getSelectedId(), true) : "";
        summary.paymentMethod = viewModel.getWalletType() != null ? viewModel.getWalletType().getType().methodName : "";
        if (viewModel.getIdentifier().getValue() != null) {
            summary.identifierName = viewModel.getIdentifier().getValue().getIdentifierName();
            summary.identifierValue = viewModel.getIdentifierText().getValue();
        }
        if (product.getTransportDistanceDetails() != null) {
            summary.routeText = product.getTransportDistanceDetails().getDepartureStationName() + " - "
                    + product.getTransportDistanceDetails().getArrivalStationName();
        }
        return summary;
    }
}
