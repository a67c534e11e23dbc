/*
 * Injects a SessionProvider by assigning it to AddressFragment's viewModelFactory field.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.settings.address.AddressFragment;

public final class AddressFragmentBinder {

    public static void setSessionProvider(AddressFragment fragment, SessionProvider sessionProvider) {
        fragment.viewModelFactory = sessionProvider;
    }
}
