/*
 * Hands ChangePasswordFragment the SessionProvider, which is stored in the fragment's
 * viewModelFactory field as the factory of its view models.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.authentication.forgotpassword.ChangePasswordFragment;

public final class ChangePasswordFragmentBinder {

    public static void setSessionProvider(ChangePasswordFragment fragment, SessionProvider sessionProvider) {
        fragment.viewModelFactory = sessionProvider;
    }
}
