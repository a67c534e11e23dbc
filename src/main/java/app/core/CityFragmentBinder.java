/*
 * Passes the SessionProvider to CityFragment by assigning it to the fragment's viewModelFactory
 * field.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.purchase.city.CityFragment;

public final class CityFragmentBinder {

    public static void setSessionProvider(CityFragment fragment, SessionProvider sessionProvider) {
        fragment.viewModelFactory = sessionProvider;
    }
}
