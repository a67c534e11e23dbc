/*
 * Shows the products the user can buy as a searchable, sortable list and sends the chosen one to
 * the cart. Data comes from an activity-scoped ProductPurchaseViewModel: onCreate reads the
 * purchase source from the arguments and registers one set of LiveData observers. Each delivery
 * rebuilds the item list through buildAllItems or buildFilteredItems. The public transport path
 * also matches facade elements against the products to show an optional HTML distance panel in a
 * WebView. The transport path splits products into combined and normal tickets and, when both
 * kinds exist, lets a radio group switch between them. Selecting an item fills in station names,
 * adds it to the cart and navigates to the cart screen.
 */
package hu.garvolio.mobiljegy.ui.purchase.product;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.google.android.material.snackbar.Snackbar;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import hu.garvolio.mobiljegy.network.model.facadeelement.FacadeElementItem;
import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailItem;
import hu.garvolio.mobiljegy.network.model.product.TransportDistanceDetails;
import hu.garvolio.mobiljegy.ui.dialog.CustomProgressDialog;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.core.BaseFragment;
import app.core.DividerDecoration;
import app.core.FormBinding;
import app.core.ListMode;
import app.core.ProductComparator;
import app.core.ProductListItem;
import app.core.ProductPurchaseViewModel;
import app.core.ProductTypeMatcher;
import app.core.PurchaseSource;
import app.core.StationSearchParams;
import app.core.TicketFilter;
import app.core.ViewModelFactory;

public class ProductListFragment extends BaseFragment {

    /**
     * Scoped to the activity in onCreate, so other fragments of the same activity that request
     * this view model class get the same instance.
     */
    public ProductPurchaseViewModel viewModel;

    public FormBinding binding;
    /**
     * Wraps productAdapter; click listeners and event hooks go here, while item positions are
     * looked up through productAdapter.
     */
    public FastAdapter sectionAdapter;
    public ItemAdapter<ProductListItem> productAdapter;
    public CustomProgressDialog progressDialog;

    /**
     * Stays PUBLIC_TRANSPORT unless the "purchase_from" argument carries another value; it selects
     * both the observers and the header text.
     */
    public PurchaseSource purchaseSource = PurchaseSource.PUBLIC_TRANSPORT;
    /**
     * Only consulted when a product list holds both combined and normal tickets; it picks which
     * half is shown.
     */
    public TicketFilter ticketFilter = TicketFilter.COMBINED_TICKETS;

    /**
     * The last product list received, which the build methods also sort in place; it is null until
     * an observer delivers data.
     */
    public List<ProductInfoDetailItem> productInfoDetails = null;
    /**
     * Read only through its entries, to find a facade element whose target id matches a product's
     * owner id.
     */
    public HashMap<String, FacadeElementItem> facadeElements;

    /**
     * Holds the distance HTML with a body-style prefix; null means no distance panel is shown.
     */
    public String distanceInfoHtml;

    /**
     * Toggled by clicks on rootLayout; true shows the WebView and leaves the icon unrotated.
     */
    public boolean distanceExpanded = true;

