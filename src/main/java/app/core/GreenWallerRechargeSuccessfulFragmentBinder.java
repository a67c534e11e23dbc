/*
 * Assigns the given SessionProvider to the recharge-success fragment's factory field, the one
 * member this binder sets.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.greenwallet.GreenWallerRechargeSuccessfulFragment;

public final class GreenWallerRechargeSuccessfulFragmentBinder {

    public static void setSessionProvider(GreenWallerRechargeSuccessfulFragment fragment, SessionProvider sessionProvider) {
        fragment.factory = sessionProvider;
    }
}
