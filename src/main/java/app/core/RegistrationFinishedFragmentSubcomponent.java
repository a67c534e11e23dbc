/*
 * An AndroidInjector for RegistrationFinishedFragment; its nested Builder is the plain
 * AndroidInjector.Builder that makes one from the fragment to inject.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.authentication.registration.RegistrationFinishedFragment;

/** The app component's injector of RegistrationFinishedFragment. */
public interface RegistrationFinishedFragmentSubcomponent extends AndroidInjector<RegistrationFinishedFragment> {

    abstract class Builder extends AndroidInjector.Builder<RegistrationFinishedFragment> {
    }
}
