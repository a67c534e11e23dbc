/*
 * Holds the state of the ticket purchase screens: a cart keyed by product id with a running total
 * and plus and minus button visibility, the chosen city, tag-based product filtering, and a
 * transport line with its origin and destination stations. Network results reach the screens
 * through MediatorLiveData results whose single source is swapped on each reload, so only the
 * latest request feeds them. Line and station choices meet in searchParams, which the constructor
 * observes permanently so that its sources stay active. The validity and identifier checks read
 * the product of one cart entry. The cart outlives the view model: onCleared hands it to the
 * product repository, and getCartItems takes it back once.
 */
package app.core;

import android.util.Pair;
import android.view.View;

import androidx.lifecycle.LiveData;

import hu.garvolio.mobiljegy.NTPApplication;
import hu.garvolio.mobiljegy.network.model.account.AccountItem;
import hu.garvolio.mobiljegy.network.model.city.response.CityResponse;
import hu.garvolio.mobiljegy.network.model.city.response.ProductCityItem;
import hu.garvolio.mobiljegy.network.model.city.response.ProductOwnerItem;
import hu.garvolio.mobiljegy.network.model.facadeelement.FacadeElementItem;
import hu.garvolio.mobiljegy.network.model.product.CartInfoStatus;
import hu.garvolio.mobiljegy.network.model.product.IdentifierItem;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailItem;
import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailList;
import hu.garvolio.mobiljegy.network.model.product.ProductItem;
import hu.garvolio.mobiljegy.network.model.product.ProductPurchaseDetailItem;
import hu.garvolio.mobiljegy.network.model.product.ProductPurchaseItem;
import hu.garvolio.mobiljegy.network.model.product.PurchaseInfo;
import hu.garvolio.mobiljegy.network.model.product.PurchaseListItem;
import hu.garvolio.mobiljegy.network.model.product.PurchaseProductItems;
import hu.garvolio.mobiljegy.network.model.product.TagItem;
import hu.garvolio.mobiljegy.network.model.product.ValidityInfo;
import hu.garvolio.mobiljegy.network.model.product.info.validity.ProductInfoValidityPeriodsResponse;
import hu.garvolio.mobiljegy.network.model.product.info.validity.ProductPeriodItem;
import hu.garvolio.mobiljegy.network.model.transport.common.request.PaginationParams;
import hu.garvolio.mobiljegy.network.model.transport.common.request.Query;
import hu.garvolio.mobiljegy.network.model.transport.common.request.QueryParams;
import hu.garvolio.mobiljegy.network.model.transport.request.line.TransportLineQueryRequest;
import hu.garvolio.mobiljegy.network.model.transport.response.TransportLinesQueryResponse;
import hu.garvolio.mobiljegy.network.model.transport.response.linestations.TransportLineStationsResponse;
import hu.garvolio.mobiljegy.network.model.vpos.AdHocTransactionModel;
import hu.garvolio.mobiljegy.network.model.vpos.RegisteredCardsList;
import hu.garvolio.mobiljegy.network.model.vpos.StoredCardTransactionModel;
import hu.garvolio.mobiljegy.network.model.vpos.TransactionModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

public class ProductPurchaseViewModel extends ViewModel {

    /**
     * Validity type codes compared ignoring case with the cart product's validity info: BY_USER is
     * checked as a start type, END_OF_DAY and SYSDATE as end types.
     */
    public static String byUserStartType = "BY_USER";
    public static String endOfDayEndType = "END_OF_DAY";
    public static String sysdateEndType = "SYSDATE";

    /**
     * Handed over once through consumeProductDetail, which returns it and sets the field back to
     * null.
     */
    public ProductDetailItem productDetail;
    public List<ProductPurchaseDetailItem> purchaseDetails;

    /**
     * Quantity of the product last added or removed, posted by updateCartVisibility; it does not
     * describe the whole cart.
     */
    public MutableLiveData<Integer> quantity = new MutableLiveData<>();

    public MutableLiveData<Integer> identifiersVisibility = new MutableLiveData<>();


    /**
     * Visibility codes from View for the minus and plus buttons; both start INVISIBLE, and
     * updateCartVisibility keeps them in step with the allowed quantities of 1 to 10 per product.
     */
    public MutableLiveData<Integer> decreaseVisibility = new MutableLiveData<>();

    public MutableLiveData<Integer> increaseVisibility = new MutableLiveData<>();

    public boolean selected, expanded;

    /**
     * Cart entries keyed by product id. A decremented entry stays in the map at quantity 0 rather
     * than being removed, so it still counts for getCartProductInfo and adds 0 to the total.
     */
    public Map<String, CartListItem> cartItems = new HashMap<>();

    /**
     * Sum over all entries of quantity times unit cost, recomputed in updateCartVisibility; 0 at
     * start and after reset.
     */
    public MutableLiveData<Integer> totalPrice = new MutableLiveData<>();


    /**
     * Only read here for the green_wallet feature flag.
     */
    public RetrofitClient featureFlags;

    public MutableLiveData<CityResponse> cityResponse = new MutableLiveData<>();

