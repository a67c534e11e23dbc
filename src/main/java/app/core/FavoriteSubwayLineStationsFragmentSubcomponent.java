/*
 * Declares the Dagger Android injector for FavoriteSubwayLineStationsFragment, with the abstract
 * Builder that Dagger uses to create each injector instance.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.ticket.favorite.subway.FavoriteSubwayLineStationsFragment;

/** The app component's injector of FavoriteSubwayLineStationsFragment. */
public interface FavoriteSubwayLineStationsFragmentSubcomponent extends AndroidInjector<FavoriteSubwayLineStationsFragment> {

    abstract class Builder extends AndroidInjector.Builder<FavoriteSubwayLineStationsFragment> {
    }
}
