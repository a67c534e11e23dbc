/*
 * Lets dagger.android inject ChangePasswordFragment. The nested abstract Builder is the form that
 * AndroidInjector.Builder needs to create that injector.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.authentication.forgotpassword.ChangePasswordFragment;

/** The app component's injector of ChangePasswordFragment. */
public interface ChangePasswordFragmentSubcomponent extends AndroidInjector<ChangePasswordFragment> {

    abstract class Builder extends AndroidInjector.Builder<ChangePasswordFragment> {
    }
}