    /**
     * Null until setCityResponse or selectCity sets it; setCityResponse picks a city only while
     * this is still null.
     */
    public MutableLiveData<ProductCityItem> selectedCity = new MediatorLiveData<>();


    public CartRepository settingsRepository;
    public PreferencesProvider purchaseRepository;

    public FacadeElementCache facadeRepository;

    public WalletRepository cardRepository;

    public ApiClient walletRepository;

    public NotificationRepository transportRepository;

    public ProductInfoDetailItem productInfo;

    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * Products from the repository's list that carry the selected tag. observeSources recomputes
     * it when either the tag or the list changes, but its sources only run while something
     * observes it.
     */
    public MediatorLiveData<List<ProductInfoDetailItem>> filteredProducts = new MediatorLiveData<>();

    /**
     * Filled together by setPurchaseList; hasProductDetails is false for an empty or null purchase
     * list.
     */
    public MutableLiveData<List<ProductDetailItem>> productDetailsList = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasProductDetails = new MutableLiveData<>();

    public MutableLiveData<TagItem> selectedTag = new MutableLiveData<>();

    public TicketRepository productRepository;

    public AuthTokenStore accountRepository;

    /**
     * Built once in the constructor by mapping the repository's product list through
     * TagListMapper.
     */
    public LiveData<List<TagItem>> tagList;

    public Long selectedId = null;

    public MutableLiveData<IdentifierItem> identifier = new MutableLiveData<>();

    public MutableLiveData<String> identifierText = new MutableLiveData<>();

    /**
     * Set by setValidityInfo and cleared by reset; separate from the cart product's own validity
     * info, which the validity checks read instead.
     */
    public ValidityInfo validityInfo = null;

    public boolean validityPending = false, pendingSync;

    /**
     * Each network result is a source field plus a mediator: screens observe the mediator, and
     * each reload removes the previous source before adding the new one, so a late response of an
     * earlier request no longer reaches the result.
     */
    public LiveData<Resource<TransportLinesQueryResponse>> transportLinesSource = null;

    public MediatorLiveData<Resource<TransportLinesQueryResponse>> transportLinesResult = new MediatorLiveData<>();

    public MutableLiveData<TransportLineItem> selectedLine = new MutableLiveData<>();

    public LiveData<Resource<TransportLineStationsResponse>> stationsSource = null;

    public MediatorLiveData<Resource<TransportLineStationsResponse>> stationsResult = new MediatorLiveData<>();

    public MutableLiveData<StationItem> fromStation = new MutableLiveData<>();

    public MutableLiveData<StationItem> toStation = new MutableLiveData<>();

    /**
     * Origin and destination stop of the chosen line. The station observers change this one object
     * in place and set it again to notify observers.
     */
    public MediatorLiveData<StationSearchParams> searchParams = new MediatorLiveData<>();

    public LiveData<Resource<ProductInfoDetailList>> productInfoSource = null;

    public MediatorLiveData<Resource<ProductInfoDetailList>> productInfoResult = new MediatorLiveData<>();

    public LiveData<Resource<ProductInfoValidityPeriodsResponse>> validityPeriodsSource = null;

    public MediatorLiveData<Resource<ProductInfoValidityPeriodsResponse>> validityPeriodsResult = new MediatorLiveData<>();

    public boolean infoShown = false;

    /** The route screen's state, from the chosen start and end stations. */
    public MediatorLiveData<TransportRouteUiModel> routeTypeUIModelLiveData = new MediatorLiveData<>();

    public ListMode productType = null;

    /**
     * Cleared to null by reset, together with the cart.
     */
    public ProductPeriodItem selectedPeriod = null;

    /** The product list's sort direction by name. */
    public boolean sortAscending = true;

    public ProductPurchaseViewModel(PreferencesProvider purchaseRepository,
                                    TicketRepository productRepository,
                                    AuthTokenStore accountRepository,
                                    WalletRepository cardRepository,
                                    ApiClient walletRepository,
                                    CustomerRepositoryFacade customerRepositoryFacade,
                                    FacadeElementCache facadeRepository,
                                    NotificationRepository transportRepository,
                                    CartRepository settingsRepository,
                                    RetrofitClient featureFlags) {
        this.purchaseRepository = purchaseRepository;
        this.productRepository = productRepository;
        this.accountRepository = accountRepository;
        this.cardRepository = cardRepository;
        this.walletRepository = walletRepository;
        this.facadeRepository = facadeRepository;
        this.transportRepository = transportRepository;
        this.featureFlags = featureFlags;
        this.settingsRepository = settingsRepository;


        // Initial cart state: total 0, identifier row hidden, both quantity buttons invisible
        // until a product is added. These calls use setValue, so construction must happen on the
        // main thread.
        totalPrice.setValue(0);
        identifiersVisibility.setValue(View.GONE);
        decreaseVisibility.setValue(View.INVISIBLE);
        increaseVisibility.setValue(View.INVISIBLE);

        // Needs productRepository, assigned above, since the tag source maps that repository's
        // product list.
        tagList = createTagSource();

        // The sources wired here only run once searchParams is observed; it gets its first value
        // below before observeForever activates it, so the station observers find a non-null
        // search object.
        observeSources();
        loading.setValue(false);
        searchParams.setValue(new StationSearchParams());
        // Kept observed, so that the stations and the line are followed as they change; a late first
        // observer would otherwise get them replayed at once, the line last, which clears the stations.
        searchParams.observeForever(params -> { });
        expanded = false;
        // Starts the first request for active lines as soon as the view model exists.
        loadTransportLines();
    }

