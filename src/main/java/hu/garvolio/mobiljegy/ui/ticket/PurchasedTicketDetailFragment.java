/*
 * Shows one purchased ticket, passed in as a serialized ProductDetailItem under the "data"
 * argument. onCreate obtains the view model through viewModelFactory. onCreateView inflates the
 * data-bound layout, hides the bottom navigation, wires the click handlers and starts the image,
 * QR code and product-info loads. The QR code comes from a token the activity requests: each
 * non-"LOADING" token value goes to QrCodeLoader, which answers through onCodeLoaded or onError.
 * The description is loaded either through the transport-distance path or by fetching product info
 * by id, and both paths end in showProductDescription.
 */
package hu.garvolio.mobiljegy.ui.ticket;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;

import hu.garvolio.mobiljegy.network.model.facadeelement.FacadeElementItem;
import hu.garvolio.mobiljegy.network.model.product.IdentifierItem;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailItem;
import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailList;
import hu.garvolio.mobiljegy.network.model.product.RequiredIdentifiers;
import hu.garvolio.mobiljegy.ui.dialog.CustomProgressDialog;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

import java.util.List;

import app.core.Analytics;
import app.core.AnalyticsEvents;
import app.core.BaseFragment;
import app.core.BindingAdapters;
import app.core.DimensionUtils;
import app.core.KeyboardUtils;
import app.core.PurchasedTicketViewModel;
import app.core.QrCodeLoader;
import app.core.Resource;
import app.core.ResourceErrorHandler;
import app.core.RetryAction;
import app.core.SessionProvider;
import app.core.TicketDetailBindingBase;
import app.core.ValueHolder;

public class PurchasedTicketDetailFragment extends BaseFragment implements QrCodeLoader.Callback {

