/*
 * Stores the given SessionProvider in a registration fragment's viewModelFactory field, which
 * builds its view models.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.authentication.registration.RegistrationFragment;

public final class RegistrationFragmentBinder {

    public static void setSessionProvider(RegistrationFragment fragment, SessionProvider sessionProvider) {
        fragment.viewModelFactory = sessionProvider;
    }
}
