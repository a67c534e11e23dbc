/*
 * An AndroidInjector for RegistrationFragment; its nested Builder is the plain
 * AndroidInjector.Builder that makes one from the fragment to inject.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.authentication.registration.RegistrationFragment;

/** The app component's injector of RegistrationFragment. */
public interface RegistrationFragmentSubcomponent extends AndroidInjector<RegistrationFragment> {

    abstract class Builder extends AndroidInjector.Builder<RegistrationFragment> {
    }
}
