package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import hu.garvolio.mobiljegy.network.model.city.response.CityResponse;
import hu.garvolio.mobiljegy.network.model.city.response.ProductCityItem;
import hu.garvolio.mobiljegy.network.model.product.AssignPurchaseToDeviceRequest;
import hu.garvolio.mobiljegy.network.model.product.AssignPurchaseToDeviceResponse;
import hu.garvolio.mobiljegy.network.model.product.CartInfoStatus;
import hu.garvolio.mobiljegy.network.model.product.Details;
import hu.garvolio.mobiljegy.network.model.product.FixTypeList;
import hu.garvolio.mobiljegy.network.model.product.GetNewTokenRequest;
import hu.garvolio.mobiljegy.network.model.product.GetNewTokenResponse;
import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailItem;
import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailList;
import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailListQueryParams;
import hu.garvolio.mobiljegy.network.model.product.ProductPurchaseItem;
import hu.garvolio.mobiljegy.network.model.product.PurchaseInfo;
import hu.garvolio.mobiljegy.network.model.product.PurchaseListItem;
import hu.garvolio.mobiljegy.network.model.product.PurchaseProductItems;
import hu.garvolio.mobiljegy.network.model.product.PurchasedProductListQueryParams;
import hu.garvolio.mobiljegy.network.model.product.QueryParams;
import hu.garvolio.mobiljegy.network.model.product.ValidateTokenRequest;
import hu.garvolio.mobiljegy.network.model.product.ValidateTokenResponse;
import hu.garvolio.mobiljegy.network.model.product.distanceinfo.ProductDistanceInfoDetails;
import hu.garvolio.mobiljegy.network.model.product.distanceinfo.ProductDistanceInfoRequest;
import hu.garvolio.mobiljegy.network.model.product.info.validity.ProductInfoValidityPeriodsRequest;
import hu.garvolio.mobiljegy.network.model.product.info.validity.ProductInfoValidityPeriodsResponse;
import hu.garvolio.mobiljegy.network.model.validation.GetSecretRequest;
import hu.garvolio.mobiljegy.network.model.validation.ValidationResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cities, products and the signed-in customer's purchases and tickets from the back end; keeps
 * the product list on show, the cart while no view model holds it, and the pending card cart's id.
 */
public class TicketRepository {

    /** The products on show (the purchase view model filters them by owner and tag). */
    public final MutableLiveData<List<ProductInfoDetailItem>> productInfoList = new MutableLiveData<>();

    private final PreferencesProvider preferences;
    private final SessionStore api;
    private Map<String, CartListItem> savedCartItems = new HashMap<>();
    private String cartId;

    public TicketRepository(PreferencesProvider preferences, SessionStore api) {
        this.preferences = preferences;
        this.api = api;
    }

    public LiveData<Resource<CityResponse>> getCities() {
        return api.queryCity(CityRequestFactory.buildCityRequest());
    }

    /** The public-transport products sold in the city. */
    public LiveData<Resource<ProductInfoDetailList>> getProductInfo(ProductCityItem city) {
        Details details = new Details();
        details.setCityId(city.getCityId());
        FixTypeList fixTypes = new FixTypeList();
        fixTypes.setFixType(Collections.singletonList(CityRequestFactory.PUBLIC_TRANSPORT_MODE));
        details.setFixTypeList(fixTypes);
        return productQuery(details);
    }

    public LiveData<Resource<ProductInfoDetailList>> getProductInfoByCode(String productCode) {
        Details details = new Details();
        details.setProductId(productCode);
        return productQuery(details);
    }

    /** The distance-based products for a route on a transport line, priced for it. */
    public LiveData<Resource<ProductInfoDetailList>> getProductInfoList(String lineId, String oriStopId, String desStopId) {
        ProductDistanceInfoDetails details = new ProductDistanceInfoDetails();
        details.setTransportLineId(lineId);
        details.setDepartureTransportStationId(oriStopId);
        details.setArrivalTransportStationId(desStopId);
        ProductDistanceInfoRequest request = new ProductDistanceInfoRequest();
        request.setDetails(details);
        return api.getDistanceInfo(request);
    }

    public LiveData<Resource<ProductInfoValidityPeriodsResponse>> getValidityPeriods(String productId) {
        return api.getValidityPeriods(new ProductInfoValidityPeriodsRequest(productId));
    }

