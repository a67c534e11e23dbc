/*
 * Compares products by name, ignoring case, and negates the result when sorting descending.
 */
package app.core;

import hu.garvolio.mobiljegy.network.model.product.ProductInfoDetailItem;

import java.util.Comparator;

/** Orders products by name, ascending or descending. */
public class ProductComparator implements Comparator<ProductInfoDetailItem> {
    private final boolean ascending;

    public ProductComparator(boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(ProductInfoDetailItem a, ProductInfoDetailItem b) {
        // String.valueOf turns a null name into the text "null", so an unnamed product sorts as
        // that word instead of throwing.
        int order = String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(a.getProductName()), String.valueOf(b.getProductName()));
        return ascending ? order : -order;
    }
}
