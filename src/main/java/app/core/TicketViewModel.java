package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import hu.garvolio.mobiljegy.network.model.facadeelement.FacadeElementItem;
import hu.garvolio.mobiljegy.network.model.facadeelement.FacadeRequest;
import hu.garvolio.mobiljegy.network.model.facadeelement.Request;
import hu.garvolio.mobiljegy.network.model.facadeelement.TargetIdList;
import hu.garvolio.mobiljegy.network.model.product.GetNewTokenResponse;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;
import hu.garvolio.mobiljegy.network.model.product.PurchaseListItem;
import hu.garvolio.mobiljegy.network.model.validation.ValidationResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Purchase history, a history ticket's token, and validation by scanning (the recent scans that
 * tell a rescan within three minutes).
 */
public class TicketViewModel extends BaseViewModel {

    private final PreferencesProvider preferences;
    private final TicketRepository ticketRepository;
    private final FacadeElementCache facadeElementCache;
    private final MutableLiveData<Long> currentTime = new MutableLiveData<>();

    public TicketViewModel(PreferencesProvider preferences, TicketRepository ticketRepository, FacadeElementCache facadeElementCache) {
        this.preferences = preferences;
        this.ticketRepository = ticketRepository;
        this.facadeElementCache = facadeElementCache;
    }

    /** The purchases no longer valid: used, expired or refunded. */
    public LiveData<Resource<PurchaseListItem>> getHistory() {
        return ticketRepository.getHistory();
    }

    /** Asks for the logos of the history's owners and products. */
    public void handleHistory(PurchaseListItem history) {
        if (history != null) requestElements(facadeElementCache, history.getProductDetail());
    }

    /** Asks the cache for the owners' and products' elements (logos, UI flags) of the tickets. */
    public static void requestElements(FacadeElementCache cache, List<ProductDetailItem> items) {
        Set<String> ids = new LinkedHashSet<>();
        if (items != null) {
            for (ProductDetailItem item : items) {
                ids.add(item.getOwnerId());
                ids.add(item.getProductId());
            }
        }
        ids.remove(null);
        if (ids.isEmpty()) return;
        TargetIdList targetIds = new TargetIdList();
        targetIds.setTargetId(new ArrayList<>(ids));
        Request request = new Request();
        request.setTargetIdList(targetIds);
        FacadeRequest facadeRequest = new FacadeRequest();
        facadeRequest.setRequest(request);
        cache.update(facadeRequest);
    }

    /** Owners' logos by owner id. */
    public ObservableField<HashMap<String, FacadeElementItem>> getOwnerElements() {
        return facadeElementCache.getFacadeElementsSource();
    }

    /** Products' pictograms by product id. */
    public ObservableField<HashMap<String, FacadeElementItem>> getProductElements() {
        return facadeElementCache.getFacadeElements();
    }

    /** Owners' logos by owner id (the validation screen's logo). */
    public ObservableField<HashMap<String, FacadeElementItem>> getFacadeElements() {
        return facadeElementCache.getFacadeElementsSource();
    }

    /** The token kept on this device for the purchase (moved here, or bought here), or null. */
    public String getToken(String purchaseId) {
        TokenData tokenData = preferences.getTokenMap().get(purchaseId);
        if (tokenData != null) return tokenData.getTokenId();
        for (ProductDetailItem purchase : preferences.getPurchases()) {
            if (purchaseId.equals(purchase.getPurchaseId())) return purchase.getTokenId();
        }
        return null;
    }

    public void saveToken(String purchaseId, String tokenId) {
        preferences.saveTokenId(purchaseId, tokenId);
    }

    public LiveData<Resource<GetNewTokenResponse>> requestNewToken(String purchaseId) {
        return ticketRepository.requestNewToken(purchaseId, getToken(purchaseId));
    }

    public LiveData<Resource<ValidationResult>> validateTicket(String purchaseId, String code, String tokenId) {
        return ticketRepository.validateTicket(purchaseId, code, tokenId);
    }

    /** Validation hands out a new token: it replaces the one kept for the purchase. */
    public void updateTokenId(String purchaseId, String tokenId) {
        preferences.saveTokenId(purchaseId, tokenId);
    }

    /** Loads the valid tickets again, so the validated one shows its new state. */
    public void refreshTicket(String purchaseId) {
        ticketRepository.refresh();
    }

    public boolean isNotificationEnabled() {
        return preferences.isLocalNotificationEnabled();
    }

    /** The device clock, read anew on each call. */
    public LiveData<Long> getCurrentTime() {
        currentTime.setValue(System.currentTimeMillis());
        return currentTime;
    }

    public List<ScannedItem> getRecentScans() {
        return preferences.getLastScannedItems();
    }

    public void setRecentScans(List<ScannedItem> scans) {
        preferences.setLastScannedItems(scans);
    }
}
