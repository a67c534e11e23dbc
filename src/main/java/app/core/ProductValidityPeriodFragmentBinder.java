/*
 * Hands the injected SessionProvider to a ProductValidityPeriodFragment by storing it in the
 * fragment's sessionProvider field.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.purchase.productvalidity.ProductValidityPeriodFragment;

public final class ProductValidityPeriodFragmentBinder {

    public static void setSessionProvider(ProductValidityPeriodFragment fragment, SessionProvider sessionProvider) {
        fragment.sessionProvider = sessionProvider;
    }
}
