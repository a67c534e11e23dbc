/*
 * Stores the given SessionProvider in a receipts fragment's viewModelFactory field, which builds
 * its view models.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.settings.receipts.ReceiptsFragment;

public final class ReceiptsFragmentBinder {

    public static void setSessionProvider(ReceiptsFragment fragment, SessionProvider sessionProvider) {
        fragment.viewModelFactory = sessionProvider;
    }
}
