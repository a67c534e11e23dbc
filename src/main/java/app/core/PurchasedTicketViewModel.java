package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import hu.garvolio.mobiljegy.network.model.account.AccountItem;
import hu.garvolio.mobiljegy.network.model.facadeelement.FacadeElementItem;
import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailItem;
import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailList;

import java.util.HashMap;

/** A ticket's details: its logos, its product's description, and cancelling it (storno). */
public class PurchasedTicketViewModel extends BaseViewModel {

    /** The route's products with their descriptions (loadTransportDistance fills it). */
    public final MediatorLiveData<Resource<ProductInfoDetailList>> productInfo = new MediatorLiveData<>();

    private final PreferencesProvider preferences;
    private final TicketRepository tickets;
    private final FacadeElementCache facades;
    private ProductInfoDetailItem selectedProductInfo;

    public PurchasedTicketViewModel(PreferencesProvider preferences, TicketRepository tickets, FacadeElementCache facades) {
        this.preferences = preferences;
        this.tickets = tickets;
        this.facades = facades;
    }

    /** Owners' logos by owner id. */
    public LiveData<HashMap<String, FacadeElementItem>> getOwnerImages() {
        return facades.getFacadeElementsSource();
    }

    /** Products' pictograms by product id. */
    public LiveData<HashMap<String, FacadeElementItem>> getProductImages() {
        return facades.getFacadeElements();
    }

    /** Cancels the purchase, paid from the customer's main account. */
    public LiveData<Resource<Void>> cancelStorno(String purchaseId) {
        AccountItem account = preferences.getAccount();
        return tickets.cancelPurchase(account == null ? null : account.getAccountNumber(), purchaseId);
    }

    public LiveData<Resource<ProductInfoDetailList>> fetchProductInfo(String productId) {
        return tickets.getProductInfoByCode(productId);
    }

    /** The products of a route on a transport line, delivered on {@link #productInfo}. */
    public void loadTransportDistance(String lineId, String departureStationId, String arrivalStationId) {
        LiveData<Resource<ProductInfoDetailList>> call = tickets.getProductInfoList(lineId, departureStationId, arrivalStationId);
        productInfo.addSource(call, resource -> {
            productInfo.setValue(resource);
            if (resource.getStatus() != ResourceStatus.LOADING && resource.getStatus() != ResourceStatus.INIT) {
                productInfo.removeSource(call);
            }
        });
    }

    public ProductInfoDetailItem getSelectedProductInfo() {
        return selectedProductInfo;
    }

    public void setSelectedProductInfo(ProductInfoDetailItem selectedProductInfo) {
        this.selectedProductInfo = selectedProductInfo;
    }
}
