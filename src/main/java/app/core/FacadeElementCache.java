/*
 * Keeps facade elements fetched through a repository, both in a time-limited LRU cache keyed by
 * target id and in four maps split by target and element type, each held in an observable field. A
 * request goes through fetchFacadeElements: removeCachedTargetIds first strips ids whose entry is
 * still fresh, and only the remaining ids are fetched. A successful result goes to
 * cacheFacadeElements, which decodes each item's UI view data and records it by id, and then to
 * storeFacadeElements, which sorts the items into the maps. Cache reads and writes synchronize on
 * the cache object.
 */
package app.core;

import android.util.Base64;
import android.util.LruCache;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import hu.garvolio.mobiljegy.network.model.facadeelement.FacadeElementItem;
import hu.garvolio.mobiljegy.network.model.facadeelement.FacadeRequest;
import hu.garvolio.mobiljegy.network.model.facadeelement.FacadeResponse;
import hu.garvolio.mobiljegy.network.model.facadeelement.UiViewData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FacadeElementCache
{

    /**
     * Maps a target id to the list of its elements plus the time the entry was created; a plain
     * LruCache counts each entry as one, so the limit is a number of ids, not bytes.
     */
    public final LruCache<String, CacheEntry<List<FacadeElementItem>>> cache;
    /**
     * Entry age limit of 3600 seconds; an entry expires only when its age in whole seconds is
     * strictly greater.
     */
    public static Long cacheTimeoutSeconds = 60 * 60l;
    /**
     * Read once, when the constructor builds the cache; changing it later does not resize the
     * cache.
     */
    public int cacheSize = 4 * 1024 * 1024;

    /**
     * Filled by storeFacadeElements and keyed by target element id; a later item with the same id
     * replaces the earlier one.
     */
    public HashMap<String, FacadeElementItem> pictogramItems;
    public HashMap<String, FacadeElementItem> partnerItems;
    public HashMap<String, FacadeElementItem> productUiViewItems;
    public HashMap<String, FacadeElementItem> partnerUiViewItems;


    public ObservableField<HashMap<String, FacadeElementItem>> partnerLiveData;
    public ObservableField<HashMap<String, FacadeElementItem>> pictogramLiveData;
    public ObservableField<HashMap<String, FacadeElementItem>> productUiViewLiveData;
    public ObservableField<HashMap<String, FacadeElementItem>> partnerUiViewLiveData;

    public ProductPurchaseApi repository;

    public FacadeElementCache(ProductPurchaseApi repository)
    {
        this.pictogramItems = new HashMap<>();
        this.partnerItems = new HashMap<>();
        this.productUiViewItems = new HashMap<>();
        this.partnerUiViewItems = new HashMap<>();
        this.partnerLiveData = new ObservableField<>();
        this.pictogramLiveData = new ObservableField<>();
        this.productUiViewLiveData = new ObservableField<>();
        this.partnerUiViewLiveData = new ObservableField<>();
        this.cache = new LruCache<>(this.cacheSize);
        this.repository = repository;

        // Each field holds its map from the start, so the getters return a map, empty at first,
        // even before any fetch.
        partnerLiveData.set(partnerItems);
        pictogramLiveData.set(pictogramItems);
        productUiViewLiveData.set(productUiViewItems);
        partnerUiViewLiveData.set(partnerUiViewItems);
    }

    public void fetchFacadeElements(final FacadeRequest request)
    {
        // Must run first: it rewrites the request's target id list in place, so the list read next
        // and the request sent to the repository hold only missing or expired ids.
        removeCachedTargetIds(request);
        List<String> targetIdList = request.getRequest().getTargetIdList().getTargetId();
        // When every id is cached and fresh, no call is made and the maps stay as they are.
        if (targetIdList.size() != 0) {
            final List<String>  finalTargetIdList = targetIdList;
            // Only results with SUCCESS status are cached and sorted; other statuses are ignored.
            // The filtered id list is captured so ids that came back with no elements still get an
            // empty entry.
            repository.getFacadeTargetElements(request).observeForever(result -> {
                if (result.getStatus() == ResourceStatus.SUCCESS) {
                    cacheFacadeElements(result.getData().getResponse().getFacadeElementList().getFacadeElement(), finalTargetIdList);
                    storeFacadeElements(result.getData());
                }
            });
        }
    }

    // Keeps only the target ids that are not cached yet or whose cache entry has expired.
    public final void removeCachedTargetIds(FacadeRequest request)
    {
        List<String> filteredTargetIds = new ArrayList<>();

        // Holding the lock for the whole pass keeps the checks and removals from interleaving with
        // cacheFacadeElements.
        synchronized (cache)
        {
            Stream.of(request.getRequest().getTargetIdList().getTargetId()).forEach(targetId -> {
                final CacheEntry<List<FacadeElementItem>> cachedResponse = cache.get(targetId);
                if (cachedResponse == null)
                    filteredTargetIds.add(targetId);
                else if (Long.valueOf(System.currentTimeMillis() / 1000L - cachedResponse.getTimestamp() / 1000L) > cacheTimeoutSeconds) {
                    cache.remove(targetId);
                    filteredTargetIds.add(targetId);
                }
            });
            // The caller's request object is changed, so reusing it later sends only the ids kept
            // here.
            request.getRequest().getTargetIdList().setTargetId(filteredTargetIds);
        }
    }

    public ObservableField<HashMap<String, FacadeElementItem>> getPictogramLiveData() {
        return pictogramLiveData;
    }

    public ObservableField<HashMap<String, FacadeElementItem>> getProductUiViewLiveData() {
        return productUiViewLiveData;
    }
     public ObservableField<HashMap<String, FacadeElementItem>> getPartnerUiViewLiveData(){ return partnerUiViewLiveData;}

    /**
     * Always sets UI view data on the item: an empty UiViewData when the string is null or the
     * decoded text fails to parse, otherwise the parsed object.
     */
    public final void decodeUiViewData(FacadeElementItem item)
    {
        UiViewData uiViewData = new UiViewData();
        if (item.getUiViewDataString() != null)
        {
            byte[] data = Base64.decode(item.getUiViewDataString(), Base64.DEFAULT);
            // The bytes become text with the platform default charset before Gson parses them.
            String text = new String(data);
            Gson gsonHelper = new Gson();
            Type type = new TypeToken<UiViewData>() {}.getType();
            try {
                uiViewData = gsonHelper.fromJson(text,type);
            }
            catch (Exception ignored)
            {
            }
        }
        item.setUiViewData(uiViewData);
    }

    public void storeFacadeElements(FacadeResponse response)
    {
        // Items are routed by target type, then element type, ignoring case. PRODUCT with
        // PICTOGRAM or UI_VIEW goes to the product maps, and other PRODUCT types are skipped.
        // PARTNER with UI_VIEW goes to partnerUiViewItems, and any other PARTNER element goes to
        // partnerItems. Other target types are skipped.
        for (FacadeElementItem item : response.getResponse().getFacadeElementList().getFacadeElement())
        {
            if (("PRODUCT").equalsIgnoreCase(item.getTargetElementType()))
            {
                if (("PICTOGRAM").equalsIgnoreCase(item.getFacadeElementType()))
                    pictogramItems.put(item.getTargetElementId(), item);
                else if (("UI_VIEW").equalsIgnoreCase(item.getFacadeElementType()))
                {

                    productUiViewItems.put(item.getTargetElementId(), item);
                }
            }
            else if (("PARTNER").equalsIgnoreCase(item.getTargetElementType()))
            {
                if (("UI_VIEW").equalsIgnoreCase(item.getFacadeElementType()))
                {
                    partnerUiViewItems.put(item.getTargetElementId(), item);
                }
                else
                    partnerItems.put(item.getTargetElementId(), item);
            }
        }
        // The same map instances are set again once the loop has filled them.
        partnerLiveData.set(partnerItems);
        pictogramLiveData.set(pictogramItems);
        productUiViewLiveData.set(productUiViewItems);
        partnerUiViewLiveData.set(partnerUiViewItems);
    }

    public ObservableField<HashMap<String, FacadeElementItem>> getPartnerLiveData() {
        return partnerLiveData;
    }

    /** Products' pictograms by product id. */
    public ObservableField<HashMap<String, FacadeElementItem>> getFacadeElements() {
        return pictogramLiveData;
    }

    /** Owners' (partners') elements, such as logos, by owner id. */
    public ObservableField<HashMap<String, FacadeElementItem>> getFacadeElementsSource() {
        return partnerLiveData;
    }

    /** Owners' UI-view elements (distance information) by owner id. */
    public ObservableField<HashMap<String, FacadeElementItem>> getFacadeElementsHolder() {
        return partnerUiViewLiveData;
    }

    /** Fetches the elements of the request's target ids that are not cached. */
    public void update(FacadeRequest request) {
        fetchFacadeElements(request);
    }

    /**
     * Groups items by target element id. The first item for an id creates the entry and its
     * timestamp; later items are appended without changing it, so expiry counts from the first
     * element. For example, two items for id A give one entry whose list holds both.
     */
    public final void cacheFacadeElements(List<FacadeElementItem> items, List<String> targetIds) {
        synchronized (cache)
        {
           Stream.of(items).forEach(item -> {
                // Each item gets its UiViewData set before it goes into the cache.
                decodeUiViewData(item);
               CacheEntry<List<FacadeElementItem>> cachedResponse = cache.get(item.getTargetElementId());
               if (cachedResponse == null) {
                   List<FacadeElementItem> facadeElements = new ArrayList<>();
                   facadeElements.add(item);
                   cachedResponse = new CacheEntry<>(System.currentTimeMillis(), facadeElements);
                   cache.put(item.getTargetElementId(), cachedResponse);
               }
               else {
                   cachedResponse.getValue().add(item);
               }
            });

            // Requested ids without any element get an empty entry so they are not fetched again until expiry.
            Stream.of(targetIds).forEach(targetId -> {
               CacheEntry<List<FacadeElementItem>> cachedResponse = cache.get(targetId);
               if (cachedResponse == null) {
                   List<FacadeElementItem> facadeElements = new ArrayList<>();
                   cachedResponse = new CacheEntry<>(System.currentTimeMillis(), facadeElements);
                   cache.put(targetId, cachedResponse);
               }
            });

        }
    }
}
