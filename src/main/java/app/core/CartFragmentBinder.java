/*
 * Writes the two services that CartFragment uses straight into its fields. Each setter only
 * assigns, so a later call replaces the earlier value.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.purchase.cart.CartFragment;

public final class CartFragmentBinder {

    public static void setSessionProvider(CartFragment fragment, SessionProvider sessionProvider) {
        fragment.sessionProvider = sessionProvider;
    }

    public static void setWalletProvider(CartFragment fragment, WalletProvider walletProvider) {
        fragment.walletProvider = walletProvider;
    }
}