    public LiveData<HashMap<String, FacadeElementItem>> getFacadeElements() {
        return facadeRepository.getFacadeElements();
    }

    public List<ProductPurchaseDetailItem> getPurchaseDetails() {
        return purchaseDetails;
    }

    /**
     * Transformations.map runs TagListMapper again on each new product list; the mapper reads the
     * selected city from this view model at that moment, not when the city changes.
     */
    public final LiveData<List<TagItem>> createTagSource() {
        return Transformations.map(productRepository.productInfoList, new TagListMapper(this));
    }

    public LiveData<List<TagItem>> getTagList() {
        return tagList;
    }

    public ProductDetailItem getProductDetail() {
        return productDetail;
    }

    public LiveData<Resource<RegisteredCardsList>> getRegisteredCards() {
        return cardRepository.getRegisteredCards();
    }

    public RequiredIdentifier getCheckoutState() {
        return purchaseRepository.getRequiredIdentifier();
    }

    public LiveData<ProductCityItem> getSelectedCity() {
        return selectedCity;
    }

    public Long getSelectedId() {
        return selectedId;
    }

    /**
     * Null for an empty cart; otherwise the product info of whichever entry the HashMap yields
     * first, which with several products is not the order they were added. The validity and
     * identifier checks below all depend on it.
     */
    public ProductInfoDetailItem getCartProductInfo() {
        if (cartItems.keySet().size() != 0)
            return cartItems.values().iterator().next().getProductInfo();
        else return null;
    }


    public ProductPeriodItem getSelectedPeriod() {
        return selectedPeriod;
    }

    public MutableLiveData<IdentifierItem> getIdentifier() {
        return identifier;
    }

    public MutableLiveData<String> getIdentifierText() {
        return identifierText;
    }

    public ListMode getProductType() {
        return productType;
    }

