/*
 * Dagger-android injector for WelcomeFragment; Dagger generates the Builder's code, which seeds
 * the fragment and builds this injector.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.authentication.welcome.WelcomeFragment;

/** The app component's injector of WelcomeFragment. */
public interface WelcomeFragmentSubcomponent extends AndroidInjector<WelcomeFragment> {

    abstract class Builder extends AndroidInjector.Builder<WelcomeFragment> {
    }
}
