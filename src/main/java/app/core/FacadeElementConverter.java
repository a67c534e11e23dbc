/*
 * Collects the distinct owner and product ids of the given products into one list. It then wraps
 * that list in nested TargetIdList, Request and FacadeRequest objects.
 */
package app.core;

import hu.garvolio.mobiljegy.network.model.facadeelement.FacadeRequest;
import hu.garvolio.mobiljegy.network.model.facadeelement.Request;
import hu.garvolio.mobiljegy.network.model.facadeelement.TargetIdList;
import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;

import java.util.ArrayList;
import java.util.List;

/** Builds the facade-element request for the owners and products of purchased tickets (logos, pictograms). */
public class FacadeElementConverter {
    public static FacadeRequest fromProductDetails(List<ProductDetailItem> products) {
        List<String> ids = new ArrayList<>();
        // A null list gives a request with an empty id list rather than a null request.
        if (products != null) {
            for (ProductDetailItem product : products) {
                // Owner and product ids share one list, deduplicated in first-seen order, and null
                // ids are skipped. For example, products (O1, P1) and (O1, P2) give [O1, P1, P2].
                if (product.getOwnerId() != null && !ids.contains(product.getOwnerId())) ids.add(product.getOwnerId());
                if (product.getProductId() != null && !ids.contains(product.getProductId())) ids.add(product.getProductId());
            }
        }
        TargetIdList targetIdList = new TargetIdList();
        targetIdList.setTargetId(ids);
        Request request = new Request();
        request.setTargetIdList(targetIdList);
        FacadeRequest facadeRequest = new FacadeRequest();
        facadeRequest.setRequest(request);
        return facadeRequest;
    }
}
