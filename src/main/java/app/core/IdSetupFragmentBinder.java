/*
 * Assigns the given SessionProvider to IdSetupFragment's viewModelFactory field, the one member
 * set here.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.purchase.id.IdSetupFragment;

public final class IdSetupFragmentBinder {

    public static void setSessionProvider(IdSetupFragment fragment, SessionProvider sessionProvider) {
        fragment.viewModelFactory = sessionProvider;
    }
}
