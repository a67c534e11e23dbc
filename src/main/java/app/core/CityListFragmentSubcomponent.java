/*
 * The dagger.android injector contract for CityListFragment. Its nested Builder extends
 * AndroidInjector.Builder, as that library needs.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.purchase.city.CityListFragment;

/** The app component's injector of CityListFragment. */
public interface CityListFragmentSubcomponent extends AndroidInjector<CityListFragment> {

    abstract class Builder extends AndroidInjector.Builder<CityListFragment> {
    }
}