  /**
   * Factory handed to ViewModelProviders in onCreate to build the PurchasedTicketViewModel.
   */
  public SessionProvider viewModelFactory;
  public TicketDetailBindingBase binding;
  public PurchasedTicketViewModel viewModel;
  public ProductDetailItem productDetail;
  /**
   * Bound into the layout as the logo and QR URLs; the observers in observeData set them once a
   * matching image entry appears.
   */
  public ValueHolder<String> ownerImageUrl = new ValueHolder<>();
  public ValueHolder<String> productImageUrl = new ValueHolder<>();
  /**
   * Holds the last token id passed to loadCode, which onShowCodeClicked forwards as "purchase_id".
   */
  public String purchaseId;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_purchased_ticket_detail, container, false);
    View root = binding.getRoot();
    ((MainActivity) requireActivity()).setBottomNavVisible(false);

    // Precondition: the arguments carry a ProductDetailItem under "data"; observeData and
    // bindTransport dereference it without a null check.
    productDetail = (ProductDetailItem) getArguments().getSerializable("data");

    binding.setFragment(this);
    binding.setProductDetailItem(productDetail);
    binding.setLogoUrl(ownerImageUrl);
    binding.setQrUrl(productImageUrl);

    binding.navigateUpButton.setOnClickListener(this::onNavigateUpClicked);
    binding.stornoButton.setOnClickListener(this::onStornoClicked);
    binding.repurchaseButton.setOnClickListener(this::onRepurchaseClicked);
    binding.errorView.setOnClickListener(this::onShowCodeClicked);
    binding.shareButton.setOnClickListener(this::onShareClicked);

    // Order: observeData starts the token and image observers, bindProductDetail fills the static
    // fields, and bindTransport starts the description load and shows the repurchase button.
    observeData();
    bindProductDetail(productDetail);
    bindTransport(productDetail);

    return root;
  }

  public final void observeData() {
    // The emitted collection is looked up by the ticket's owner id; with no entry for that id, the
    // logo URL stays unset.
    viewModel.getOwnerImages().observe(getViewLifecycleOwner(), facadeElementItems -> {
      FacadeElementItem ownerImage = facadeElementItems.get(productDetail.getOwnerId());
      if (ownerImage != null) {
        ownerImageUrl.set(ownerImage.getUrl());
      }
    });

    viewModel.getProductImages().observe(getViewLifecycleOwner(), facadeElementItems -> {
      FacadeElementItem productImage = facadeElementItems.get(productDetail.getProductId());
      if (productImage != null) {
        productImageUrl.set(productImage.getUrl());
      }
    });

    // Only tickets with a token id get a QR code. The activity is asked for a token by purchase
    // id, and its token LiveData then drives onCodeStateChanged. Without a token, the no-token
    // view replaces both the QR and loading views.
    if (productDetail.getTokenId() != null) {
      ((MainActivity) requireActivity()).requestToken(productDetail.getPurchaseId());
      ((MainActivity) requireActivity()).getTokenLiveData().observe(getViewLifecycleOwner(), this::onCodeStateChanged);
    } else {
      binding.noTokenView.setVisibility(View.VISIBLE);
      binding.qrCodeView.setVisibility(View.GONE);
      binding.loadingView.setVisibility(View.GONE);
    }
  }

  public final void dismissKeyboard() {
    KeyboardUtils.hideKeyboard(requireActivity());
  }

  public final void cancelPurchase() {
    // Shown for LOADING and INIT and dismissed on every other status.
    CustomProgressDialog dialog = new CustomProgressDialog(requireContext(), R.string.lbl_loading);
    // Observed with the fragment itself as owner, so the observer follows the fragment's lifecycle
    // rather than its view's.
    viewModel.cancelStorno(productDetail.getPurchaseId()).observe(this, resource -> {
      switch (resource.getStatus()) {
        case LOADING:
        case INIT:
          dialog.show();
          break;
        case SUCCESS:
          dialog.dismiss();
          Toast.makeText(requireContext(), getString(R.string.lbl_successful_storno), Toast.LENGTH_LONG).show();
          NavHostFragment.findNavController(this).popBackStack();
          break;
        case ERROR:
          dialog.dismiss();
          Toast.makeText(requireContext(), getString(R.string.lbl_unsuccessful_storno), Toast.LENGTH_LONG).show();
          ((MainActivity) requireActivity()).handleSessionResult(resource);
          break;
        case NETWORK:
          dialog.dismiss();
          ((MainActivity) requireActivity()).shakeConnectivityText();
          break;
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Scoped to this fragment, so the same view model is returned when the view is recreated.
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(PurchasedTicketViewModel.class);
  }

  public final void onShareClicked(View view) {
    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
    // Only the purchase id is shared, as plain text.
    String shareBody = productDetail.getPurchaseId();
    sharingIntent.setType("text/plain");
    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
    startActivity(Intent.createChooser(sharingIntent, getString(R.string.lbl_share)));
  }

  /**
   * A null token is ignored. errorView is hidden while loading because it doubles as the tap
   * target for the code screen, and onCodeLoaded or onError shows it again.
   */
  public final void loadCode(String tokenId) {
    if (tokenId != null) {
      binding.errorView.setVisibility(View.GONE);
      binding.loadingView.setVisibility(View.VISIBLE);
      QrCodeLoader.load(tokenId, this);
      purchaseId = tokenId;
    }
  }

  public final void showProductDescription(ProductInfoDetailItem selectedProductInfo) {
    if (selectedProductInfo != null) {
      String productShortDescription = selectedProductInfo.getProductShortDescription();
      String productDescription = selectedProductInfo.getProductDescription();
      binding.shortDescriptionView.setText(productShortDescription);

      // The long description is HTML and is rendered through BindingAdapters.setHtmlText.
      BindingAdapters.setHtmlText(binding.descriptionView, productDescription);
    }
    // Switches to child 1 even when selectedProductInfo is null, leaving the description fields as
    // they were.
    binding.contentSwitcher.setDisplayedChild(1);
  }

  public final void loadProductInfo(ProductDetailItem productDetail) {
    // The observer removes itself once a final state has been handled
    viewModel.productInfo.observe(getViewLifecycleOwner(), new Observer<Resource<ProductInfoDetailList>>() {
      @Override
      public void onChanged(Resource<ProductInfoDetailList> resource) {
        switch (resource.getStatus()) {
          case SUCCESS:
            // If no entry matches the product id, the description is not shown and the switcher
            // keeps its current child.
            ProductInfoDetailItem selectedProductInfo = findProductInfoDetail(resource.getData(), productDetail.getProductId());
            if (selectedProductInfo != null) {
              showProductDescription(selectedProductInfo);
            }
            viewModel.productInfo.removeObserver(this);
            break;
          case ERROR:
            viewModel.productInfo.removeObserver(this);
            ((MainActivity) requireActivity()).handleSessionResult(resource);
            showErrorSnackbar(resource.getError().getMessage());
            break;
          case NETWORK:
            viewModel.productInfo.removeObserver(this);
            ((MainActivity) requireActivity()).shakeConnectivityText();
            break;
        }
      }
    });
    // Precondition: getTransportDistanceDetails is non-null, which holds because only
    // bindTransport's non-null branch calls this.
    viewModel.loadTransportDistance(productDetail.getTransportDistanceDetails().getTransportLineId(),
        productDetail.getTransportDistanceDetails().getDepartureTransportStationId(),
        productDetail.getTransportDistanceDetails().getArrivalTransportStationId());
  }

  public final void onRepurchaseClicked(View view) {
    // When the app version is not supported, the update dialog is shown instead of navigating.
    if (((MainActivity) requireActivity()).versionSupported) {
      // Analytics failures are swallowed so they cannot stop the navigation below.
      try {
        Analytics.logEvent(AnalyticsEvents.REBUY, new Pair<>(AnalyticsEvents.Param.PRODUCT_NAME, productDetail.getProductName()),
            new Pair<>(AnalyticsEvents.Param.PRODUCT_ID, productDetail.getProductId()),
            new Pair<>(AnalyticsEvents.Param.SOURCE, "details"));
      } catch (Exception e) {
        // Analytics errors are ignored
      }
      Bundle bundle = new Bundle();
      // The same ProductDetailItem is handed to the purchase flow under the same "data" key.
      bundle.putSerializable("data", productDetail);
      NavHostFragment.findNavController(this).navigate(R.id.action_purchasedTicketDetailFragment_to_purchaseNavigation, bundle);
    } else {
      ((MainActivity) requireActivity()).showUpdateDialog();
    }
  }

  public final void onStornoClicked(View view) {
    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
    builder.setTitle(getString(R.string.lbl_storno_alert_title));
    builder.setMessage(getString(R.string.lbl_storno_alert_desc));
    // Confirming starts cancelPurchase, whose progress dialog takes over as this alert closes.
    builder.setPositiveButton(getString(R.string.lbl_storno), (dialog, which) -> {
      cancelPurchase();
      dialog.dismiss();
    });
    builder.setNegativeButton(getString(R.string.lbl_cancel), (dialog, which) -> {
      dialog.dismiss();
    });
    AlertDialog dialog = builder.create();
    dialog.show();
  }

  public final void onShowCodeClicked(View view) {
    Bundle bundle = new Bundle();
    // purchaseId is the token id from loadCode, or null if no code load has started.
    bundle.putString("purchase_id", purchaseId);
    NavHostFragment.findNavController(this).navigate(R.id.action_purchasedTicketDetailFragment_to_codeShowingFragment, bundle);
  }

  public final void showIdentifier(RequiredIdentifiers requiredIdentifiers) {
    // Only the first identifier is shown. A null object, null list or empty list hides the
    // container; with [A, B], the label reads A's name followed by ":".
    if (requiredIdentifiers != null && requiredIdentifiers.getIdentifier() != null && requiredIdentifiers.getIdentifier().size() != 0) {
      IdentifierItem identifierItem = requiredIdentifiers.getIdentifier().get(0);
      binding.identifierLabelView.setText(identifierItem.getIdentifierName() + ":");
      binding.identifierValueView.setText(identifierItem.getIdentifierValue());
      binding.identifierContainer.setVisibility(View.VISIBLE);
    } else {
      binding.identifierContainer.setVisibility(View.GONE);
    }
  }

  public final void bindValidity(ProductDetailItem productDetail) {
    if (productDetail.getValidityStart() != null) {
      // Start and end are both formatted with the end type, so getValidityInfo must be non-null
      // whenever either date is set.
      String validityStart = formatValidityDate(productDetail.getValidityInfo().getValidityEndType(), productDetail.getValidityStart());
      binding.validityStartView.setText(validityStart);
      binding.validityStartContainer.setVisibility(View.VISIBLE);
    } else {
      binding.validityStartContainer.setVisibility(View.GONE);
    }
    if (productDetail.getValidityEnd() != null) {
      String validityEnd = formatValidityDate(productDetail.getValidityInfo().getValidityEndType(), productDetail.getValidityEnd());
      binding.validityEndView.setText(validityEnd);
      binding.validityEndContainer.setVisibility(View.VISIBLE);
    } else {
      binding.validityEndContainer.setVisibility(View.GONE);
    }
    if (productDetail.getUsabilityEnd() != null) {
      // Usability end always uses minute precision, whatever the validity end type.
      String usabilityEnd = DimensionUtils.formatDate("yyyy.MM.dd. HH:mm", productDetail.getUsabilityEnd());
      binding.usabilityEndView.setText(usabilityEnd);
      binding.usabilityEndContainer.setVisibility(View.VISIBLE);
    } else {
      binding.usabilityEndContainer.setVisibility(View.GONE);
    }
  }

  public final void bindTransport(ProductDetailItem productDetail) {
    if (productDetail.getTransportDistanceDetails() != null) {
      // Reads the field rather than the parameter; the two are the same object when called from
      // onCreateView.
      binding.routeNameView.setText(this.productDetail.getTransportDistanceDetails().getRouteName());
      binding.routeNameView.setVisibility(View.VISIBLE);
      loadProductInfo(productDetail);
    } else {
      binding.routeNameView.setVisibility(View.GONE);
      CustomProgressDialog dialog = new CustomProgressDialog(requireContext(), R.string.lbl_loading);
      viewModel.fetchProductInfo(productDetail.getProductId()).observe(getViewLifecycleOwner(), resource -> {
        switch (resource.getStatus()) {
          case LOADING:
            dialog.show();
            break;
          case SUCCESS:
            dialog.dismiss();
            // Takes the first entry of the returned list, which must be non-empty, and stores it
            // in the view model before showing it.
            ProductInfoDetailItem item = resource.getData().getProductInfoDetail().getProductInfoDetail().get(0);
            viewModel.setSelectedProductInfo(item);
            showProductDescription(viewModel.getSelectedProductInfo());
            break;
          case ERROR:
            dialog.dismiss();
            ((MainActivity) requireActivity()).handleSessionResult(resource);
            ResourceErrorHandler.handle(resource, new RetryAction(this, resource));
            break;
          case NETWORK:
            dialog.dismiss();
            ((MainActivity) requireActivity()).shakeConnectivityText();
            break;
        }
      });
    }
    // The repurchase button is shown on both branches.
    binding.repurchaseButton.setVisibility(View.VISIBLE);
  }

  public final void bindProductDetail(ProductDetailItem productDetail) {
    if (productDetail != null) {
      // The status is translated by getLocalizedStatus, and the storno button is visible only when
      // the item allows storno.
      binding.ticketValidityView.setText(getLocalizedStatus(productDetail.getTicketValidity()));
      binding.stornoButton.setVisibility(productDetail.isStornoAvailable() ? View.VISIBLE : View.GONE);


      bindValidity(productDetail);

      showIdentifier(productDetail.getRequiredIdentifiers());
    }
  }

  public final String getLocalizedStatus(String validity) {
    // Matching ignores case; an unknown status such as "EXPIRED" is returned unchanged, and null
    // returns null.
    if ("VALID".equalsIgnoreCase(validity)) {
      return getString(R.string.lbl_valid);
    } else if ("INVALID".equalsIgnoreCase(validity)) {
      return getString(R.string.lbl_invalid);
    } else if ("FUTURE_VALID".equalsIgnoreCase(validity)) {
      return getString(R.string.lbl_not_yet_valid);
    } else if ("START_ON_VALIDATION".equalsIgnoreCase(validity)) {
      return getString(R.string.lbl_start_on_validation);
    } else if ("SUSPENDED".equalsIgnoreCase(validity)) {
      return getString(R.string.lbl_suspended);
    }
    return validity;
  }

  public final void onCodeStateChanged(String tokenId) {
    // "LOADING" is a sentinel that leaves the current view untouched; emitted values must be
    // non-null.
    if (!tokenId.equals("LOADING")) {
      loadCode(tokenId);
    }
  }

  public final String formatValidityDate(String endType, Long timestamp) {
    // SYSDATE gives "yyyy.MM.dd. HH:mm", END_OF_DAY drops the time, and any other type, null
    // included, gets the spaced format with seconds.
    if ("SYSDATE".equalsIgnoreCase(endType)) {
      return DimensionUtils.formatDate("yyyy.MM.dd. HH:mm", timestamp);
    } else if ("END_OF_DAY".equalsIgnoreCase(endType)) {
      return DimensionUtils.formatDate("yyyy.MM.dd.", timestamp);
    } else {
      return DimensionUtils.formatDate("yyyy. MM. dd. HH:mm:ss", timestamp);
    }
  }

  public final void showErrorSnackbar(String error) {
    Snackbar snackbar = Snackbar
        .make(requireView(), error, Snackbar.LENGTH_LONG);
    View view = snackbar.getView();
    view.setBackgroundResource(R.drawable.snackbar_error_background);
    snackbar.show();
  }

  public final ProductInfoDetailItem findProductInfoDetail(ProductInfoDetailList data, String productId) {
    ProductInfoDetailItem result = null;
    // Scans the whole list without breaking, so with duplicate ids the last case-insensitive match
    // wins; null is returned if none match.
    List<ProductInfoDetailItem> productInfoDetail = data.getProductInfoDetail().getProductInfoDetail();
    for (ProductInfoDetailItem productInfoDetailItem : productInfoDetail) {
      if (productInfoDetailItem.getProductId().equalsIgnoreCase(productId)) {
        result = productInfoDetailItem;
      }
    }
    return result;
  }

  public final void onNavigateUpClicked(View view) {
    NavHostFragment.findNavController(this).popBackStack();
  }

  @Override
  public void onCodeLoaded(Bitmap bitmap) {
    binding.qrCodeView.setImageBitmap(bitmap);
    binding.errorView.setVisibility(View.VISIBLE);
    binding.loadingView.setVisibility(View.GONE);
  }

  @Override
  public void onError(String message) {
    binding.errorView.setVisibility(View.VISIBLE);
    binding.loadingView.setVisibility(View.GONE);
  }
}
