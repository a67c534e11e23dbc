/*
 * The dagger.android injector contract for CityFragment, with its builder nested as
 * AndroidInjector.Builder expects.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.purchase.city.CityFragment;

/** The app component's injector of CityFragment. */
public interface CityFragmentSubcomponent extends AndroidInjector<CityFragment> {

    abstract class Builder extends AndroidInjector.Builder<CityFragment> {
    }
}
