/*
 * Hands the injected SessionProvider to a ProductListFragment by storing it in the fragment's
 * viewModelFactory field.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.purchase.product.ProductListFragment;

public final class ProductListFragmentBinder {

    public static void setSessionProvider(ProductListFragment fragment, SessionProvider sessionProvider) {
        fragment.viewModelFactory = sessionProvider;
    }
}
