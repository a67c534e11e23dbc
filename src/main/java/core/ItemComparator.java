package core;

import hu.garvolio.mobiljegy.network.model.product.ProductDetailItem;

import java.util.Comparator;

/** The order of the ticket cards: the ticket that ends first comes first (open-ended ones last), then the newest purchase. */
public class ItemComparator implements Comparator<ProductDetailItem> {

    @Override
    public int compare(ProductDetailItem a, ProductDetailItem b) {
        Long endA = a.getValidityEnd();
        Long endB = b.getValidityEnd();
        if (endA != null && endB == null) return -1;
        if (endA == null && endB != null) return 1;
        if (endA != null && !endA.equals(endB)) return endA.compareTo(endB);
        return Long.compare(b.getPurchaseDate(), a.getPurchaseDate());
    }
}
