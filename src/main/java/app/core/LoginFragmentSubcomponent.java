/*
 * Declares the dagger-android injector that fills a LoginFragment's members; the empty nested
 * Builder is what AndroidInjector.Builder needs for creating it.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.authentication.login.LoginFragment;

/** The app component's injector of LoginFragment. */
public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {

    abstract class Builder extends AndroidInjector.Builder<LoginFragment> {
    }
}