    /** Buys the items for the signed-in customer, paid from the account walletId (or by card). */
    public LiveData<Resource<ProductPurchaseItem>> purchaseProducts(PurchaseProductItems items, String walletId) {
        return api.purchase(customerId(), walletId, items);
    }

    public LiveData<Resource<CartInfoStatus>> getCartStatus(String cartId) {
        return api.getCartInfo(cartId);
    }

    public LiveData<Resource<PurchaseInfo>> getPurchaseInfo(String purchaseId) {
        return api.getPurchaseInfo(purchaseId);
    }

    /** All the customer's purchases, newest first. */
    public LiveData<Resource<PurchaseListItem>> getPurchaseList() {
        return purchaseQuery(null);
    }

    /** The customer's purchases no longer valid (used, expired or refunded), newest first. */
    public LiveData<Resource<PurchaseListItem>> getHistory() {
        return purchaseQuery(false);
    }

    /** The customer's tickets that are valid or will be. */
    public LiveData<Resource<PurchaseListItem>> loadPurchaseList() {
        return purchaseQuery(true);
    }

    /** Loads the valid tickets again and keeps them on the device. */
    public void reloadProducts() {
        LiveData<Resource<PurchaseListItem>> call = loadPurchaseList();
        call.observeForever(new Observer<Resource<PurchaseListItem>>() {
            @Override
            public void onChanged(Resource<PurchaseListItem> resource) {
                if (resource.getStatus() == ResourceStatus.LOADING) return;
                call.removeObserver(this);
                if (resource.getStatus() == ResourceStatus.SUCCESS) preferences.setPurchases(resource.getData().getProductDetail());
            }
        });
    }

    /** Loads the signed-in customer's tickets again (a guest has none). */
    public void refresh() {
        if (preferences.isLoggedIn()) reloadProducts();
    }

    /** Keeps each purchase's token (the map is by purchase id). */
    public void setFacadeElements(HashMap<String, TokenData> tokens) {
        preferences.setTokenMap(tokens);
    }

    public LiveData<Resource<GetNewTokenResponse>> requestNewToken(String purchaseId, String tokenId) {
        return api.getNewToken(new GetNewTokenRequest(purchaseId, tokenId));
    }

    public LiveData<Resource<ValidateTokenResponse>> validateTokens(List<String> tokenIds) {
        ValidateTokenRequest request = new ValidateTokenRequest();
        request.setTokenId(tokenIds);
        return api.validateToken(request);
    }

    public LiveData<Resource<AssignPurchaseToDeviceResponse>> assignPurchase(String purchaseId, AssignPurchaseToDeviceRequest request) {
        return api.assignPurchaseToDevice(purchaseId, request);
    }

    public LiveData<Resource<Void>> deletePurchaseFromDevice(String purchaseId) {
        return api.deletePurchaseFromDevice(purchaseId);
    }

    /** Cancels a purchase paid from the account accountId. */
    public LiveData<Resource<Void>> cancelPurchase(String accountId, String purchaseId) {
        return api.cancelPurchase(customerId(), accountId, purchaseId);
    }

    /** Validates the ticket at the entry point whose code the user scanned; the answer holds the secret to show. */
    public LiveData<Resource<ValidationResult>> validateTicket(String purchaseId, String code, String tokenId) {
        return api.validateByUser(new GetSecretRequest(purchaseId, code, tokenId));
    }

    public Map<String, CartListItem> getSavedCartItems() {
        return savedCartItems;
    }

    public void setSavedCartItems(Map<String, CartListItem> cartItems) {
        savedCartItems = cartItems != null ? cartItems : new HashMap<>();
    }

    public String getCartId() {
        return cartId;
    }

    public void updateCartId(String cartId) {
        this.cartId = cartId;
    }

    private LiveData<Resource<ProductInfoDetailList>> productQuery(Details details) {
        ProductInfoDetailListQueryParams query = new ProductInfoDetailListQueryParams();
        query.setDetails(details);
        return api.getProductInfo(query);
    }

    private LiveData<Resource<PurchaseListItem>> purchaseQuery(Boolean valid) {
        QueryParams query = new QueryParams();
        query.setCustomerId(customerId());
        query.setIsValid(valid);
        PurchasedProductListQueryParams params = new PurchasedProductListQueryParams();
        params.setQueryParams(query);
        return api.getPurchaseList(params);
    }

    private String customerId() {
        return preferences.getUserData().getCustomerId();
    }
}
