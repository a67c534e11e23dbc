/*
 * Assigns the given SessionProvider to the deposit-code reader fragment's factory field, the one
 * member this binder sets.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.greenwallet.GreenWalletCodeReaderFragment;

public final class GreenWalletCodeReaderFragmentBinder {

    public static void setSessionProvider(GreenWalletCodeReaderFragment fragment, SessionProvider sessionProvider) {
        fragment.factory = sessionProvider;
    }
}
