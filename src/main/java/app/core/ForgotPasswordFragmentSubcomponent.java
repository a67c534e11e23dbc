/*
 * Declares the Dagger Android injector for ForgotPasswordFragment. Its abstract Builder is the
 * type Dagger builds each injector from.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.authentication.forgotpassword.ForgotPasswordFragment;

/** The app component's injector of ForgotPasswordFragment. */
public interface ForgotPasswordFragmentSubcomponent extends AndroidInjector<ForgotPasswordFragment> {

    abstract class Builder extends AndroidInjector.Builder<ForgotPasswordFragment> {
    }
}
