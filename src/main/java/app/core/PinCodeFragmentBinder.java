/*
 * Hands the injected SessionProvider to a PinCodeFragment by storing it in the fragment's
 * viewModelFactory field.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.authentication.forgotpassword.PinCodeFragment;

public final class PinCodeFragmentBinder {

    public static void setSessionProvider(PinCodeFragment fragment, SessionProvider sessionProvider) {
        fragment.viewModelFactory = sessionProvider;
    }
}
