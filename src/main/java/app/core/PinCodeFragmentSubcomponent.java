/*
 * Lets dagger.android build a member injector for each PinCodeFragment instance through the nested
 * abstract Builder, which extends AndroidInjector.Builder.
 */
package app.core;

import dagger.android.AndroidInjector;
import hu.garvolio.mobiljegy.ui.authentication.forgotpassword.PinCodeFragment;

/** The app component's injector of PinCodeFragment. */
public interface PinCodeFragmentSubcomponent extends AndroidInjector<PinCodeFragment> {

    abstract class Builder extends AndroidInjector.Builder<PinCodeFragment> {
    }
}
