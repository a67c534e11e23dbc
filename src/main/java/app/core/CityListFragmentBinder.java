/*
 * Gives CityListFragment the SessionProvider by assigning it to the fragment's viewModelFactory
 * field.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.purchase.city.CityListFragment;

public final class CityListFragmentBinder {

    public static void setSessionProvider(CityListFragment fragment, SessionProvider sessionProvider) {
        fragment.viewModelFactory = sessionProvider;
    }
}
