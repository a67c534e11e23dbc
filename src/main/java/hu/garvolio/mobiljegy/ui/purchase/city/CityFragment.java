/*
 * Runs the city purchase screen: a two-column grid of tags and a horizontal row of products for
 * the selected city, both fed from the activity-scoped ProductPurchaseViewModel. Changing the city
 * reloads its products. A tag leads to route settings or the product list, and a clicked product,
 * or one passed in the "data" argument for a rebuy, is loaded in detail, made the single cart
 * item, and leads to the cart. Every load returns a LiveData of Resource whose status drives a
 * progress dialog, MainActivity's session and connectivity handling, or ResourceErrorHandler.
 * viewModel must be set in onCreate before onCreateView binds it, and loading starts in
 * onViewCreated.
 */
package hu.garvolio.mobiljegy.ui.purchase.city;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.google.android.material.snackbar.Snackbar;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;

import hu.garvolio.mobiljegy.network.model.city.response.ProductCityItem;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailItem;
import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailList;
import hu.garvolio.mobiljegy.network.model.product.TagItem;
import hu.garvolio.mobiljegy.ui.authentication.AuthenticationActivity;
import hu.garvolio.mobiljegy.ui.dialog.CustomProgressDialog;
import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.Analytics;
import app.core.BaseFragment;
import app.core.FragmentCityBinding;
import app.core.GridSpacingItemDecoration;
import app.core.KeyboardUtils;
import app.core.LoadCitiesErrorAction;
import app.core.LoadCityProductsErrorAction;
import app.core.LoadProductDetailErrorAction;
import app.core.LoadPurchasesErrorAction;
import app.core.ProductEvent;
import app.core.ProductListItem;
import app.core.ProductPurchaseViewModel;
import app.core.Resource;
import app.core.ResourceErrorHandler;
import app.core.ResourceStatus;
import app.core.SpaceItemDecoration;
import app.core.TagEvent;
import app.core.TagListItem;
import app.core.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class CityFragment extends BaseFragment {

    /**
     * Must be set before onCreate, where it is passed to ViewModelProviders; this class never
     * assigns it.
     */
    public ViewModelFactory viewModelFactory;
    public FragmentCityBinding binding;
    public ProductPurchaseViewModel viewModel;
    /**
     * Each ItemAdapter holds the items, and its FastAdapter wrapper is what the RecyclerView gets.
     * All four are built in onCreate, so they persist when the view is recreated.
     */
    public FastAdapter tagAdapterWrapper;
    public FastAdapter productAdapterWrapper;
    public ItemAdapter<TagListItem> tagAdapter;
    public ItemAdapter<ProductListItem> productAdapter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so PurchasePasswordConfirmFragment and other fragments of that
        // activity share this instance.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(ProductPurchaseViewModel.class);

        // The key is checked before the cast. When an item was passed, it is stored as the product
        // detail and opened at once, and that stored detail later makes updateButtons show the
        // rebuy label.
        if (getArguments() != null && getArguments().get("data") != null) {
            final ProductDetailItem productDetailItem = (ProductDetailItem) getArguments().getSerializable("data");
            viewModel.setProductDetail(productDetailItem);
            trackAndOpenProduct(productDetailItem);
        }

        tagAdapter = new ItemAdapter<>();
        tagAdapterWrapper = FastAdapter.with(tagAdapter);
        productAdapter = new ItemAdapter<>();
        productAdapterWrapper = FastAdapter.with(productAdapter);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_city, container, false);
        // Using the view's lifecycle owner lets layout expressions that read viewModel LiveData
        // update only while the view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.cityButton.setOnClickListener(this::onCityListClick);

        binding.tagRecyclerView.setAdapter(tagAdapterWrapper);
        // The tag and product handlers both return false, so FastAdapter treats the click as not
        // consumed.
        tagAdapterWrapper.withOnClickListener((OnClickListener<IItem>) this::onTagClick);

        // Tags go two per row, spaced by margin_large through GridSpacingItemDecoration.
        binding.tagRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2,
                GridLayoutManager.VERTICAL, false));
        final int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.margin_large);
        binding.tagRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spacingInPixels));

        binding.productRecyclerView.setAdapter(productAdapterWrapper);
        final SpaceItemDecoration decoration = new SpaceItemDecoration(getActivity(), 0,
                R.dimen.margin_large);
        binding.productRecyclerView.addItemDecoration(decoration);
        productAdapterWrapper.withOnClickListener((OnClickListener<IItem>) this::onProductClick);

        binding.productRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));

        binding.loginButton.setOnClickListener(this::onLoginClick);
        return binding.getRoot();
    }

    public final void onCityListClick(final View v) {
        NavHostFragment.findNavController(this)
                .navigate(R.id.action_cityFragment_to_cityListFragment);
    }

    /**
     * Items other than TagListItem are ignored. The tag is always stored as the selection. A tag
     * with a suburban product type clears the earlier selection and sets that type before opening
     * route settings, and any other tag opens the product list.
     */
    public boolean onTagClick(final View v, final IAdapter adapter,
                              final IItem clickedItem, final int position) {
        if (clickedItem instanceof TagListItem) {
            final TagItem tagItem = ((TagListItem) clickedItem).getTagItem();

            try {
                Analytics.logEvent(TagEvent.EVENT_NAME,
                        new Pair<String, String>(
                                TagEvent.Params.NAME,
                                tagItem.getName()));
            } catch (final Exception e) {
                // analytics failures must not block the selection
            }

            viewModel.setSelectedTag(tagItem);

            if (tagItem.getSuburbanProductType() != null) {
                viewModel.clearSelection();
                viewModel.setProductType(tagItem.getSuburbanProductType());
                NavHostFragment.findNavController(this)
                        .navigate(R.id.action_cityFragment_to_transportRouteSettingsFragment);
            } else {
                NavHostFragment.findNavController(this)
                        .navigate(R.id.action_cityFragment_to_productListFragment);
            }
        }
        return false;
    }

    public boolean onProductClick(final View v, final IAdapter adapter,
                                  final IItem clickedItem, final int position) {
        // On an unsupported app version a product click only shows the update dialog. The cast
        // assumes the host activity is a MainActivity and throws ClassCastException otherwise.
        if (((MainActivity) getActivity()).versionSupported) {
            if (clickedItem instanceof ProductListItem) {
                trackAndOpenProduct(((ProductListItem) clickedItem).getProductDetailItem());
            }
        } else {
            ((MainActivity) getActivity()).showUpdateDialog();
        }
        return false;
    }

    public final void onLoginClick(View v) {
        // Purchase is enabled before the login activity starts, and its result comes back under
        // request code 200.
        viewModel.setPurchaseEnabled(true);
        final Intent openAccountIntent = new Intent(getContext(),
                AuthenticationActivity.class);
        startActivityForResult(openAccountIntent, 200);
    }

    /**
     * Logs the product with source "city", then picks a load path. Products with transport
     * distance details are looked up by line and stations, and all others by product id. Both
     * paths end in the cart only when a matching detail comes back.
     */
    public final void trackAndOpenProduct(final ProductDetailItem productDetailItem) {
        try {
            Analytics.logEvent(ProductEvent.EVENT_NAME,
                    new Pair<String, String>(ProductEvent.Params.NAME,
                            productDetailItem.getProductName()),
                    new Pair<String, String>(ProductEvent.Params.ID,
                            productDetailItem.getProductId()),
                    new Pair<String, String>(ProductEvent.Params.SOURCE, "city"));
        } catch (final Exception e) {
            // analytics failures must not block opening the product
        }

        if (productDetailItem.getTransportDistanceDetails() != null) {
            loadTransportDetails(productDetailItem);
        } else {
            loadProductDetail(productDetailItem.getProductId());
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order: buttons from the version flag and the stored product detail, then the observers,
        // then the city fetch, which is skipped if a response is already stored.
        updateButtons();
        observeViewModel();
        loadCities();
    }

    public final void observeViewModel() {
        // Each city change empties the tag grid and shows the tag spinner. On an unsupported
        // version no products load and no tag observer is attached, so the spinner stays visible.
        viewModel.getSelectedCity().observe(getViewLifecycleOwner(), city -> {
            tagAdapter.clear();
            tagAdapterWrapper.notifyAdapterDataSetChanged();
            binding.tagProgress.setVisibility(View.VISIBLE);

            if (((MainActivity) getActivity()).versionSupported) {
                loadCityProducts(city);
            }
        });
        viewModel.getProductDetailsList().observe(getViewLifecycleOwner(),
                productDetails -> {
                    // Cleared, then refilled from toProductItems, so the row shows the latest list
                    // with one item per product id.
                    productAdapter.clear();
                    productAdapter.add(toProductItems(productDetails));
                });
        // Each ProductListItem holds these facade LiveData itself, so a change only needs the row
        // redrawn, not rebuilt.
        viewModel.getFacadeElementsSource().observe(getViewLifecycleOwner(),
                elementsMap -> productAdapterWrapper.notifyAdapterDataSetChanged());
        viewModel.getFacadeElements().observe(getViewLifecycleOwner(),
                elementsMap -> productAdapterWrapper.notifyAdapterDataSetChanged());

        if (((MainActivity) getActivity()).versionSupported) {
            // Hides the spinner shown by the city observer. A null tag list leaves the grid empty.
            viewModel.getTagList().observe(getViewLifecycleOwner(), tagList -> {
                binding.tagProgress.setVisibility(View.GONE);

                tagAdapter.clear();
                tagAdapter.add(toTagItems(tagList));
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Purchases are fetched only while the view model is available and no validity check is
        // pending. observeProducts sets validityPending on success, so later resumes skip the
        // fetch until it is cleared elsewhere.
        if (viewModel.isAvailable() && !viewModel.isValidityPending()) {
            observeProducts();
        }

        // The login prompt is visible exactly when isAvailable is false.
        binding.loginLayout.setVisibility(
                viewModel.isAvailable() ? View.GONE : View.VISIBLE);
        ((MainActivity) getActivity()).setBottomNavVisible(true);
    }

    public final void loadCities() {
        // Cities are fetched only while no response is stored. After a success the response is
        // kept in the view model, so a recreated view skips the call.
        if (viewModel.getCityResponse().getValue() == null) {
            viewModel.getCities()
                    .observe(getViewLifecycleOwner(), city -> {
                        switch (city.getStatus()) {
                            case SUCCESS:
                                viewModel.setCityResponse(city.getData());
                                break;
                            case ERROR:
                                ((MainActivity) getActivity()).handleSessionResult(city);
                                ResourceErrorHandler.handle(city,
                                        new LoadCitiesErrorAction(this, city));
                                break;
                            case NETWORK:
                                ((MainActivity) getActivity()).shakeConnectivityText();
                                break;
                            default:
                                break;
                        }
                    });
        }
    }

    public final void loadCityProducts(final ProductCityItem city) {
        // Two observers share one call. The forever observer closes the dialog on the first final
        // status and then removes itself, while the view-scoped one shows the dialog during
        // loading and applies the result.
        final CustomProgressDialog dialog = new CustomProgressDialog(
                getContext(), R.string.lbl_loading);
        final LiveData<Resource<ProductInfoDetailList>> call = viewModel.loadProductInfo(city);
        // A rebuy opens the cart at once, so the view (and the observer below with it) can go
        // before the call ends: the dialog closes when the call ends all the same.
        call.observeForever(new Observer<Resource<ProductInfoDetailList>>() {
            @Override
            public void onChanged(Resource<ProductInfoDetailList> resource) {
                // INIT and LOADING are not final, so the forever observer stays registered until
                // SUCCESS, ERROR or NETWORK. Removing it then drops its hold on the dialog and the
                // call.
                if (resource.getStatus() == ResourceStatus.INIT || resource.getStatus() == ResourceStatus.LOADING) return;
                dialog.dismiss();
                call.removeObserver(this);
            }
        });
        call
                .observe(getViewLifecycleOwner(),
                        productInfoResource -> {
                            switch (productInfoResource.getStatus()) {
                                case INIT:
                                case LOADING:
                                    // Shown for INIT as well as LOADING.
                                    dialog.show();
                                    break;
                                case SUCCESS:
                                    dialog.dismiss();
                                    // Only SUCCESS passes the loaded list to filterByOwner. ERROR
                                    // and NETWORK pass an empty list instead, so filterByOwner
                                    // runs on every final status.
                                    viewModel.filterByOwner(
                                            productInfoResource
                                                    .getData()
                                                    .getProductInfoDetail()
                                                    .getProductInfoDetail());
                                    break;
                                case ERROR:
                                    dialog.dismiss();
                                    viewModel.filterByOwner(new ArrayList<>());
                                    ((MainActivity) getActivity()).handleSessionResult(productInfoResource);
                                    ResourceErrorHandler.handle(productInfoResource,
                                            new LoadCityProductsErrorAction(this, productInfoResource));
                                    break;
                                case NETWORK:
                                    dialog.dismiss();
                                    viewModel.filterByOwner(new ArrayList<>());
                                    break;
                                default:
                                    break;
                            }
                        });
    }

    public final void updateButtons() {
        // The purchase and update layouts are mutually exclusive, chosen by
        // MainActivity.versionSupported.
        if (!((MainActivity) getActivity()).versionSupported) {
            binding.purchaseLayout.setVisibility(View.GONE);
            binding.updateLayout.setVisibility(View.VISIBLE);
        } else {
            binding.purchaseLayout.setVisibility(View.VISIBLE);
            binding.updateLayout.setVisibility(View.GONE);
        }
        // A stored product detail, set from the "data" argument, switches the label to rebuy.
        if (viewModel.getProductDetail() != null) {
            binding.purchaseLabel.setText(R.string.lbl_rebuy);
        } else {
            binding.purchaseLabel.setText(R.string.lbl_purchase);
        }
    }

    public final void observeProducts() {
        // Observed with the fragment itself as owner rather than the view's. On success,
        // validityPending is set first, which stops onResume from fetching again, then the
        // purchase list and the facade elements built from it are stored.
        viewModel.getPurchaseListSource()
                .observe(this, productList -> {
                    switch (productList.getStatus()) {
                        case SUCCESS:
                            viewModel.setValidityPending(true);
                            viewModel
                                    .setPurchaseList(productList.getData());
                            viewModel
                                    .setFacadeFromPurchases(productList.getData());
                            break;
                        case ERROR:
                            ((MainActivity) getActivity()).handleSessionResult(productList);
                            ResourceErrorHandler.handle(productList,
                                    new LoadPurchasesErrorAction(this, productList));
                            break;
                        case NETWORK:
                            ((MainActivity) getActivity()).shakeConnectivityText();
                            break;
                        default:
                            break;
                    }
                });
    }

    public final void loadProductDetail(final String productId) {
        final CustomProgressDialog dialog = new CustomProgressDialog(
                getContext(), R.string.lbl_loading);
        // Only the first detail item is used. For example, two details returned for one code use
        // index 0 and ignore the other. An empty list just closes the dialog and navigates
        // nowhere.
        viewModel.getProductInfoByCode(productId).observe(
                this, detailResource -> {
                    switch (detailResource.getStatus()) {
                        case LOADING:
                            dialog.show();
                            break;
                        case SUCCESS:
                            dialog.dismiss();
                            final List<ProductInfoDetailItem> detailItems = detailResource
                                    .getData().getProductInfoDetail()
                                    .getProductInfoDetail();
                            final ProductInfoDetailItem detailItem = detailItems.isEmpty()
                                    ? null : detailItems.get(0);
                            if (detailItem != null) {
                                // The cart is rebuilt around this one item before navigating, so
                                // the cart screen opens with it.
                                applyProductInfo(detailItem);
                                navigateToCart();
                            }
                            break;
                        case ERROR:
                            dialog.dismiss();
                            ((MainActivity) getActivity()).handleSessionResult(detailResource);
                            ResourceErrorHandler.handle(detailResource,
                                    new LoadProductDetailErrorAction(this, detailResource));
                            break;
                        case NETWORK:
                            dialog.dismiss();
                            ((MainActivity) getActivity()).shakeConnectivityText();
                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * The observer is attached before loadProductInfoList is called. It is removed on SUCCESS,
     * ERROR and NETWORK, while LOADING and other statuses keep it registered. On SUCCESS the
     * matching detail gets the transport distance details copied onto it before it becomes the
     * cart item.
     */
    public final void loadTransportDetails(final ProductDetailItem productDetailItem) {
        // An anonymous class, not a lambda, so the handler can pass itself as this to
        // productInfoResult.removeObserver on every terminal status.
        viewModel.productInfoResult.observe(this, new Observer<Resource<ProductInfoDetailList>>() {
            @Override
            public void onChanged(final Resource<ProductInfoDetailList> response) {
                switch (response.getStatus()) {
                    case SUCCESS:
                        final ProductInfoDetailItem item = lookupProductInfoDetail(
                                CityFragment.this, response.getData(), productDetailItem.getProductId());
                        // With no matching id nothing opens, but the observer is still removed
                        // below.
                        if (item != null) {
                            item.setTransportDistanceDetails(productDetailItem.getTransportDistanceDetails());
                            showProductInfoDetail(CityFragment.this, item);
                            openCart(CityFragment.this);
                        }
                        // the observer is only needed for a single result
                        getViewModel(CityFragment.this).productInfoResult.removeObserver(this);
                        break;
                    case ERROR:
                        getViewModel(CityFragment.this).productInfoResult.removeObserver(this);
                        ((MainActivity) getActivity()).handleSessionResult(response);
                        showErrorMessage(
                                CityFragment.this,
                                response.getError().getMessage());
                        break;
                    case NETWORK:
                        getViewModel(CityFragment.this).productInfoResult.removeObserver(this);
                        ((MainActivity) getActivity()).shakeConnectivityText();
                        break;
                    default:
                        break;
                }
            }
        });
        // The three ids come from transport distance details, which trackAndOpenProduct has
        // already found non-null.
        viewModel.loadProductInfoList(
                productDetailItem.getTransportDistanceDetails().getTransportLineId(),
                productDetailItem.getTransportDistanceDetails().getDepartureTransportStationId(),
                productDetailItem.getTransportDistanceDetails().getArrivalTransportStationId());
    }

    /**
     * Static pass-throughs such as this one let the anonymous observer call instance methods with
     * CityFragment.this.
     */
    public static ProductInfoDetailItem lookupProductInfoDetail(CityFragment fragment,
                                                                ProductInfoDetailList body,
                                                                String productId) {
        return fragment.findProductInfoDetail(body, productId);
    }

    // Returns the last entry whose product id matches, ignoring case
    public final ProductInfoDetailItem findProductInfoDetail(final ProductInfoDetailList body,
                                                             final String productId) {
        // The loop never stops early, so a later match overwrites an earlier one. With ids "A",
        // "a" and "B" and productId "A", the "a" entry is returned, and no match gives null. An
        // entry whose own id is null throws on equalsIgnoreCase.
        ProductInfoDetailItem returnDetailItem = null;
        for (final ProductInfoDetailItem detailItem : body
                .getProductInfoDetail().getProductInfoDetail()) {
            if (detailItem.getProductId()
                    .equalsIgnoreCase(productId)) {
                returnDetailItem = detailItem;
            }
        }
        return returnDetailItem;
    }

    public final void applyProductInfo(final ProductInfoDetailItem detailItem) {
        // The cart is emptied and holds the new product before its validity info is stored.
        viewModel.clearCart();
        viewModel.reset();
        viewModel.addCartItem(detailItem);
        viewModel.setProductInfo(detailItem);
        viewModel.setValidityInfo(detailItem.getValidityInfo());
    }

    public static ProductPurchaseViewModel getViewModel(CityFragment fragment) {
        return fragment.viewModel;
    }

    public static void showProductInfoDetail(CityFragment fragment,
                                             ProductInfoDetailItem detailItem) {
        fragment.applyProductInfo(detailItem);
    }

    public static void openCart(CityFragment fragment) {
        fragment.navigateToCart();
    }

    public final void navigateToCart() {
        NavHostFragment.findNavController(this)
                .navigate(R.id.action_cityFragment_to_cartFragment);
    }

    public static void showErrorMessage(CityFragment fragment, String message) {
        fragment.showErrorSnackbar(message);
    }

    public final void showErrorSnackbar(final String message) {
        // Snackbar.make needs a view to find a parent in, so this only works while the fragment's
        // view exists.
        final Snackbar snackbar = Snackbar.make(
                getView(), message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundResource(
                R.drawable.snackbar_error_background);
        snackbar.show();
    }

    public static void hideKeyboardFor(CityFragment fragment) {
        fragment.hideKeyboard();
    }

    public final List<TagListItem> toTagItems(final List<TagItem> sourceList) {
        final List<TagListItem> tagListItemList = new ArrayList<>();
        // A null source yields an empty list, so the grid is simply cleared. Otherwise the source
        // order is kept.
        if (sourceList != null) {
            Stream
                    .of(sourceList)
                    .forEach(tagItem -> tagListItemList
                            .add(new TagListItem(tagItem)));
        }
        return tagListItemList;
    }

    // Deduplicates the products by id before wrapping them into list items
    public final List<ProductListItem> toProductItems(final List<ProductDetailItem> sourceList) {
        // Keyed by product id, so a later item replaces an earlier one with the same id. For
        // example, [A1, B, A2] yields two items, using A2 for A. HashMap order is unspecified, so
        // the row order need not follow the source list.
        final Map<String, ProductDetailItem> mappedPurchases = new HashMap<>();
        final List<ProductListItem> productList = new ArrayList<>();
        if (sourceList != null) {
            Stream.of(sourceList)
                    .forEach(productDetailItem -> mappedPurchases
                            .put(productDetailItem.getProductId(), productDetailItem));
        }

        // Every item gets the same two facade LiveData from the view model, which the facade
        // observers rely on when they redraw the row.
        Stream.of(mappedPurchases)
                .forEach(entry -> productList
                        .add(new ProductListItem(entry.getValue(),
                                viewModel
                                        .getFacadeElementsSource(),
                                viewModel
                                        .getFacadeElements())));
        return productList;
    }

    public final void hideKeyboard() {
        KeyboardUtils.hideKeyboard(getActivity());
    }
}
