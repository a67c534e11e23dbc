/*
 * Assigns the given SessionProvider to GreenWalletFragment's factory field, the one member this
 * binder sets.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.greenwallet.GreenWalletFragment;

public final class GreenWalletFragmentBinder {

    public static void setSessionProvider(GreenWalletFragment fragment, SessionProvider sessionProvider) {
        fragment.factory = sessionProvider;
    }
}
