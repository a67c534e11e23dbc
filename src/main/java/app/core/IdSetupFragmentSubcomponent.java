/*
 * Declares the injector the app component uses for IdSetupFragment; Dagger creates it through the
 * nested Builder.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.purchase.id.IdSetupFragment;

/** The app component's injector of IdSetupFragment. */
public interface IdSetupFragmentSubcomponent extends AndroidInjector<IdSetupFragment> {

    abstract class Builder extends AndroidInjector.Builder<IdSetupFragment> {
    }
}
