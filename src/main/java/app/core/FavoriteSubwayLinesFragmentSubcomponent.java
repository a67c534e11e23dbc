/*
 * Declares the Dagger Android injector for FavoriteSubwayLinesFragment and the abstract Builder
 * from which Dagger creates it.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.ticket.favorite.subway.FavoriteSubwayLinesFragment;

/** The app component's injector of FavoriteSubwayLinesFragment. */
public interface FavoriteSubwayLinesFragmentSubcomponent extends AndroidInjector<FavoriteSubwayLinesFragment> {

    abstract class Builder extends AndroidInjector.Builder<FavoriteSubwayLinesFragment> {
    }
}