    public MutableLiveData<TagItem> getSelectedTag() {
        return selectedTag;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public List<ProductDetailItem> getProducts() {
        return purchaseRepository.getProducts();
    }

    public void loadTransportLines() {
        if (transportLinesSource != null) {
            transportLinesResult.removeSource(transportLinesSource);
        }

        // Asks for page 1 with 20 rows of lines in ACTIVE status; lines beyond the first 20 are
        // not requested here.
        TransportLineQueryRequest transportLineQueryRequest = new TransportLineQueryRequest();
        Query query = new Query();
        PaginationParams paginationParams = new PaginationParams();
        paginationParams.setPage("1");
        paginationParams.setRows("20");
        QueryParams queryParams = new QueryParams();
        queryParams.setStatus("ACTIVE");
        query.setQueryParams(queryParams);
        query.setPaginationParams(paginationParams);
        transportLineQueryRequest.setQuery(query);

        transportLinesSource = transportRepository.queryTransportLines(transportLineQueryRequest);
        // If the repository returns null, no source is attached and the result keeps its previous
        // value.
        if (transportLinesSource != null) {
            // Values are posted, so they reach observers on a later pass of the main thread.
            transportLinesResult.addSource(transportLinesSource, transportLinesResult::postValue);
        }
    }

    public String getSelectedAccountId() {
        return purchaseRepository.getSelectedAccount().getAccountNumber();
    }

    public LiveData<Resource<PurchaseListItem>> getPurchaseList() {
        return productRepository.getPurchaseList();
    }

    public ValidityInfo getValidityInfo() {
        return validityInfo;
    }

    public boolean isAvailable() {
        return purchaseRepository.isAvailable();
    }

    /**
     * GONE for an empty cart; otherwise VISIBLE only in the time-based case without an evaluation
     * field.
     */
    public int getTimeBasedVisibility() {
        ProductInfoDetailItem productInfoDetailItem = getCartProductInfo();

        if (productInfoDetailItem == null) return View.GONE;

        return isTimeBasedNoEval() ? View.VISIBLE : View.GONE;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isGreenWalletProduct() {
        // Both the green_wallet flag and the cart product's own flag must hold; thanks to the
        // short-circuit &&, the cart product is only read when the flag is on.
        return featureFlags.isFeatureEnabled("green_wallet") && getCartProductInfo().getGreenWltProduct();
    }

    public boolean isGreenWalletEnabled() {
        return featureFlags.isFeatureEnabled("green_wallet");
    }

    public boolean isValidityPending() {
        return validityPending;
    }

    public boolean isPurchaseEnabled() {
        return purchaseRepository.isPurchaseEnabled();
    }

    public boolean isInfoShown() {
        return infoShown;
    }

    /**
     * Clears the cart and the per-purchase choices but keeps the city, line, stations and tag. The
     * total changes at once through setValue, so this needs the main thread, while the identifier
     * fields are posted and clear a little later.
     */
    public void reset() {
        cartItems.clear();
        totalPrice.setValue(0);
        identifier.postValue(null);
        identifierText.postValue(null);
        validityInfo = null;
        selected = false;
        infoShown = false;
        selectedPeriod = null;
    }

    public int getByValidationVisibility() {
        return isByValidation() ? View.VISIBLE : View.GONE;
    }

    public int getIdentifierVisibility() {
        return hasRequiredIdentifiers() ? View.VISIBLE : View.GONE;
    }

    /**
     * Clears only the repository's cart; the cartItems map held here is emptied by reset.
     */
    public void clearCart() {
        purchaseRepository.clearCart();
    }

    public MutableLiveData<AccountItem> getAccounts() {
        return purchaseRepository.getAccounts();
    }


    /**
     * True when the cart product is time based, starts BY_USER, ends END_OF_DAY or SYSDATE and has
     * no evaluation field. Example: start "by_user", end "SYSDATE" and no eval field gives true;
     * the same product with an eval field gives false here but true in isTimeBasedWithEval.
     */
    public boolean isTimeBasedNoEval() {
        ProductItem productDetailItem = getCartProductInfo();

        if (productDetailItem == null) return false;

        return (productDetailItem.getValidityInfo() != null
                && productDetailItem.getValidityInfo().isTimeBased()
                && ProductPurchaseViewModel.byUserStartType
                .equalsIgnoreCase(productDetailItem.getValidityInfo().getValidityStartType()))
                && (ProductPurchaseViewModel.endOfDayEndType
                .equalsIgnoreCase(productDetailItem.getValidityInfo().getValidityEndType())
                || ProductPurchaseViewModel.sysdateEndType
                .equalsIgnoreCase(productDetailItem.getValidityInfo().getValidityEndType()))
                && !productDetailItem.getValidityInfo()
                .isHasEvalField();
    }

    public int getSysdateVisibility() {
        return isSysdateValidity() ? View.VISIBLE : View.GONE;
    }

    /**
     * Posted, so it may be called from a background thread; observers see the new value after the
     * main thread applies it.
     */
    public void setLoading(boolean loading) {
        this.loading.postValue(loading);
    }

    public boolean isTicketAvailable() {
        return purchaseRepository.isTicketAvailable();
    }

    public String getCartId() {
        return productRepository.getCartId();
    }

    /**
     * Requests the stations of the current line again; selectedLine itself is not set, so the
     * chosen stations are not cleared.
     */
    public void refreshSelectedLine() {
        if (selectedLine.getValue() != null) {
            selectTransportLine(selectedLine.getValue());
        }
    }

    public Map<String, CartListItem> getCartItems() {
        // Restore the cart kept by the repository once, then drop the kept copy
        if (cartItems.isEmpty()) {
            // Takes the map stored by onCleared of an earlier view model.
            cartItems = productRepository.getSavedCartItems();
            productRepository.setSavedCartItems(null);
        }
        return cartItems;
    }

    /**
     * Starts the station search over with a fresh object first, so the station observers write
     * their nulls into it; setting the line to null runs the line observer, which clears both
     * stations once more. Uses setValue, so it needs the main thread.
     */
    public void clearSelection() {
        searchParams.setValue(new StationSearchParams());
        fromStation.setValue(null);
        toStation.setValue(null);
        expanded = false;
        selectedLine.setValue(null);
        productType = null;
    }

    public LiveData<Integer> getTotalPrice() {
        return totalPrice;
    }

    public void toggleExpanded() {
        expanded = !expanded;
    }

    public LiveData<Resource<CityResponse>> getCities() {
        return productRepository.getCities();
    }

    /**
     * Must run only once: each call makes new observers, and MediatorLiveData.addSource throws
     * when a source is already added with a different observer.
     */
    public final void observeSources() {
        filteredProducts.addSource(selectedTag, new Observer<TagItem>() {
            @Override
            public void onChanged(TagItem item) {
                // Both observers recompute from the current tag and the current list rather than
                // from the changed value alone; the result is posted and arrives on a later
                // main-thread pass.
                filteredProducts.postValue(filterByTag(selectedTag, productRepository.productInfoList));
            }
        });
        filteredProducts.addSource(productRepository.productInfoList, new Observer<List<ProductInfoDetailItem>>() {
            @Override
            public void onChanged(List<ProductInfoDetailItem> list) {
                filteredProducts.postValue(filterByTag(selectedTag, productRepository.productInfoList));
            }
        });
        searchParams.addSource(fromStation, new Observer<StationItem>() {
            @Override
            public void onChanged(StationItem station) {
                // A null station clears the stop; setting the same object again is what notifies
                // observers of searchParams.
                StationSearchParams params = searchParams.getValue();
                params.setOriginStop(station != null ? station.getStop() : null);
                searchParams.setValue(params);
            }
        });
        searchParams.addSource(toStation, new Observer<StationItem>() {
            @Override
            public void onChanged(StationItem station) {
                StationSearchParams params = searchParams.getValue();
                params.setDestinationStop(station != null ? station.getStop() : null);
                searchParams.setValue(params);
            }
        });
        // The route model is rebuilt from both current stations whenever either of them changes.
        routeTypeUIModelLiveData.addSource(fromStation, station -> routeTypeUIModelLiveData.setValue(createRouteUiModel()));
        routeTypeUIModelLiveData.addSource(toStation, station -> routeTypeUIModelLiveData.setValue(createRouteUiModel()));
        // A new line invalidates both chosen stations
        searchParams.addSource(selectedLine, new Observer<TransportLineItem>() {
            @Override
            public void onChanged(TransportLineItem line) {
                fromStation.setValue(null);
                toStation.setValue(null);
            }
        });
    }

    /**
     * A missing station leaves a null stop in its slot.
     */
    public final TransportRouteUiModel createRouteUiModel() {
        return new TransportRouteUiModel(fromStation.getValue() != null ? fromStation.getValue().getStop() : null,
                toStation.getValue() != null ? toStation.getValue().getStop() : null);
    }

    public MutableLiveData<CityResponse> getCityResponse() {
        return cityResponse;
    }

    public void reloadProducts() {
        productRepository.reloadProducts();
    }

    public MediatorLiveData<List<ProductInfoDetailItem>> getProductDetailsResult() {
        return filteredProducts;
    }

    public LiveData<Resource<AccountItem>> getAccountsSource() {
        return accountRepository.loadAccounts();
    }

    public ProductInfoDetailItem getProductInfo() {
        return productInfo;
    }

    public LiveData<Resource<AccountItem>> getAccountsByType() {
        return accountRepository.loadAccountsByType();
    }

    /**
     * Same conditions as isTimeBasedNoEval except that the product must have an evaluation field,
     * so for one product at most one of the two is true.
     */
    public boolean isTimeBasedWithEval() {
        ProductItem productDetailItem = getCartProductInfo();

        if (productDetailItem == null) return false;

        return (productDetailItem.getValidityInfo() != null
                && productDetailItem.getValidityInfo().isTimeBased()
                && ProductPurchaseViewModel.byUserStartType
                .equalsIgnoreCase(productDetailItem.getValidityInfo().getValidityStartType()))
                && (ProductPurchaseViewModel.endOfDayEndType
                .equalsIgnoreCase(productDetailItem.getValidityInfo().getValidityEndType())
                || ProductPurchaseViewModel.sysdateEndType
                .equalsIgnoreCase(productDetailItem.getValidityInfo().getValidityEndType()))
                && productDetailItem.getValidityInfo()
                .isHasEvalField();
    }


    public PaymentMethod2 getWalletType() {
        return walletRepository.getWalletType();
    }


    public MutableLiveData<PaymentMethod2> getWalletTypeSource() {
        return walletRepository.getWalletTypeSource();
    }

    public MutableLiveData<Long> getServerTime() {
        return NTPApplication.getNtpTime();
    }

    public MutableLiveData<Integer> getIncreaseVisibility() {
        return increaseVisibility;
    }

    /**
     * Expects a non-empty cart whose product has validity info; the start type is compared with
     * BY_VALIDATION ignoring case.
     */
    public boolean isByValidation() {
        return "BY_VALIDATION"
                .equalsIgnoreCase(getCartProductInfo().getValidityInfo().getValidityStartType());
    }

    public MutableLiveData<Integer> getDecreaseVisibility() {
        return decreaseVisibility;
    }

    /**
     * False for an empty cart, and when the required identifiers, their list, or the list's
     * contents are missing or empty.
     */
    public boolean hasRequiredIdentifiers() {
        ProductItem productDetailItem = getCartProductInfo();

        return productDetailItem != null
                && productDetailItem.getRequiredIdentifiers() != null
                && productDetailItem.getRequiredIdentifiers().getIdentifier() != null
                && productDetailItem.getRequiredIdentifiers().getIdentifier().size() != 0;
    }


    public MutableLiveData<AccountItem> getSecondaryAccounts() {
        return purchaseRepository.getSecondaryAccounts();
    }

    /**
     * Narrower than isTimeBasedNoEval: only the SYSDATE end type counts, and the evaluation field
     * is not checked.
     */
    public boolean isSysdateValidity() {
        ProductItem productDetailItem = getCartProductInfo();

        if (productDetailItem == null) return false;

        ValidityInfo validityInfo = productDetailItem.getValidityInfo();
        return validityInfo != null
                && validityInfo.isTimeBased()
                && ProductPurchaseViewModel.byUserStartType.equalsIgnoreCase(validityInfo.getValidityStartType())
                && ProductPurchaseViewModel.sysdateEndType.equalsIgnoreCase(validityInfo.getValidityEndType());
    }

    public MutableLiveData<Boolean> getHasProductDetails() {
        return hasProductDetails;
    }

    public LiveData<Resource<PurchaseListItem>> getPurchaseListSource() {
        return productRepository.loadPurchaseList();
    }

    public LiveData<List<ProductDetailItem>> getProductDetailsList() {
        return productDetailsList;
    }

    public LiveData<HashMap<String, FacadeElementItem>> getFacadeElementsSource() {
        return facadeRepository.getFacadeElementsSource();
    }

    public MutableLiveData<HashMap<String, FacadeElementItem>> getFacadeElementsHolder() {
        return facadeRepository.getFacadeElementsHolder();
    }

    public String getSettingsValue() {
        return settingsRepository.getSettingsValue();
    }

    public void setSettingsValue(String settingsValue) {
        settingsRepository.setSettingsValue(settingsValue);
    }


    // Keeps the products that are related to the selected tag
    public final List<ProductInfoDetailItem> filterByTag(MutableLiveData<TagItem> tagItemObservableField, MutableLiveData<List<ProductInfoDetailItem>> productDetailItemObservableField) {
        List<ProductInfoDetailItem> productDetailItems = productDetailItemObservableField.getValue();
        TagItem tagItem = tagItemObservableField.getValue();

        // Products without related tags are dropped. Tag names are compared ignoring case. Without
        // a selected tag, no product is kept.
        if (tagItem == null) {
            return new ArrayList<>();
        }
        // A product is kept if any one of its tags matches, and the list order is kept; with the
        // tag "Passes" selected, a product tagged "passes" and "zone" stays, one tagged only
        // "zone" is dropped.
        return (List<ProductInfoDetailItem>) Stream.of(productDetailItems)
                .filter(productDetail -> productDetail.getRelatedTags() != null)
                .filter(productDetail -> !Stream.of(productDetail.getRelatedTags().getTag())
                        .filter(tag -> tag.getName().equalsIgnoreCase(tagItem.getName())).toList().isEmpty())
                .toList();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Hands the cart to the repository so the next view model can take it back in
        // getCartItems.
        productRepository.setSavedCartItems(cartItems);
    }


    public LiveData<Resource<ProductInfoDetailList>> getProductInfoByCode(String productCode) {
        return productRepository.getProductInfoByCode(productCode);
    }

    public void clearWallet() {
        walletRepository.clearWallet();
    }

    public void setInfoShown(boolean infoShown) {
        this.infoShown = infoShown;
    }


    public void updateCartId(String cartId) {
        productRepository.updateCartId(cartId);
    }

    public void setSelectedAccount(AccountItem accountItem) {
        purchaseRepository.setSelectedAccount(accountItem);
    }

    public void setSelectedId(Long selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Expects the product to be in the cart. The quantity stops at 0, so decrementing an entry at
     * 0 leaves it at 0, and the entry stays in the map.
     */
    public void decrementCartItem(ProductInfoDetailItem productInfo) {
        CartListItem cartListItem = cartItems.get(productInfo.getProductId());
        cartListItem.setQuantity(Math.max(0, cartListItem.getQuantity() - 1));
        cartItems.put(productInfo.getProductId(), cartListItem);
        updateCartVisibility(productInfo);
    }

    public void setPurchaseEnabled(boolean value) {
        purchaseRepository.setPurchaseEnabled(value);
    }

    /**
     * Reloads only when a result already exists, so a screen that never loaded periods does not
     * start a request here.
     */
    public void reloadValidityPeriods(String productInfoId) {
        if (validityPeriodsResult.getValue() != null) {
            loadValidityPeriods(productInfoId);
        }
    }

    public AppLanguage getCartSummary() {
        return purchaseRepository.getAppLanguage();
    }

    // Falls back to the first city when the stored city name is not offered
    public final ProductCityItem findSelectedCity(CityResponse cityResponse) {
        // Expects a stored city name and a non-empty city list; names are compared ignoring case,
        // so "budapest" matches "BUDAPEST".
        String selectedCityName = purchaseRepository.getSelectedCityName();

        for (ProductCityItem productCityItem : cityResponse.getResponse().getProductInfoList().getProductCity()) {
            if (selectedCityName.equalsIgnoreCase(productCityItem.getCityName()))
                return productCityItem;
        }

        return cityResponse.getResponse().getProductInfoList().getProductCity().get(0);
    }

    public void setSelectedTag(TagItem item) {
        // Posted, so filteredProducts recomputes only after the main thread applies the new tag.
        selectedTag.postValue(item);
    }

    public void setValidityInfo(ValidityInfo validityInfo) {
        this.validityInfo = validityInfo;
    }

    public void saveIdentifier(IdentifierItem selectedIdentifier) {
        purchaseRepository.saveIdentifier(selectedIdentifier.getIdentifierId(), selectedIdentifier.getIdentifierValue());
    }

    public void setProductDetail(ProductDetailItem item) {
        productDetail = item;
    }

    /**
     * Loads the stations of the given line without storing it; setSelectedLine stores the line
     * separately.
     */
    public void selectTransportLine(TransportLineItem data) {
        if (data != null) {
            refreshStations(data.getLine().getTransportLineId());
        }
    }

    public void setToStation(StationItem data) {
        toStation.postValue(data);
    }

    public void loadProductInfoList(String lineId, String oriStopId, String desStopId) {
        if (productInfoSource != null) {
            productInfoResult.removeSource(productInfoSource);
        }

        productInfoSource = productRepository.getProductInfoList(lineId, oriStopId, desStopId);
        if (productInfoSource != null) {
            // Unlike the other loaders, values are forwarded with setValue, so the result updates
            // within the same dispatch.
            productInfoResult.addSource(productInfoSource, productInfoResult::setValue);
        }
    }

    public void setProductType(ListMode productType) {
        this.productType = productType;
    }

    public void setSelectedPeriod(ProductPeriodItem value) {
        selectedPeriod = value;
    }

    public void addCartItem(ProductInfoDetailItem productInfo) {
        // Analytics errors are swallowed, so a logging failure never blocks adding to the cart.
        try {
            Analytics.logEvent(ProductAddedEvent.EVENT,
                    new Pair<>(ProductAddedEvent.Params.PRICE, Integer.toString(productInfo.getCostInfo())),
                    new Pair<>(ProductAddedEvent.Params.NAME, productInfo.getProductName()),
                    new Pair<>(ProductAddedEvent.Params.ID, productInfo.getProductId())
            );
        } catch (Exception e) {
        }

        // At most 10 pieces of a product can be in the cart
        CartListItem cartListItem = cartItems.get(productInfo.getProductId());
        // An entry already at the limit stays unchanged, but the totals and buttons below are
        // still refreshed; a product not yet in the cart starts at 1.
        if (cartListItem != null) {
            if (cartListItem.getQuantity() < 10) {
                cartListItem.setQuantity(cartListItem.getQuantity() + 1);
                cartItems.put(productInfo.getProductId(), cartListItem);
            }
        } else {
            cartItems.put(productInfo.getProductId(), new CartListItem(productInfo, 1));
        }
        updateCartVisibility(productInfo);
    }

    public void setSelectedLine(TransportLineItem data) {
        selectedLine.postValue(data);
    }

    public void setIdentifierText(String identifierText) {
        this.identifierText.postValue(identifierText);
    }


    public LiveData<Resource<ProductPurchaseItem>> purchaseProducts(PurchaseProductItems items) {
        // The wallet id is the green wallet account's number when the chosen payment type is
        // GREEN_WALLET, and the main account's number otherwise.
        String walletId = getWalletType().getType() == PaymentType.GREEN_WALLET ? purchaseRepository.getGreenWalletAccount().getAccountNumber() : purchaseRepository.getMainAccount().getAccountNumber();
        return productRepository.purchaseProducts(items, walletId);
    }


    public void setPurchaseDetails(List<ProductPurchaseDetailItem> purchaseDetails) {
        this.purchaseDetails = purchaseDetails;
    }

    public void setCityResponse(CityResponse cityResponse) {
        this.cityResponse.postValue(cityResponse);
        // A city is chosen only while none is set, so a later response does not replace a city
        // chosen earlier; findSelectedCity runs once for the analytics event and again for the
        // value, and setValue needs the main thread.
        if (selectedCity.getValue() == null) {
            try {
                Analytics.logEvent(CitySelectedEvent.EVENT,
                        new Pair<>(CitySelectedEvent.Params.CITY_NAME, findSelectedCity(cityResponse).getCityName())
                );
            } catch (Exception e) {
            }
            selectedCity.setValue(findSelectedCity(cityResponse));
        }
    }

    public LiveData<Resource<ProductInfoDetailList>> loadProductInfo(ProductCityItem productCityItem) {
        return productRepository.getProductInfo(productCityItem);
    }

    public LiveData<Resource<StoredCardTransactionModel>> requestStoredCardTransaction(TransactionModel transactionModel) {
        return cardRepository.requestStoredCardTransaction(transactionModel);
    }

    public LiveData<Resource<AdHocTransactionModel>> requestAdHocTransaction(TransactionModel transactionModel) {
        return cardRepository.requestAdHocTransaction(transactionModel);
    }

    public void selectCity(ProductCityItem city) {
        // Stores the name first, so later calls to findSelectedCity prefer this city; then logs
        // the event and sets the value.
        purchaseRepository.setSelectedCityName(city.getCityName());
        try {
            Analytics.logEvent(CitySelectedEvent.EVENT,
                    new Pair<>(CitySelectedEvent.Params.CITY_NAME, city.getCityName())
            );
        } catch (Exception e) {

        }
        selectedCity.setValue(city);
    }

    public LiveData<Resource<CartInfoStatus>> loadCartStatus(String cartId) {
        return productRepository.getCartStatus(cartId);
    }

    public void setStoredCardsEnabled(boolean storedCardsEnabled) {
        cardRepository.setStoredCardsEnabled(storedCardsEnabled);
    }

    public void setWalletType(PaymentMethod2 walletType) {
        this.walletRepository.setWalletType(walletType);
    }

    public ProductDetailItem consumeProductDetail() {
        ProductDetailItem item = productDetail;
        productDetail = null;
        return item;
    }

    public LiveData<Resource<PurchaseInfo>> getPurchaseInfo(ProductPurchaseDetailItem purchaseDetail) {
        return productRepository.getPurchaseInfo(purchaseDetail.getPurchaseId());
    }


    public final void updateCartVisibility(ProductItem productInfo) {
        CartListItem cartListItem = cartItems.get(productInfo.getProductId());
        // The total sums every product of the cart: quantity times unit cost.
        int total = 0;
        // Example: two of a product costing 350 and one costing 900 give 2 × 350 + 1 × 900 = 1600.
        for (CartListItem item : cartItems.values()) total += item.getQuantity() * item.getProductInfo().getCostInfo();
        totalPrice.setValue(total);
        // quantity is posted while the other fields are set at once, so it reaches observers after
        // them.
        quantity.postValue(getCartQuantity(productInfo));
        // The buttons follow the product passed in: at quantity 1 minus is INVISIBLE and plus
        // VISIBLE, at 10 minus is VISIBLE and plus INVISIBLE, matching the limit in addCartItem.
        decreaseVisibility.setValue(getCartQuantity(productInfo) > 1 ? View.VISIBLE : View.INVISIBLE);
        increaseVisibility.setValue(getCartQuantity(productInfo) < 10 ? View.VISIBLE : View.INVISIBLE);
        // Shown when the product has required identifiers; expects a non-null identifier list
        // whenever the required identifiers object exists.
        identifiersVisibility
                .setValue((productInfo.getRequiredIdentifiers() != null
                        && !productInfo.getRequiredIdentifiers().getIdentifier().isEmpty()) ? View.VISIBLE : View.GONE);
    }

    public void setIdentifier(IdentifierItem identifierItem) {
        identifier.postValue(identifierItem);
    }

    public void setValidityPending(boolean validityPending) {
        this.validityPending = validityPending;
    }

    public void setProductInfo(ProductInfoDetailItem productInfo) {
        this.productInfo = productInfo;
    }

    public Integer getCartQuantity(ProductItem productInfo) {
        CartListItem cartListItem = cartItems.get(productInfo.getProductId());
        // A product not in the cart counts as 0.
        if (cartListItem == null) {
            return 0;
        }
        return cartListItem.getQuantity();
    }

    // Keeps the products whose owner belongs to the selected city
    public void filterByOwner(List<ProductInfoDetailItem> purchasedProducts) {
        // Expects a selected city. Owner ids are compared ignoring case, and a product is kept if
        // any owner of the city matches.
        List<ProductInfoDetailItem> filteredPurchaseList = Stream
                .of(purchasedProducts)
                .filter(productInfoDetailItem -> Stream
                        .of(selectedCity.getValue().getProductOwners().getProductOwner())
                        .anyMatch((Predicate<ProductOwnerItem>) productOwnerItem -> productOwnerItem
                                .getOwnerId()
                                .equalsIgnoreCase(productInfoDetailItem.getOwnerId())))
                .toList();

        // Writes into the repository's shared product list, which also drives tagList and
        // filteredProducts, so both recompute from the filtered list.
        productRepository.productInfoList.postValue(filteredPurchaseList);
    }

    public void refreshStations(String transportLineId) {
        if (stationsSource != null) {
            stationsResult.removeSource(stationsSource);
        }

        stationsSource = transportRepository.getLineStations(transportLineId);
        if (stationsSource != null) {
            stationsResult.addSource(stationsSource, stationsResult::postValue);
        }

    }

    public void loadValidityPeriods(String productInfoId) {
        if (validityPeriodsSource != null) {
            validityPeriodsResult.removeSource(validityPeriodsSource);
        }

        validityPeriodsSource = productRepository.getValidityPeriods(productInfoId);
        if (validityPeriodsSource != null) {
            validityPeriodsResult.addSource(validityPeriodsSource, validityPeriodsResult::postValue);
        }
    }

    public void setFacadeFromPurchases(PurchaseListItem value) {
        // Rebuilds the facade element cache from the purchase list's product details.
        this.facadeRepository.update(FacadeElementConverter.fromProductDetails(value.getProductDetail()));
    }

    public void setPurchaseList(PurchaseListItem purchases) {
        // A null purchase list counts as empty, which posts an empty list and false.
        List<ProductDetailItem> list = purchases != null ? purchases.getProductDetail() : new ArrayList<>(0);
        productDetailsList.postValue(list);
        hasProductDetails.postValue(!list.isEmpty());
    }

    public void setFacadeElements(HashMap<String, TokenData> facadeElements) {
        this.productRepository.setFacadeElements(facadeElements);
    }

    public void selectAccount(AccountItem accountItem) {
        purchaseRepository.selectAccount(accountItem);
    }

    public void onSelectionChanged(boolean isChecked) {
    }

    /** The validity date is shown in the tickets' time zone, not as a bare (UTC) date. */
    public boolean isShortDateFormat() {
        return false;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setFromStation(StationItem data) {
        // Posted, so it can be called off the main thread; the station observers in observeSources
        // run once the main thread applies it.
        fromStation.postValue(data);
    }
}
