/*
 * Shows one past ticket in full, with its QR code, and offers to buy it again. The ticket arrives
 * in the "data" argument. onCreateView fills the views at once, listens to the shared
 * TicketViewModel for the owner and product logos, and starts loading a QR image from the purchase
 * id. When the view model already holds a token for the purchase, a new token is requested and the
 * QR code is redrawn from a token plus a one-digit flag, chosen by how the request ended.
 * QrCodeLoader reports back through onCodeLoaded or onError, and both end the loading state.
 */
package hu.garvolio.mobiljegy.ui.ticket.history;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import hu.garvolio.mobiljegy.network.model.facadeelement.FacadeElementItem;
import hu.garvolio.mobiljegy.network.model.product.GetNewTokenResponse;
import hu.garvolio.mobiljegy.network.model.product.IdentifierItem;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.network.model.product.RequiredIdentifiers;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

import java.util.ArrayList;
import java.util.List;

import app.core.Analytics;
import app.core.ReasonCode;
import app.core.QrCodeLoader;
import app.core.SessionProvider;
import app.core.AnalyticsEvents;
import app.core.TicketViewModel;
import app.core.DimensionUtils;
import app.core.ValidationErrorListener;
import app.core.BaseFragment;
import app.core.Resource;
import app.core.BalanceFormatter;
import app.core.ErrorHandler;

public class HistoryTicketDetails extends BaseFragment implements QrCodeLoader.Callback {

