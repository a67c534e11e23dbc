/*
 * Hands the injected SessionProvider to a ProfileFragment by storing it in its viewModelFactory
 * field.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.settings.profile.ProfileFragment;

public final class ProfileFragmentBinder {

    public static void setSessionProvider(ProfileFragment fragment, SessionProvider sessionProvider) {
        fragment.viewModelFactory = sessionProvider;
    }
}
