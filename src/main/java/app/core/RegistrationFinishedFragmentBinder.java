/*
 * Stores the given PreferencesProvider in a RegistrationFinishedFragment's sessionStore field;
 * unlike the other binders here, it sets no view model factory.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.authentication.registration.RegistrationFinishedFragment;

public final class RegistrationFinishedFragmentBinder {

    public static void setPreferencesProvider(RegistrationFinishedFragment fragment, PreferencesProvider preferencesProvider) {
        fragment.sessionStore = preferencesProvider;
    }
}
