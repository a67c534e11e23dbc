/*
 * Hands the injected SessionProvider to a PurchaseConfirmFragment by storing it in the fragment's
 * viewModelFactory field.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.PurchaseConfirm.PurchaseConfirmFragment;

public final class PurchaseConfirmFragmentBinder {

    public static void setSessionProvider(PurchaseConfirmFragment fragment, SessionProvider sessionProvider) {
        fragment.viewModelFactory = sessionProvider;
    }
}
