/*
 * Declares the injector the app component uses for InformationsFragment; Dagger creates it through
 * the nested Builder.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.settings.informations.InformationsFragment;

/** The app component's injector of InformationsFragment. */
public interface InformationsFragmentSubcomponent extends AndroidInjector<InformationsFragment> {

    abstract class Builder extends AndroidInjector.Builder<InformationsFragment> {
    }
}
