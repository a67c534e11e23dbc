/*
 * Member injection for the successful-purchase screen: stores the given SessionProvider in the
 * fragment's sessionProvider field.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.purchase.successfulpurchase.SuccessfulPurchaseFragment;

public final class SuccessfulPurchaseFragmentBinder {

    public static void setSessionProvider(SuccessfulPurchaseFragment fragment, SessionProvider sessionProvider) {
        fragment.sessionProvider = sessionProvider;
    }
}
