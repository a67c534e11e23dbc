package core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.core.BaseViewModel;
import app.core.CustomerRepositoryFacade;
import app.core.FacadeElementCache;
import app.core.ObservableField;
import app.core.PreferencesProvider;
import app.core.Resource;
import app.core.ResourceStatus;
import app.core.TicketRepository;
import app.core.TicketViewModel;
import app.core.TokenData;
import app.core.UserData;
import hu.garvolio.mobiljegy.network.model.customer.CustomerItem;
import hu.garvolio.mobiljegy.network.model.facadeelement.FacadeElementItem;
import hu.garvolio.mobiljegy.network.model.product.AssignPurchaseToDeviceRequest;
import hu.garvolio.mobiljegy.network.model.product.AssignPurchaseToDeviceResponse;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.network.model.product.PurchaseInfo;
import hu.garvolio.mobiljegy.network.model.product.PurchaseListItem;
import hu.garvolio.mobiljegy.network.model.product.ValidateTokenResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The active tickets: the valid and not-yet-valid purchases, the tokens that tie them to this
 * device, assigning a ticket to this device, and the customer's statement.
 */
public class PurchasesViewModel extends BaseViewModel {

    private final PreferencesProvider preferences;
    private final CustomerRepositoryFacade customers;
    private final TicketRepository tickets;
    private final FacadeElementCache facades;

    private final MutableLiveData<Boolean> canValidate = new MutableLiveData<>(true);
    private final MutableLiveData<Long> currentTime = new MutableLiveData<>(System.currentTimeMillis());
    private final ObservableField<String> validationTrigger = new ObservableField<>();
    private List<ProductDetailItem> items = new ArrayList<>();
    private String pendingPurchaseId;
    private boolean downloading;

    public PurchasesViewModel(PreferencesProvider preferences, CustomerRepositoryFacade customers,
                              TicketRepository tickets, FacadeElementCache facades) {
        this.preferences = preferences;
        this.customers = customers;
        this.tickets = tickets;
        this.facades = facades;
    }

    /** The valid and not-yet-valid purchases; validation waits while the back end cannot be reached. */
    public LiveData<Resource<PurchaseListItem>> productDetailLiveData() {
        return Transformations.map(tickets.loadPurchaseList(), resource -> {
            if (resource.getStatus() == ResourceStatus.SUCCESS || resource.getStatus() == ResourceStatus.NETWORK) {
                canValidate.setValue(resource.getStatus() == ResourceStatus.SUCCESS);
                currentTime.setValue(System.currentTimeMillis());
            }
            return resource;
        });
    }

    /** The tokens kept on this device whose purchases the back end no longer lists, or lists without a token (held by another device). */
    public List<String> findMissingTokens(List<ProductDetailItem> list) {
        Set<String> listed = new HashSet<>();
        for (ProductDetailItem item : list) if (item.getTokenId() != null) listed.add(item.getPurchaseId());
        List<String> missing = new ArrayList<>();
        for (TokenData token : preferences.getTokenMap().values()) {
            if (!listed.contains(token.getPurchaseId()) && token.getTokenId() != null) missing.add(token.getTokenId());
        }
        return missing;
    }

    public LiveData<Resource<ValidateTokenResponse>> fetchTokens(List<String> tokenIds) {
        return tickets.validateTokens(tokenIds);
    }

    /** Keeps the tokens the back end still accepts and drops the refused ones. */
    public void setTokens(List<ValidateTokenResponse.TokenList> tokenList) {
        List<String> active = new ArrayList<>();
        List<String> refused = new ArrayList<>();
        for (ValidateTokenResponse.TokenList token : tokenList) {
            (token.isValidity() ? active : refused).add(token.getTokenId());
        }
        preferences.filterTokens(active, refused);
    }

    public HashMap<String, TokenData> tokenMap() {
        return preferences.getTokenMap();
    }

    public String currentCustomerId() {
        UserData user = preferences.getUserData();
        return user == null ? "" : user.getCustomerId();
    }

    /** The status check before a ticket is moved to this device. */
    public LiveData<Resource<PurchaseInfo>> checkAssignStatus(String purchaseId) {
        return tickets.getPurchaseInfo(purchaseId);
    }

    public LiveData<Resource<AssignPurchaseToDeviceResponse>> assignPurchase(String purchaseId, AssignPurchaseToDeviceRequest request) {
        return tickets.assignPurchase(purchaseId, request);
    }

    /** Keeps the token a ticket got on this device, for the signed-in customer. */
    public void storeTokenId(String purchaseId, String tokenId) {
        TokenData token = new TokenData(purchaseId, tokenId);
        token.setCustomerId(currentCustomerId());
        HashMap<String, TokenData> entry = new HashMap<>();
        entry.put(purchaseId, token);
        preferences.setTokenMap(entry);
        preferences.saveTokenId(purchaseId, tokenId);
    }

    public List<ProductDetailItem> cachedProducts() {
        return preferences.getPurchases();
    }

    public void cacheItems(List<ProductDetailItem> list) {
        preferences.setPurchases(list);
    }

    /** The tickets on show; their logos and UI flags are asked for. */
    @SuppressWarnings("unchecked")
    public <T> void setItems(List<T> items) {
        this.items = (List<ProductDetailItem>) items;
        TicketViewModel.requestElements(facades, this.items);
    }

    public List<ProductDetailItem> getItems() {
        return items;
    }

    public String pendingPurchaseId() {
        return pendingPurchaseId;
    }

    public void setPendingPurchaseId(String purchaseId) {
        pendingPurchaseId = purchaseId;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public boolean isLoggedIn() {
        return preferences.isLoggedIn();
    }

    /** A quick registration (signed in with the back end's token alone) must sign in fully. */
    public boolean isAccountComplete() {
        UserData user = preferences.getUserData();
        return user != null && user.getToken() == null;
    }

    public boolean isSessionValid() {
        UserData user = preferences.getUserData();
        return user != null && user.getCustomerId() != null;
    }

    public void logout() {
        preferences.logout();
    }

    public LiveData<Boolean> canValidate() {
        return canValidate;
    }

    public LiveData<Resource<CustomerItem>> statementLiveData() {
        return customers.getCustomer();
    }

    /** Owners' logos by owner id. */
    public ObservableField<HashMap<String, FacadeElementItem>> ownerFacadeLiveData() {
        return facades.getFacadeElementsSource();
    }

    /** Products' pictograms by product id. */
    public ObservableField<HashMap<String, FacadeElementItem>> productFacadeLiveData() {
        return facades.getFacadeElements();
    }

    /** Products' UI flags (validity end, favourite metro) by product id. */
    public ObservableField<HashMap<String, FacadeElementItem>> ticketTimeLiveData() {
        return facades.getProductUiViewLiveData();
    }

    public LiveData<Long> currentTimeLiveData() {
        return currentTime;
    }

    /** A not-yet-valid ticket's start has come: the list is loaded again. */
    public ObservableField<String> validationTriggerLiveData() {
        return validationTrigger;
    }
}
