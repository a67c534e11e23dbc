/*
 * Stores the given SessionProvider in the settings fragment's viewModelFactory field.
 */
package app.core;

import hu.garvolio.mobiljegy.ui.settings.SettingsFragment;

public final class SettingsFragmentBinder {

    public static void setSessionProvider(SettingsFragment fragment, SessionProvider sessionProvider) {
        fragment.viewModelFactory = sessionProvider;
    }
}