    /**
     * Not assigned in this class; it must be set before onCreate runs, because onCreate passes it
     * to ViewModelProviders.
     */
    public ViewModelFactory viewModelFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(ProductPurchaseViewModel.class);
        // Cached data is cleared so a recreated fragment waits for fresh observer deliveries.
        productInfoDetails = null;
        facadeElements = null;
        productAdapter = new ItemAdapter<>();
        sectionAdapter = FastAdapter.with(productAdapter);
        if (getArguments() != null && getArguments().getSerializable("purchase_from") != null) {
            purchaseSource = (PurchaseSource) getArguments().getSerializable("purchase_from");
        }
        // The purchase source must be resolved before this call, because it chooses which
        // observers are registered; they use the fragment itself as lifecycle owner.
        observeData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup viewGroup,
                             Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_list, viewGroup, false);
        View view = binding.getRoot();

        // Needed so LiveData expressions in the layout update with the view's lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.backButton.setOnClickListener(this::onBackClick);
        // The group listener only restyles the options; the per-option click listeners rebuild the
        // list.
        binding.radioGroup.setOnCheckedChangeListener(this::onTicketTypeChanged);
        binding.secondRadioOption.setOnClickListener(this::onNormalTicketsClick);
        binding.radioOption.setOnClickListener(this::onCombinedTicketsClick);
        sectionAdapter.withOnClickListener(this::onProductSelected);
        binding.recyclerList.setAdapter(sectionAdapter);
        // Without an animator, expand and collapse toggles redraw the row at once.
        binding.recyclerList.setItemAnimator(null);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(getContext()));

        final DividerDecoration dividerItemDecoration = new DividerDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.dimen.margin_large);
        binding.recyclerList.addItemDecoration(dividerItemDecoration);

        // Flips only the tapped item and notifies just its position instead of the whole list.
        sectionAdapter.withEventHook(new ProductListItem.ToggleHook(item -> {
            item.toggleExpanded();
            sectionAdapter.notifyAdapterItemChanged(productAdapter.getAdapterPosition(item));
        }));


        // Case-insensitive substring match on the product name, e.g. the query "DAY" keeps "Day
        // pass" and "Weekday ticket".
        productAdapter.getItemFilter().withFilterPredicate((item, sequence) -> item.getProduct()
                .getProductName()
                .toLowerCase()
                .contains(sequence.toString().toLowerCase()
                ));

        // Flips the sort direction and rebuilds the list with the current search text applied
        binding.clearButton.setOnClickListener(v -> {
            // The XOR assignment writes the flipped flag back into the view model and yields the
            // new value, so true becomes false and the icon switches to the descending image.
            final boolean ascending = viewModel.sortAscending ^= true;
            binding.clearButton.setImageResource(ascending ? R.drawable.ic_reverse_asc : R.drawable.ic_reverse_desc);
            // The list is hidden while it is cleared and refilled, then shown again after
            // filtering.
            binding.recyclerList.setVisibility(View.INVISIBLE);
            productAdapter.clear();
            // Public transport shows every product, while other sources get the combined/normal
            // split.
            if (purchaseSource == PurchaseSource.PUBLIC_TRANSPORT) {
                productAdapter.set(buildAllItems(productInfoDetails));
            } else {
                productAdapter.set(buildFilteredItems(productInfoDetails));
            }
            // The current search text is reapplied because set() replaces the items the earlier
            // filter was run on.
            productAdapter.filter(binding.inputField.getText().toString());
            binding.recyclerList.setVisibility(View.VISIBLE);
        });

        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence text, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Filters on every edit, using the same name predicate as above.
                productAdapter.filter(editable.toString());
            }
        });

        // Colour value 0 is fully transparent, so the container background shows through the
        // WebView.
        binding.webView.setBackgroundColor(0);
        // Runs after the binding exists, since the header writes into bound views.
        bindHeader();
        setupDistanceToggle();
        return view;
    }

    @Override
    public void onResume() {
        // Hides the bottom navigation while this screen is in front; the cast requires
        // MainActivity as the host.
        super.onResume();
        ((MainActivity) getActivity()).setBottomNavVisible(false);
    }

    public final void onBackClick(View view) {
        NavHostFragment.findNavController(this).navigateUp();
    }

    public final void onCombinedTicketsClick(View view) {
        this.ticketFilter = TicketFilter.COMBINED_TICKETS;
        productAdapter.set(buildFilteredItems(productInfoDetails));
    }

    public final void onNormalTicketsClick(View view) {
        this.ticketFilter = TicketFilter.NORMAL_TICKETS;
        productAdapter.set(buildFilteredItems(productInfoDetails));
    }

    /**
     * Keeps both options in step: whichever id was checked is marked checked and blue, and the
     * other is unchecked and white.
     */
    public final void onTicketTypeChanged(RadioGroup group, int checkedId) {
        final boolean check = binding.secondRadioOption.getId() == checkedId;
        binding.secondRadioOption.setChecked(check);
        final Resources resources = getResources();
        binding.secondRadioOption.setTextColor(check ? resources.getColor(R.color.blueColor) : resources.getColor(R.color.white));
        binding.radioOption.setChecked(!check);
        binding.radioOption.setTextColor(check ? getResources().getColor(R.color.white) : getResources().getColor(R.color.blueColor));
    }

    /**
     * Returns false for every item, so the click is not reported as consumed.
     */
    public boolean onProductSelected(View v, IAdapter adapter, IItem item, int position) {
        if (item instanceof ProductListItem) {
            // The view model is reset before the selected product is added to the cart and its
            // validity info is set.
            viewModel.reset();
            final ProductListItem productItem = (ProductListItem) item;
            final ProductInfoDetailItem product = productItem.getProduct();
            // Station names are written into the product's own distance details only when both the
            // details and the search params exist.
            if (product.getTransportDistanceDetails() != null && viewModel.searchParams.getValue() != null) {
                final StationSearchParams searchParams = viewModel.searchParams.getValue();
                product.getTransportDistanceDetails().setDepartureStationName(searchParams.getDepartureStation().getName());
                product.getTransportDistanceDetails().setArrivalStationName(searchParams.getArrivalStation().getName());
            }
            viewModel.addCartItem(product);
            viewModel.setValidityInfo(productItem.getProduct().getValidityInfo());
            NavHostFragment.findNavController(this).navigate(R.id.action_productListFragment_to_cartFragment);
        }
        return false;
    }

    public final void bindHeader() {
        // Starts hidden; buildFilteredItems shows it only when both ticket kinds are present.
        binding.radioGroup.setVisibility(View.GONE);

        switch (purchaseSource) {
            case PUBLIC_TRANSPORT:
                // Assumes the selected city LiveData already holds a value.
                binding.titleText.setText(viewModel.getSelectedCity().getValue().getCityName());
                break;
            case TRANSPORT:
                binding.subtitleText.setText(R.string.local_railway_selected_line);
                break;
        }
        binding.contentLayout.setVisibility(View.GONE);
        // The distance HTML lives in a field, so a rebuilt view reloads it and restores the
        // expanded or collapsed state.
        if (distanceInfoHtml != null) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.webView.loadData(distanceInfoHtml, "text/html", null);
            updateDistanceVisibility();
        }
    }

    public final void setupDistanceToggle() {
        // Any click on rootLayout flips the panel between expanded and collapsed.
        binding.rootLayout.setOnClickListener(v -> {
            distanceExpanded = !distanceExpanded;
            updateDistanceVisibility();
        });
    }

    public final void updateDistanceInfo() {
        // The code "en" selects the English distance text; any other code selects the Hu variant.
        final String language = viewModel.getCartSummary().getCode();
        // Keeps facade elements that have text in the chosen language and target the owner id of
        // some product, then takes the first. With a null map or a null product list there is no
        // match. HashMap order is unspecified, so if several elements qualify, which one is used
        // is not fixed.
        Stream.ofNullable(facadeElements)
                .filter(entry -> entry.getValue().getUiViewData() != null
                        && (language.equals("en")
                        ? entry.getValue().getUiViewData().getDistanceInfoEn() != null
                        : entry.getValue().getUiViewData().getDistanceInfoHu() != null))
                .filter(entry -> Stream.ofNullable(productInfoDetails)
                        .anyMatch(product -> product
                                .getOwnerId()
                                .equals(entry
                                        .getValue()
                                        .getTargetElementId()
                                ))
                )
                .findFirst()
                .ifPresentOrElse(optFacadeProduct -> {
                    distanceInfoHtml = language.equals("en") ?
                            optFacadeProduct.getValue().getUiViewData().getDistanceInfoEn()
                            : optFacadeProduct.getValue().getUiViewData().getDistanceInfoHu();
                    // Removes the default body margins of the WebView
                    distanceInfoHtml = "<body style=\"margin: 0; padding: 0\">" + distanceInfoHtml;
                    binding.webView.loadData(distanceInfoHtml, "text/html", null);
                    binding.contentLayout.setVisibility(View.VISIBLE);
                }, () -> {
                    // With no match the panel is hidden and the WebView emptied, so stale distance
                    // text does not remain.
                    distanceInfoHtml = null;
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.webView.loadData("", "text/html", null);

                });
    }

    /**
     * The icon rotation mirrors the state: 0 degrees when the panel is open, 180 when it is
     * closed.
     */
    public final void updateDistanceVisibility() {
        if (distanceExpanded) {
            binding.webView.setVisibility(View.VISIBLE);
            binding.iconImage.setRotation(0);
        } else {
            binding.iconImage.setRotation(180);
            binding.webView.setVisibility(View.GONE);
        }
    }

    public final void observeData() {
        // Only these two sources register observers; any other value leaves the fragment without
        // data.
        switch (purchaseSource) {
            case TRANSPORT:
                observeTransport();
                break;
            case PUBLIC_TRANSPORT:
                observePublicTransport();
                break;
        }

    }

    public final void observeTransport() {
        // A single dialog serves every load status, so each terminal status dismisses it.
        progressDialog = new CustomProgressDialog(getContext(), R.string.lbl_loading);
        viewModel.productInfoResult.observe(this, result -> {
            switch (result.getStatus()) {
                case LOADING:
                    progressDialog.show();
                    break;
                case SUCCESS:
                    progressDialog.dismiss();
                    productInfoDetails = result.getData().getProductInfoDetail().getProductInfoDetail();
                    productAdapter.set(buildFilteredItems(productInfoDetails));
                    break;
                case ERROR:
                    progressDialog.dismiss();
                    ((MainActivity) getActivity()).handleSessionResult(result);
                    showErrorSnackbar(result.getError().getMessage());
                    break;
                case NETWORK:
                    progressDialog.dismiss();
                    ((MainActivity) getActivity()).shakeConnectivityText();
                    break;

            }
        });
        // Both this observer and the search params observer write titleText, so whichever fires
        // last sets the title.
        viewModel.selectedLine.observe(this, line -> {
            if (line != null) {
                binding.titleText.setText(line.getLineName());
            }
        });
        viewModel.searchParams.observe(this, new Observer<StationSearchParams>() {
            @Override
            public void onChanged(StationSearchParams result) {
                // Unlike the line observer, this one does not check for null before reading the
                // title.
                binding.titleText.setText(result.getTitle());
            }
        });
    }

    public final void observePublicTransport() {
        // Each delivery replaces the cache, rebuilds the full list and recomputes the distance
        // panel against the new products.
        viewModel.getProductDetailsResult().observe(this, productDetailsData -> {
            productInfoDetails = productDetailsData;
            productAdapter.clear();
            productAdapter.set(buildAllItems(productDetailsData));
            updateDistanceInfo();
        });

        // Items are built with these LiveData sources, so a change only needs the rows rebound,
        // not rebuilt.
        viewModel.getFacadeElementsSource().observe(this, productDetailsData -> {
            sectionAdapter.notifyAdapterDataSetChanged();
        });


        viewModel.getFacadeElements().observe(this, facadeElementsData -> {
            sectionAdapter.notifyAdapterDataSetChanged();
        });

        viewModel.getFacadeElementsHolder().observe(this, facadeElementsData -> {
            // New facade elements can change which distance text matches, so the panel is
            // recomputed.
            facadeElements = facadeElementsData;
            updateDistanceInfo();
        });

    }

    /**
     * Keeps products matching the view model's product type (none if that type is null) and splits
     * them by the isCombined flag of their distance details. If both kinds exist, the radio group
     * shows and ticketFilter picks one kind: 2 combined and 3 normal with the default filter gives
     * the 2 combined. If only one kind exists, it is all returned, normal ones before combined.
     */
    public final List<ProductListItem> buildFilteredItems(List<ProductInfoDetailItem> products) {

        final List<ProductListItem> rawProducts = new ArrayList<>();
        final List<ProductListItem> combined = new ArrayList<>();
        final List<ProductListItem> finalList = new ArrayList<>();

        // Sorts the caller's list in place, so productInfoDetails itself is reordered.
        Collections.sort(products, new ProductComparator(viewModel.sortAscending));
        final boolean isGreenWalletEnabled = viewModel.isGreenWalletEnabled();
        Stream.of(products).forEach(p -> {
            if (viewModel.getProductType() != null && ProductTypeMatcher.matches(viewModel.getProductType(), p)) {

                // The green wallet flag is set only when the feature is enabled and the product is
                // marked as a green wallet product.
                final boolean isGreenWalletProduct = isGreenWalletEnabled && p.getGreenWltProduct();

                final TransportDistanceDetails transportDistanceDetails = p.getTransportDistanceDetails();

                if (transportDistanceDetails != null && p.getTransportDistanceDetails().isCombined()) {
                    combined.add(new ProductListItem(p, viewModel.getFacadeElementsSource(), viewModel.getFacadeElements(), isGreenWalletProduct));
                } else {
                    rawProducts.add(new ProductListItem(p, viewModel.getFacadeElementsSource(), viewModel.getFacadeElements(), isGreenWalletProduct));
                }
            }
        });

        // No matching product opens the blocking dialog and returns an empty list.
        if (combined.isEmpty() && rawProducts.isEmpty()) {
            showEmptyProductDialog();
        } else if (!combined.isEmpty() && !rawProducts.isEmpty()) {
            binding.radioGroup.setVisibility(View.VISIBLE);
            switch (ticketFilter) {
                case NORMAL_TICKETS:
                    finalList.addAll(rawProducts);
                    break;
                case COMBINED_TICKETS:
                    finalList.addAll(combined);
                    break;
            }
        } else {
            binding.radioGroup.setVisibility(View.GONE);
            finalList.addAll(rawProducts);
            finalList.addAll(combined);
        }

        return finalList;
    }

    /**
     * No product-type filtering and no empty-list dialog; every product becomes an item, in the
     * sorted order.
     */
    public final List<ProductListItem> buildAllItems(List<ProductInfoDetailItem> products) {
        final List<ProductListItem> allItems = new ArrayList<>();
        Collections.sort(products, new ProductComparator(viewModel.sortAscending));
        final boolean isGreenWalletEnabled = viewModel.isGreenWalletEnabled();
        Stream.of(products)
                .forEach(p -> allItems.add(new ProductListItem(p, viewModel.getFacadeElementsSource(), viewModel.getFacadeElements(), isGreenWalletEnabled && p.getGreenWltProduct())));
        return allItems;
    }


    public final void showErrorSnackbar(final String message) {
        // requireView throws an IllegalStateException if the fragment currently has no view.
        final Snackbar snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundResource(R.drawable.snackbar_error_background);
        snackbar.show();
    }

    public final void showEmptyProductDialog() {
        String message = getString(R.string.local_railway_label_empty_product_list);

        // PASSES keeps the default message; only TICKETS switches to the extra-ticket text.
        if (ListMode.PASSES == viewModel.getProductType()) {
            message = getString(R.string.local_railway_label_empty_product_list);
        } else if (ListMode.TICKETS == viewModel.getProductType()) {
            message = getString(R.string.local_railway_label_extra_ticket_needed);
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The dialog cannot be dismissed, so its only exit is the button that navigates back to
        // change stations.
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.lbl_attention));
        builder.setPositiveButton(R.string.local_railway_change_stations, (dialog, which) -> {
            dialog.dismiss();
            NavHostFragment.findNavController(this).navigateUp();
        });
        builder.setMessage(message);

        builder.show();
    }
}
