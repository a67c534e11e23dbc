/*
 * Injects a ForgotPasswordFragment by assigning the given SessionProvider as its viewModelFactory,
 * replacing any factory already set.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.authentication.forgotpassword.ForgotPasswordFragment;

public final class ForgotPasswordFragmentBinder {

    public static void setSessionProvider(ForgotPasswordFragment fragment, SessionProvider sessionProvider) {
        fragment.viewModelFactory = sessionProvider;
    }
}
