/*
 * Declares the dagger-android injector for PasswordPolicyFragment; its empty nested Builder lets
 * the app component create that injector.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.authentication.passwordpolicy.PasswordPolicyFragment;

/** The app component's injector of PasswordPolicyFragment. */
public interface PasswordPolicyFragmentSubcomponent extends AndroidInjector<PasswordPolicyFragment> {

    abstract class Builder extends AndroidInjector.Builder<PasswordPolicyFragment> {
    }
}