    @BindView(R.id.product_name)
    public TextView productName;
    @BindView(R.id.validity_start_text)
    public TextView validityStartText;
    @BindView(R.id.validity_start_info_text)
    public TextView validityStartInfoText;
    @BindView(R.id.validity_end_text)
    public TextView validityEndText;
    @BindView(R.id.validity_end_container)
    public LinearLayout validityEndContainer;
    @BindView(R.id.required_identifier_container)
    public LinearLayout requiredIdentifierContainer;
    @BindView(R.id.id_text)
    public TextView idText;
    @BindView(R.id.date_text)
    public TextView dateText;
    @BindView(R.id.cost_text)
    public TextView costText;
    @BindView(R.id.status_text)
    public TextView statusText;
    @BindView(R.id.item_logo)
    public ImageView itemLogo;
    @BindView(R.id.owner_logo)
    public ImageView ownerLogo;
    @BindView(R.id.qr_container)
    public RelativeLayout qrContainer;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.qr_code)
    public ImageView qrCodeView;
    @BindView(R.id.route)
    public TextView routeText;
    @BindView(R.id.identifier_name_text)
    public TextView identifierNameText;
    @BindView(R.id.identifier_value_text)
    public TextView identifierValueText;
    /**
     * Passed as the factory to ViewModelProviders when the shared TicketViewModel is obtained.
     */
    public SessionProvider viewModelFactory;
    public TicketViewModel viewModel;
    /**
     * The ticket on screen. It is read from the arguments once in onCreateView and used by every
     * later step, including rebuy.
     */
    public ProductDetailItem productDetail;
    /**
     * It holds the last string passed to showQrCode, which is a token with its flag digit. It
     * stays null until a token is shown, and onQrCodeClicked passes its current value to the code
     * screen under "purchase_id".
     */
    public String purchaseId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View layout = inflater
            .inflate(R.layout.fragment_history_ticket_details, container, false);

        ButterKnife.bind(this, layout);

        // Expects the Serializable that HistoryFragment.openTicketDetails stores under the "data"
        // key.
        productDetail = (ProductDetailItem) getArguments().getSerializable("data");

        // The view model is activity-scoped, as in HistoryFragment, so the element maps and stored
        // tokens are the same ones the list uses.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(TicketViewModel.class);

        List<ProductDetailItem> productDetails = new ArrayList<>();
        productDetails.add(productDetail);

        // The observers are registered first so logos appear as soon as the maps exist.
        // showProductDetails then starts the first QR load from the purchase id.
        observeViewModel();

        showProductDetails(productDetail);

        // A refreshed token is requested only when one is already stored for this purchase.
        // Otherwise the QR code stays the one built from the purchase id. The response is observed
        // with the fragment itself as lifecycle owner.
        if (viewModel.getToken(productDetail.getPurchaseId()) != null) {
            viewModel.requestNewToken(productDetail.getPurchaseId())
                .observe(this, this::handleTokenResponse);
        }

        return layout;
    }

    public final void observeViewModel() {
        viewModel.getOwnerElements()
            .observe(getViewLifecycleOwner(), map -> {
                // The map is keyed by owner id. When there is no entry, the logo view is left
                // unchanged.
                final FacadeElementItem ownerElement = map.get(productDetail.getOwnerId());

                if (ownerElement != null) {
                    Glide.with(requireContext())
                        .load(ownerElement.getUrl())
                        .into(ownerLogo);
                }
            });

        viewModel.getProductElements()
            .observe(getViewLifecycleOwner(), map -> {
                final FacadeElementItem productElement = map
                    .get(productDetail.getProductId());

                if (productElement != null) {
                    Glide.with(requireContext())
                        .load(productElement.getUrl())
                        .into(itemLogo);
                }
            });

        // The route is optional. Without distance details, the route line is hidden.
        if (productDetail.getTransportDistanceDetails() != null) {
            routeText.setText(productDetail.getTransportDistanceDetails().getRouteName());
            routeText.setVisibility(View.VISIBLE);
        } else {
            routeText.setVisibility(View.GONE);
        }
    }

    /**
     * Every outcome except LOADING ends in showQrCode with one flag digit appended. The digit is 1
     * after a new token, 1 when the server refuses a token change as too frequent, and 0 for any
     * other error or no network. Example: a stored token T refused as too frequent gives "T1".
     */
    public final void handleTokenResponse(Resource<GetNewTokenResponse> r) {
        switch (r.getStatus()) {
            case LOADING:
                break;
            case SUCCESS:
                String newToken = r.getData().getTokenId();

                // The token is saved before it is shown, so later error responses fall back to
                // this newest token.
                viewModel.saveToken(productDetail.getPurchaseId(), newToken);

                // Show with a trailing "1" flag
                showQrCode(newToken + "1");
                break;
            case ERROR:
                ErrorHandler.handle(r, new ValidationErrorListener() {
                    @Override
                    public void onReasonCode(ReasonCode rc) {
                        String token = viewModel.getToken(productDetail.getPurchaseId());
                        String force = rc == ReasonCode.TOO_FREQUENT_TOKEN_CHANGE ? "1" : "0";
                        showQrCode(token + force);
                    }

                    @Override
                    public void onOtherError() {
                        showQrCode(viewModel.getToken(productDetail.getPurchaseId()) + "0");
                    }
                });

                break;
            case NETWORK:
                showQrCode(viewModel.getToken(productDetail.getPurchaseId()) + "0");
                break;
        }
    }

    public final void showProductDetails(ProductDetailItem item) {

        if (item != null) {
            productName.setText(item.getProductName());

            // A refunded ticket hides the validity end and reuses the start slot for the refund
            // time, under its own label.
            if (item.isStorno()) {
                validityEndContainer.setVisibility(View.GONE);
                statusText.setText(R.string.lbl_refunded_status);
                validityStartText.setText(
                    DimensionUtils
                        .formatDate("yyyy.MM.dd. HH:mm", item.getStornoDate())
                );
                validityStartInfoText.setText(getString(R.string.lbl_refunded_date_w_colon));
            } else {
                // The same status rule as the history rows: a start type other than
                // "BY_VALIDATION" shows as expired.
                int statusText = !"BY_VALIDATION"
                    .equalsIgnoreCase(item.getValidityInfo().getValidityStartType())
                    ? R.string.lbl_expired_status : R.string.lbl_used_status;

                this.statusText.setText(getString(statusText));

                this.validityStartText.setText(
                    DimensionUtils
                        .formatDate("yyyy.MM.dd. HH:mm", item.getValidityStart())
                );
                this.validityStartInfoText.setText(getString(R.string.lbl_start_of_validity));

                validityEndText.setText(
                    DimensionUtils
                        .formatDate("yyyy.MM.dd. HH:mm", item.getValidityEnd())
                );
                validityEndContainer.setVisibility(View.VISIBLE);
            }

            showRequiredIdentifiers(item.getRequiredIdentifiers());

            idText.setText(item.getPurchaseId());

            dateText.setText(
                DimensionUtils
                    .formatDate("yyyy.MM.dd. HH:mm", item.getPurchaseDate())
            );

            // The cost from BalanceFormatter, followed by a space and the currency label.
            costText.setText(BalanceFormatter.format(item.getCostInfo()) + " "
                + getString(R.string.lbl_currency));

            // The first QR code is drawn from the plain purchase id. A later token response may
            // replace it.
            loadQrCode(item.getPurchaseId());
        }
    }

    public final void showRequiredIdentifiers(RequiredIdentifiers requiredIdentifiers) {

        if (requiredIdentifiers != null && requiredIdentifiers.getIdentifier() != null
            && requiredIdentifiers
            .getIdentifier().size() != 0) {
            // Only the first identifier is shown, even when the list holds more than one.
            IdentifierItem identifierItem = (IdentifierItem) requiredIdentifiers.getIdentifier().get(0);

            identifierNameText.setText(identifierItem.getIdentifierName());
            identifierValueText.setText(identifierItem.getIdentifierValue());

            requiredIdentifierContainer.setVisibility(View.VISIBLE);
        } else {
            requiredIdentifierContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the QR view and shows the progress bar until onCodeLoaded or onError is called.
     */
    public final void loadQrCode(String token) {
        qrCodeView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        QrCodeLoader.load(token, this);
    }

    /**
     * A null string is ignored. Otherwise it loads like loadQrCode and also records the string for
     * onQrCodeClicked.
     */
    public final void showQrCode(String token) {
        if (token != null) {
            qrCodeView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            QrCodeLoader.load(token, this);

            purchaseId = token;
        }
    }

    @OnClick
    public void onBackClicked() {
        NavHostFragment.findNavController(this)
            .navigateUp();
    }

    @OnClick
    public void onQrCodeClicked() {
        Bundle args = new Bundle();
        args.putString("purchase_id", purchaseId);
        NavHostFragment.findNavController(this)
            .navigate(R.id.action_historyTicketDetails_to_codeShowingFragment, args);
    }

    @OnClick
    public void onRebuyClicked() {
        // Unsupported app versions get the update dialog instead of the purchase flow.
        if (((MainActivity) requireActivity()).versionSupported) {
            // Any exception from analytics is swallowed, so logging cannot stop the navigation
            // below.
            try {
                Analytics.logEvent(AnalyticsEvents.REBUY,
                    new Pair(AnalyticsEvents.Param.PRODUCT_NAME, productDetail.getProductName()),
                    new Pair(AnalyticsEvents.Param.PRODUCT_ID, productDetail.getProductId()),
                    new Pair(AnalyticsEvents.Param.SOURCE, "history"));
            } catch (Exception ignore) {

            }

            Bundle args = new Bundle();
            // The purchase flow receives the same ticket object under the same "data" key this
            // screen received.
            args.putSerializable("data", productDetail);

            NavHostFragment.findNavController(this)
                .navigate(R.id.action_historyTicketDetails_to_purchaseNavigation, args);
        } else {
            ((MainActivity) requireActivity()).showUpdateDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).setBottomNavVisible(true);
    }

    /**
     * Ends the loading state without setting a bitmap, so the QR view shows whatever image it held
     * before.
     */
    @Override
    public void onError(String errorMessage) {
        qrCodeView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCodeLoaded(Bitmap code) {
        // Replaces the spinner with the decoded QR bitmap, whether it came from the purchase id or
        // from a token.
        qrCodeView.setImageBitmap(code);
        qrCodeView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }
}
